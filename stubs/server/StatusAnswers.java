/*
 * Stand-in for the bank's gateway server (not the bank's code): the actions-status answers. The
 * actions waiting for signatures come from the data file's "actionsStatus" key, with their signers; an action
 * the logged-in user has not yet signed waits in the user's lobby.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import static server.BankAnswers.ok;
import static server.BankAnswers.wrap;
import static server.BankData.objects;
import static server.BankData.str;

final class StatusAnswers {

    private StatusAnswers() {
    }

    static void register(BankAnswers answers, BankData data) {
        answers.titan("signatureManagement/getMyWaitingTransRequests", call -> myWaiting(data, call, null));

        // The lobby of a user of several companies (the multi-company pilot): the actions of the companies the body
        // names (CompanyBlock's CompanyIDNumber), or of all the user's companies when AllCompaniesFilterFlag is "Y".
        answers.titan("signatureManagement/getMyWaitingTransRequestsMultiCompany", call -> {
            java.util.Set<String> companies = new java.util.HashSet<>();
            JsonObject block = call.body.has("CompanyBlock") && call.body.get("CompanyBlock").isJsonObject()
                    ? call.body.getAsJsonObject("CompanyBlock") : new JsonObject();
            for (JsonObject entry : objects(block.has("CompanyEntry") ? block.getAsJsonArray("CompanyEntry") : new JsonArray())) {
                companies.add(str(entry, "CompanyIDNumber"));
            }
            return myWaiting(data, call, "Y".equals(call.field("AllCompaniesFilterFlag")) ? null : companies);
        });

        // An action's history: its creation by its maker, then what its signers did to it (kept on the action).
        answers.titan("signatureManagement/getHistoryTransRequest", call -> {
            JsonObject action = find(data, call.param(1) != null ? call.param(1) : call.param(0));
            if (action == null) {
                return BankAnswers.error("E400404", "The action was not found.");
            }
            JsonArray entries = new JsonArray();
            entries.add(historyEntry(action, "New", str(action, "creatorFirstName"), str(action, "creatorLastName"),
                    str(action, "creatorId"), str(action, "BusinessDay"), str(action, "Remarks")));
            if (action.has("history")) {
                entries.addAll(action.getAsJsonArray("history"));
            }
            return ok(wrap("GetHistoryTransReqestWF", wrap("GetHistoryTransReqestBlockEntry", wrap("GetHistoryTransReqestEntry", entries))));
        });

        // Which company and account an action belongs to (a link to approve or edit it names only the action).
        answers.titan("signatureManagement/getCompanyByTransID", call -> {
            JsonObject action = find(data, call.param(0));
            JsonObject account = action == null ? null : BankData.findAccount(call.user(), str(action, "account"));
            if (account == null) {
                return BankAnswers.error("E400404", "The action was not found.");
            }
            JsonObject company = BankData.companyOf(call.user(), account);
            JsonObject answer = new JsonObject();
            answer.addProperty("CompanyType", str(company, "CompanyIdentityType"));
            answer.addProperty("CompanyID", str(company, "CompanyIdentityNumber"));
            answer.addProperty("TransRequestType", str(action, "TransRequestType"));
            answer.addProperty("AccountNumber", str(account, "account"));
            return ok(wrap("GetCompanyByTransID", answer));
        });

        // A payment request's new status (the payer's abort sends "Rejected"), kept on the action whose request it is.
        answers.titan("thirdPartyRequest/bsUpdateRequestStatus", call -> {
            for (JsonObject action : waiting(data)) {
                if (!str(action, "PaymentRequestID").isEmpty() && str(action, "PaymentRequestID").equals(call.field("RequestID"))
                        && BankData.findAccount(call.user(), call.field("AccountNumber")) != null) {
                    action.addProperty("paymentRequestStatus", call.field("Status"));
                    return BankAnswers.success();
                }
            }
            return BankAnswers.error("E400404", "The payment request was not found.");
        });

        answers.titan("signatureManagement/getTransReqestDetailsWF", call -> {
            JsonObject action = find(data, call.param(1) != null ? call.param(1) : call.param(0));
            if (action == null) {
                return BankAnswers.error("E400404", "The action was not found.");
            }
            JsonObject details = new JsonObject();
            details.addProperty("TransRequestID", action.get("TransRequestID").getAsInt());
            details.addProperty("PaymentRequestID", str(action, "PaymentRequestID"));
            details.addProperty("FuturePayFlag", "N");
            details.addProperty("TransFutureDate", "");
            details.addProperty("TransRequestType", str(action, "TransRequestType"));
            details.addProperty("Amount", action.get("Amount").getAsDouble());
            details.addProperty("CurrencyCode", str(action, "CurrencyCode"));
            details.addProperty("FlgIsWFHierarchy", "N");
            details.addProperty("CreationBusinessDate", str(action, "BusinessDay"));
            details.addProperty("FlgWereSignaturesModified", "N");
            details.addProperty("FlgFixCreated", "N");
            details.addProperty("TransRequestFixedID", "");
            details.addProperty("Description", str(action, "Description"));
            details.addProperty("Remarks", str(action, "Remarks"));
            // The details are the action's wizard fields (the keys the wizard's params read): its debit account and
            // amount, then the data file's details.
            JsonObject fields = new JsonObject();
            fields.addProperty("AccountNumber", str(action, "account"));
            fields.addProperty("Amount", str(action, "Amount"));
            for (String key : action.getAsJsonObject("details").keySet()) {
                fields.add(key, action.getAsJsonObject("details").get(key));
            }
            JsonArray params = new JsonArray();
            int index = 0;
            for (String key : fields.keySet()) {
                JsonObject param = new JsonObject();
                param.addProperty("ParamKeyArray", key);
                param.addProperty("ParamValuesArray", str(fields, key));
                param.addProperty("IndexArray", index++);
                params.add(param);
            }
            details.add("GetTransReqestDetailsBlock", wrap("GetTransReqestDetailsEntry", params));
            details.add("TransReqestDetailsArrayBlock", wrap("TransReqestDetailsArray", new JsonArray()));
            return ok(wrap("GetTransReqestDetailsWF", details));
        });

        answers.titan("signatureManagement/getAllSigners", call -> {
            JsonObject action = find(data, call.field("TransRequestID"));
            JsonArray signers = new JsonArray();
            if (action != null) {
                List<JsonObject> all = objects(action.getAsJsonArray("signers"));
                int signed = 0;
                for (JsonObject signer : all) {
                    signed += "Y".equals(str(signer, "signed")) ? 1 : 0;
                }
                boolean nextFound = false;
                for (int i = 0; i < all.size(); i++) {
                    JsonObject signer = all.get(i);
                    boolean next = !nextFound && !"Y".equals(str(signer, "signed"));
                    nextFound |= next;
                    JsonObject entry = new JsonObject();
                    entry.addProperty("GroupName", "Signers");
                    entry.addProperty("IsWFHierarchy", "N");
                    entry.addProperty("IdentificationType", "1");
                    entry.addProperty("NumOfSigners", signed);
                    entry.addProperty("FlagNextSigned", next ? "Y" : "N");
                    entry.addProperty("TransRequestID", action.get("TransRequestID").getAsInt());
                    entry.addProperty("RuleID", 1);
                    entry.addProperty("FirstName", str(signer, "FirstName"));
                    entry.addProperty("LastName", str(signer, "LastName"));
                    entry.addProperty("FlgSigned", str(signer, "signed"));
                    entry.addProperty("IsOutOfOffice", "N");
                    entry.addProperty("IdentificationID", Long.parseLong(str(signer, "id")));
                    entry.addProperty("SignatureDate", "Y".equals(str(signer, "signed")) ? str(action, "BusinessDay") : "");
                    entry.addProperty("NumOfSignersRequired", all.size());
                    entry.addProperty("IsLastSigner", i == all.size() - 1 ? "Y" : "N");
                    entry.addProperty("CurrentSigner", str(signer, "id").equals(str(call.user(), "id")) ? "Y" : "N");
                    entry.addProperty("GroupHierarchy", 1);
                    entry.addProperty("GroupId", 1);
                    entry.addProperty("OutOfOfficeDate", "");
                    signers.add(entry);
                }
            }
            JsonArray rules = new JsonArray();
            rules.add(wrap("GetAllSignersBlockEntry", signers));
            JsonObject all = new JsonObject();
            all.add("RulesBlock", wrap("RulesEntry", rules));
            all.addProperty("FlagMultipleSignatureCompositions", "N");
            return ok(wrap("GetAllSigners", all));
        });

        registerUpdates(answers, data);

        // The drafts the company's wizards saved (DraftViewFileParams: the company, "ALL" types): the data file's drafts
        // of the user's accounts.
        answers.titan("drafts/draftViewFile", call -> {
            JsonObject status = data.root().getAsJsonObject("actionsStatus");
            JsonArray list = new JsonArray();
            for (JsonObject draft : objects(status != null ? status.getAsJsonArray("drafts") : new JsonArray())) {
                if (BankData.findAccount(call.user(), str(draft, "AccountNumber")) != null) {
                    list.add(draft.deepCopy());
                }
            }
            return ok(wrap("DraftViewFile", wrap("DraftInfoList", list)));
        });

        // A wizard's draft kept under the account the body names, with its page key and stored values; listed from then on.
        answers.titan("drafts/draftInsertFile", call -> {
            JsonObject account = BankData.findAccount(call.user(), call.field("AccountNumber"));
            if (account == null || call.field("DraftPageKey") == null) {
                return BankAnswers.error("E400410", "The draft's account or page is missing.");
            }
            int id = 5500;
            for (JsonObject draft : drafts(data)) {
                id = Math.max(id, Integer.parseInt(str(draft, "DraftID")));
            }
            JsonObject draft = new JsonObject();
            draft.addProperty("AccountNumber", str(account, "account"));
            draft.addProperty("DraftID", String.valueOf(id + 1));
            draft.addProperty("DraftDate", draftDate());
            draft.addProperty("DraftName", "");
            draft.addProperty("DraftPageKey", call.field("DraftPageKey"));
            draft.addProperty("DraftIDData", call.field("DraftIDData"));
            data.root().getAsJsonObject("actionsStatus").getAsJsonArray("drafts").add(draft);
            JsonObject inserted = new JsonObject();
            for (String key : new String[]{"DraftDate", "DraftID", "DraftName"}) {
                inserted.add(key, draft.get(key));
            }
            return ok(wrap("InsertDraftFile", inserted));
        });

        // Deletes the user's drafts the body lists by id; a list of which none was found is an error.
        answers.titan("drafts/draftDeleteFile", call -> {
            List<JsonObject> asked = objects(call.body.has("DraftDeleteFileList") ? call.body.getAsJsonArray("DraftDeleteFileList") : new JsonArray());
            int deleted = 0;
            for (JsonObject item : asked) {
                JsonObject draft = findDraft(data, call, str(item, "DraftID"));
                if (draft != null) {
                    data.root().getAsJsonObject("actionsStatus").getAsJsonArray("drafts").remove(draft);
                    deleted++;
                }
            }
            if (deleted == 0) {
                return BankAnswers.error("E400404", "The draft was not found.");
            }
            JsonObject result = new JsonObject();
            result.addProperty("DrafRequestedNumber", String.valueOf(asked.size()));
            result.addProperty("DraftDeletedNumber", String.valueOf(deleted));
            return ok(wrap("DraftDeleteFile", result));
        });

        // Whether a draft leaves the list once its wizard ends ("False" keeps it): the user's preference in the data file.
        answers.titan("userPreferences/removeDraftsPrefValue", call -> ok(wrap("RemoveDraftsPrefValue",
                wrap("PrefValue", new com.google.gson.JsonPrimitive(str(call.user(), "removeDraftsAfterUse").isEmpty()
                        ? "True" : str(call.user(), "removeDraftsAfterUse"))))));

        // A kept draft that was used again is dated now.
        answers.titan("drafts/updateDraftDate", call -> {
            JsonObject draft = findDraft(data, call, call.field("DraftID"));
            if (draft == null) {
                return BankAnswers.error("E400404", "The draft was not found.");
            }
            draft.addProperty("DraftDate", draftDate());
            return BankAnswers.success();
        });

        // A government bill waiting for signatures (GOV_PAYMENT), simulated and paid when its signer approves it.
        answers.titan("payments/executeInstitutePayment/bsSimulation", call -> institutePayment(data, call, true));
        answers.titan("payments/executeInstitutePayment/execution", call -> institutePayment(data, call, false));
    }

    /** The bill's payment from the account the request names: its amount, the bank's business day and, paid, a reference. */
    private static BankAnswers.Answer institutePayment(BankData data, BankAnswers.Call call, boolean simulation) {
        JsonObject account = BankData.account(call.user(), call.field("AccountNumber"));
        java.math.BigDecimal amount = BankData.dec(call.field("PaymentAmount"), java.math.BigDecimal.ZERO);
        if (account == null || amount.signum() <= 0) {
            return BankAnswers.error("E200010", "The bill's amount or account is missing.");
        }
        String reference = "";
        if (!simulation) {
            JsonObject paid = call.body.deepCopy();
            reference = str(data.submit("institutePayment", paid), "reference");
            data.book(account, amount.negate(), "Payment to institute " + call.field("InstituteID"), "485", reference);
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("paymentPackageID", call.field("PaymentTransactionID"));
        payment.addProperty("respBusinessDate", BankData.today());
        payment.addProperty("paymentType", call.field("PaymentType"));
        payment.addProperty("isRtgsOpen", "True");
        payment.addProperty("clerkApprovalFlag", "N");
        payment.addProperty("transactionTimeStamp", new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()));
        payment.addProperty("referenceNum", reference);
        payment.addProperty("solbelioText", "Payment of " + amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString()
                + " ILS from " + BankData.formatAccountId(account));
        JsonObject answer = new JsonObject();
        answer.add("ExecuteInstitutePayment", payment);
        answer.add("GenericData", BankJobs.genericData(call.user(), reference));
        return ok(answer);
    }

    /**
     * An insert or update of an action: a signer's approval signs it (the last signature of a government bill pays it), a
     * return for fixing ("SENT_TO_FIX") takes it out of the signers' lobbies with the signer's remark, an abort ("DELETED")
     * takes it out unsigned; the change is kept on the data file's action, with its history.
     */
    private static void registerUpdates(BankAnswers answers, BankData data) {
        answers.titan("signatureManagement/insOrUpdTransRequest", call -> {
            JsonObject action = find(data, call.field("TransRequestID"));
            if (action == null) {
                return BankAnswers.error("E400404", "The action was not found.");
            }
            String status = call.field("StatusAction");
            if ("SENT_TO_FIX".equals(status) || "DELETED".equals(status)) {
                // Returned for fixing with the signer's remark, or aborted: out of the lobbies, unsigned.
                action.addProperty("state", status);
                action.addProperty("fixRemarks", call.field("Remarks"));
            } else {
                for (JsonObject signer : objects(action.getAsJsonArray("signers"))) {
                    if (str(signer, "id").equals(str(call.user(), "id"))) {
                        signer.addProperty("signed", "Y");
                    }
                }
            }
            if (!action.has("history")) {
                action.add("history", new JsonArray());
            }
            action.getAsJsonArray("history").add(historyEntry(action, status, str(call.user(), "firstName"),
                    str(call.user(), "lastName"), str(call.user(), "id"), BankData.today(), call.field("Remarks")));
            JsonObject result = new JsonObject();
            result.addProperty("TransRequestType", str(action, "TransRequestType"));
            result.addProperty("TransRequestID", action.get("TransRequestID").getAsInt());
            if ("GOV_PAYMENT".equals(str(action, "TransRequestType")) && signedByAll(action)) {
                // The last signature pays the bill: the workflow answers with the payment's execution.
                JsonObject details = action.getAsJsonObject("details");
                JsonObject bill = new JsonObject();
                bill.addProperty("accountNumber", str(action, "account"));
                bill.addProperty("paymentAmount", str(details, "BillAmount"));
                bill.addProperty("instituteID", str(details, "BillInstituteID"));
                bill.addProperty("paymentTransactionID", str(details, "OrderNum"));
                bill.addProperty("supplierDetails", str(details, "SupplierDetails"));
                bill.addProperty("paymentType", str(details, "PaymentMethod"));
                result.add("TransactionResponse", institutePayment(data, new BankAnswers.Call(call.method, call.host, call.path,
                        call.query, bill, bill.toString(), call.session), false).body);
            }
            return ok(wrap("GetInsOrUpdTrans", result));
        });
    }

    /** The actions waiting for the user's signature (of the named companies, or all when null), then the kept operations waiting for others. */
    private static BankAnswers.Answer myWaiting(BankData data, BankAnswers.Call call, java.util.Set<String> companies) {
        JsonArray entries = new JsonArray();
        for (JsonObject action : waiting(data)) {
            JsonObject account = BankData.findAccount(call.user(), str(action, "account"));
            if (waitsFor(action, str(call.user(), "id")) && (companies == null || account != null
                    && companies.contains(str(BankData.companyOf(call.user(), account), "CompanyIdentityNumber")))) {
                entries.add(waitingEntry(call.user(), action));
            }
        }
        // Operations kept with more than one signature needed wait for the other signers.
        for (JsonObject submitted : data.submitted(null)) {
            if ("Waiting".equals(str(submitted, "state"))) {
                JsonObject entry = new JsonObject();
                entry.addProperty("TransRequestID", Integer.parseInt(str(submitted, "reference")));
                entries.add(entry);
            }
        }
        JsonObject requests = new JsonObject();
        requests.add("MyWaitingTransRequestsBlock", wrap("MyWaitingTransRequestsEntry", entries));
        requests.addProperty("TotalTransRequests", entries.size());
        return ok(wrap("GetMyWaitingTransRequests", requests));
    }

    private static JsonObject historyEntry(JsonObject action, String status, String firstName, String lastName, String id,
                                           String day, String remarks) {
        JsonObject entry = new JsonObject();
        entry.addProperty("TransRequestID", action.get("TransRequestID").getAsInt());
        entry.addProperty("TransRequestType", str(action, "TransRequestType"));
        entry.addProperty("StatusAction", status);
        entry.addProperty("Amount", action.get("Amount").getAsDouble());
        entry.addProperty("BusinessDay", day);
        entry.addProperty("CreationDate", day);
        entry.addProperty("FirstName", firstName);
        entry.addProperty("LastName", lastName);
        entry.addProperty("CreatorType", "1");
        entry.addProperty("CreatorId", Integer.parseInt(id));
        entry.addProperty("IsSLA", "N");
        entry.addProperty("TransRequestRemarks", remarks);
        entry.addProperty("Reference", "");
        return entry;
    }

    private static List<JsonObject> drafts(BankData data) {
        JsonObject status = data.root().getAsJsonObject("actionsStatus");
        return objects(status != null ? status.getAsJsonArray("drafts") : new JsonArray());
    }

    /** The user's draft (of one of the user's accounts) with the id. */
    private static JsonObject findDraft(BankData data, BankAnswers.Call call, String id) {
        for (JsonObject draft : drafts(data)) {
            if (str(draft, "DraftID").equals(id) && BankData.findAccount(call.user(), str(draft, "AccountNumber")) != null) {
                return draft;
            }
        }
        return null;
    }

    private static String draftDate() {
        return java.time.LocalDateTime.now(java.time.ZoneId.of("Asia/Jerusalem")).format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
    }

    private static List<JsonObject> waiting(BankData data) {
        JsonObject status = data.root().getAsJsonObject("actionsStatus");
        return objects(status != null ? status.getAsJsonArray("waiting") : new JsonArray());
    }

    static JsonObject find(BankData data, String id) {
        for (JsonObject action : waiting(data)) {
            if (String.valueOf(action.get("TransRequestID").getAsInt()).equals(id)) {
                return action;
            }
        }
        return null;
    }

    private static boolean signedByAll(JsonObject action) {
        for (JsonObject signer : objects(action.getAsJsonArray("signers"))) {
            if (!"Y".equals(str(signer, "signed"))) {
                return false;
            }
        }
        return true;
    }

    /** An action waits for a user who is one of its signers and has not signed it yet, unless it was returned for fixing or aborted. */
    private static boolean waitsFor(JsonObject action, String userId) {
        if (!str(action, "state").isEmpty()) {
            return false;
        }
        for (JsonObject signer : objects(action.getAsJsonArray("signers"))) {
            if (str(signer, "id").equals(userId) && !"Y".equals(str(signer, "signed"))) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject waitingEntry(JsonObject user, JsonObject action) {
        JsonObject account = BankData.account(user, str(action, "account"));
        JsonObject company = BankData.companyOf(user, account);
        JsonObject entry = new JsonObject();
        entry.addProperty("TransRequestID", action.get("TransRequestID").getAsInt());
        entry.addProperty("StatusAction", "WaitingForSignature");
        entry.addProperty("IdentificationType", "1");
        entry.addProperty("IdentificationID", str(action, "creatorId"));
        entry.addProperty("FirstName", str(action, "creatorFirstName"));
        entry.addProperty("LastName", str(action, "creatorLastName"));
        entry.addProperty("DebitAccountNumber", Integer.parseInt(str(action, "account")));
        entry.addProperty("Remarks", str(action, "Remarks"));
        entry.addProperty("BusinessDay", str(action, "BusinessDay"));
        entry.addProperty("TransFutureDate", "");
        entry.addProperty("TransFutureFlag", "N");
        entry.addProperty("OpenBankPaymentFlag", "N");
        entry.addProperty("CompanyIdentityNumber", str(company, "CompanyIdentityNumber"));
        entry.addProperty("CompanyNameHebrew", str(company, "CompanyName"));
        entry.addProperty("PaymentRequestFlag", str(action, "PaymentRequestID").isEmpty() ? "N" : "Y");
        entry.addProperty("TransRequestType", str(action, "TransRequestType"));
        return entry;
    }
}
