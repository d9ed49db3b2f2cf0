/*
 * Stand-in bank answers for the checks jobs (check deposit, checkbook order, check cancellation, returned check) and
 * the biometric enrolment: each computed from the data file and the request, in the shape of the app's response
 * classes (Gson field names). Not the bank's code.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static server.BankAnswers.ok;
import static server.BankData.dec;
import static server.BankData.objects;
import static server.BankData.str;

final class ChecksAnswers {

    private ChecksAnswers() {
    }

    static void register(BankAnswers answers, BankData data) {
        // ServiceStatusData: the user's biometric login is subscribed (ActionType S) or unsubscribed (U).
        answers.titan("touchID/subscriptionManage", call -> {
            synchronized (data) {
                call.user().addProperty("biometricSubscribed", "S".equals(call.field("ActionType")));
            }
            JsonObject status = new JsonObject();
            status.addProperty("ServiceStatus", "OK");
            return ok(status);
        });

        // MobilityRequestsResponse: the requests to move an account of another bank into this one (the data file's
        // mobilityRequests of the account), each with the account it moves.
        answers.titan("mobilityRequest/requestsList", call -> {
            JsonObject account = BankData.account(call.user(), call.param(0));
            JsonArray requests = new JsonArray();
            for (JsonObject request : objects(account.getAsJsonArray("mobilityRequests"))) {
                JsonObject moved = new JsonObject();
                moved.addProperty("MobilizedBank", str(request, "bank"));
                moved.addProperty("MobilizedBranch", str(request, "branch"));
                moved.addProperty("MobilizedAccount", str(request, "account"));
                moved.addProperty("MobilizedBankName", str(request, "bankName"));
                JsonObject receiving = new JsonObject();
                receiving.addProperty("RecievingBank", str(account, "bank"));
                receiving.addProperty("RecievingBranch", str(account, "branch"));
                receiving.addProperty("RecievingAccount", str(account, "account"));
                JsonObject entry = new JsonObject();
                entry.addProperty("RequestNumber", str(request, "number"));
                entry.addProperty("RegistrationDate", str(request, "registrationDate"));
                entry.addProperty("MobilizationDate", str(request, "mobilizationDate"));
                entry.addProperty("RequestType", str(request, "type"));
                entry.addProperty("RequestStatus", str(request, "status"));
                entry.addProperty("RequestStatusDesc", str(request, "statusDescription"));
                entry.add("MobilizedAccountInfo", moved);
                entry.add("RecievingAccountInfo", receiving);
                requests.add(entry);
            }
            JsonObject list = new JsonObject();
            list.add("RequestsList", requests);
            list.addProperty("ExistRecentRequest", requests.size() > 0 ? "Y" : "N");
            return ok(BankAnswers.wrap("MobilityRequestsList", list));
        });

        // SubscriberMobileServicesResponse: the terms of the service asked (ServiceCode; 7 is biometric login), one entry
        // a line, from the data file's serviceTerms.
        answers.titan("capitalMarketWidget/subscriberMobileServicesManage", call -> {
            String code = call.field("ServiceCode") == null ? "" : call.field("ServiceCode");
            JsonObject terms = data.root().getAsJsonObject("serviceTerms");
            JsonArray entries = new JsonArray();
            for (JsonElement line : terms != null && terms.has(code) ? terms.getAsJsonArray(code) : new JsonArray()) {
                JsonObject entry = new JsonObject();
                entry.add("Comment", line);
                entries.add(entry);
            }
            JsonObject service = new JsonObject();
            service.addProperty("ServiceCode", code);
            service.add("TermsOfServiceBlock", BankAnswers.wrap("TermsOfServiceEntry", entries));
            JsonArray services = new JsonArray();
            services.add(service);
            JsonObject manage = new JsonObject();
            manage.add("TermsOfServiceServiceBlock", BankAnswers.wrap("ServiceEntry", services));
            manage.add("ServiceMessagesBlock", BankAnswers.wrap("ServiceMessagesEntry", new JsonArray()));
            manage.add("OutServicesAtributesBlock", BankAnswers.wrap("OutServicesAtributesEntry", new JsonArray()));
            return ok(BankAnswers.wrap("SubscriberMobileServicesManage", manage));
        });

        // PreSimulationResponse: whether each check the user typed (or each of a range) may be cancelled.
        answers.titan("checks/checkCancellation/preSimulation", call -> {
            JsonObject account = BankData.account(call.user(), call.field("AccountNumber"));
            JsonArray checks = new JsonArray();
            for (JsonObject asked : objects(call.body.getAsJsonArray("CheckEntry"))) {
                if ("CheckBook".equals(call.field("CheckCancellationType"))) { // the typed check's whole checkbook
                    for (String number : book(account, str(asked, "CheckNumber"))) {
                        checks.add(checkStatus(data, account, number));
                    }
                } else {
                    checks.add(checkStatus(data, account, str(asked, "CheckNumber")));
                }
            }
            if (call.field("FirstCheckNumber") != null && call.field("LastCheckNumber") != null) {
                long last = BankData.dec(call.field("LastCheckNumber"), BigDecimal.ZERO).longValue();
                for (long number = BankData.dec(call.field("FirstCheckNumber"), BigDecimal.ZERO).longValue(); number <= last; number++) {
                    checks.add(checkStatus(data, account, String.valueOf(number)));
                }
            }
            JsonObject preSimulation = new JsonObject();
            preSimulation.add("CheckEntry", checks);
            preSimulation.addProperty("NumberOfChecks", String.valueOf(checks.size()));
            preSimulation.addProperty("NumOfChecksReceived", String.valueOf(checks.size()));
            return ok(BankAnswers.wrap("PreSimulation", preSimulation));
        });

        // CheckCancellationSimulationData: the checks to cancel, each still cancellable, are kept under a URN with their
        // reason; a cancellation by an account that needs one signature goes without a workflow.
        answers.titan("checks/checkCancellation/simulation", call -> {
            JsonObject account = BankData.account(call.user(), call.field("AccountNumber"));
            List<String> numbers = checkNumbers(data, account, call.body);
            for (String number : numbers) {
                if (!"Y".equals(str(checkStatus(data, account, number), "CanBeCancelled"))) {
                    return BankAnswers.error("E530001", "Check " + number + " cannot be cancelled.");
                }
            }
            JsonObject simulated = call.body.deepCopy();
            simulated.addProperty("account", str(account, "account"));
            String urn = str(data.submit("checkCancellationSimulation", simulated), "reference");
            JsonObject composer = new JsonObject();
            composer.addProperty("IsWF", account.has("signatures") && account.get("signatures").getAsInt() > 1 ? "Y" : "N");
            composer.addProperty("CancellationURN", urn);
            JsonObject mode = new JsonObject();
            mode.addProperty("URN", urn);
            mode.addProperty("URNFlag", "1");
            mode.addProperty("SolbelioReturnCode", "0");
            mode.addProperty("SolbelioNumberOfLines", 1);
            mode.addProperty("SolbelioFooterNumberOfLines", 1);
            mode.add("SolbelioTextBlockList", lines("SolbelioTextList", "SolbelioTextLine", (numbers.size() == 1 ? "Check " : "Checks ")
                    + String.join(", ", numbers) + " of account " + str(account, "account") + " will be cancelled."));
            mode.add("SolbelioFooterBlockList", lines("SolbelioFooterList", "SolbelioFooterLine", reason(call.field("CancellationReasonCode"))));
            JsonObject simulation = new JsonObject();
            simulation.add("CheckCancellationSimulationComposerResponse", composer);
            simulation.add("SolbelioModeInfo", mode);
            return ok(BankAnswers.wrap("CheckCancellationSimulationWrapper", simulation));
        });

        // CheckCancellationFinalizationData: the simulated cancellation of that URN is carried out; its checks can no
        // longer be cancelled.
        answers.titan("checks/checkCancellation/finalization", call -> {
            JsonObject simulated = null;
            for (JsonObject simulation : data.submitted("checkCancellationSimulation")) {
                if (str(simulation, "reference").equals(call.field("Urn"))) {
                    simulated = simulation;
                }
            }
            if (simulated == null) {
                return BankAnswers.error("E530002", "Please confirm the cancellation again.");
            }
            JsonObject account = BankData.account(call.user(), str(simulated, "account"));
            List<String> numbers = checkNumbers(data, account, call.body);
            for (String number : numbers) {
                if (!"Y".equals(str(checkStatus(data, account, number), "CanBeCancelled"))) {
                    return BankAnswers.error("E530001", "Check " + number + " cannot be cancelled.");
                }
            }
            String reference;
            synchronized (data) {
                JsonObject cancellation = call.body.deepCopy();
                cancellation.addProperty("account", str(account, "account"));
                JsonArray cancelled = new JsonArray();
                for (String number : numbers) {
                    JsonObject check = new JsonObject();
                    check.addProperty("CheckNumber", number);
                    cancelled.add(check);
                }
                cancellation.add("CheckEntry", cancelled);
                reference = str(data.submit("checkCancellation", cancellation), "reference");
            }
            JsonObject mode = new JsonObject();
            mode.addProperty("URN", call.field("Urn"));
            mode.addProperty("URNFlag", "1");
            mode.addProperty("SolbelioReturnCode", "0");
            mode.addProperty("SolbelioNumberOfLines", "1");
            mode.addProperty("SolbelioFooterNumberOfLines", "1");
            mode.add("SolbelioTextBlockList", lines("SolbelioTextList", "SolbelioTextLine", (numbers.size() == 1 ? "Check " : "Checks ")
                    + String.join(", ", numbers) + " cancelled, reference " + reference + "."));
            mode.add("SolbelioFooterBlockList", lines("SolbelioFooterList", "SolbelioFooterLine", reason(call.field("CancellationReasonCode"))));
            JsonObject finalization = new JsonObject();
            finalization.add("GenericData", BankJobs.genericData(call.user(), reference));
            JsonObject wrapper = new JsonObject();
            wrapper.add("CheckCancellationFinalization", finalization);
            wrapper.add("SolbelioModeInfo", mode);
            wrapper.addProperty("OperationDate", BankData.today());
            wrapper.addProperty("OperationTime", new SimpleDateFormat("HHmm").format(new Date()));
            return ok(BankAnswers.wrap("CheckCancellationFinalizationWrapper", wrapper));
        });

        // SolterixResponse: a returned deposited check offered for collection again. The simulation tells its terms and
        // commission under a URN; the execution with that URN deposits it again (the check is then no longer offered).
        answers.titan("checks/bsSolterixReturnedCheckSimulation", call -> {
            JsonObject check = returnedCheck(data, call);
            if (check == null) {
                return BankAnswers.error("E520001", "This check cannot be deposited again.");
            }
            String urn = str(data.submit("solterixSimulation", call.body), "reference");
            BigDecimal commission = dec(data.root().getAsJsonObject("checks"), "solterixCommission");
            JsonObject mode = new JsonObject();
            mode.addProperty("URN", urn);
            mode.addProperty("URNFlag", "1");
            mode.addProperty("SolbelioNumberOfLines", 1);
            mode.addProperty("SolbelioFooterNumberOfLines", 1);
            mode.add("SolbelioTextBlockList", lines("SolbelioTextList", "SolbelioTextLine", "Check " + str(check, "number")
                    + " of " + BankData.money(dec(check, "amount")) + " ILS is deposited again for collection."));
            mode.add("SolbelioFooterBlockList", lines("SolbelioFooterList", "SolbelioFooterLine", "Commission "
                    + BankData.money(commission) + " ILS"));
            JsonObject returned = new JsonObject();
            returned.add("SolbelioMode", mode);
            return ok(BankAnswers.wrap("SolterixReturnedCheck", returned));
        });

        answers.titan("checks/bsSolterixReturnedCheckExecution", call -> {
            JsonObject check = returnedCheck(data, call);
            boolean simulated = false;
            for (JsonObject simulation : data.submitted("solterixSimulation")) {
                simulated |= str(simulation, "reference").equals(call.field("URN"));
            }
            if (check == null || !simulated) {
                return BankAnswers.error("E520002", "Please confirm the check's details again.");
            }
            synchronized (data) {
                check.addProperty("solterixAvailable", "N");
                check.addProperty("status", "Deposited again");
                data.submit("solterixReturnedCheck", call.body);
            }
            JsonObject execution = new JsonObject();
            execution.addProperty("DepositID", call.field("DepositID"));
            execution.addProperty("FormalCheckID", call.field("FormalCheckID"));
            execution.addProperty("OperationTime", new SimpleDateFormat("yyyyMMddHHmm").format(new Date()));
            JsonObject returned = new JsonObject();
            returned.add("ExecutionData", execution);
            return ok(BankAnswers.wrap("SolterixReturnedCheck", returned));
        });
    }

    /**
     * A check of the account's checkbooks (between the data file's first and last check numbers) may be cancelled while
     * it is neither paid (the account's cashed checks) nor cancelled already (a finalized cancellation).
     */
    private static JsonObject checkStatus(BankData data, JsonObject account, String number) {
        JsonObject book = account.has("checkbook") ? account.getAsJsonObject("checkbook") : new JsonObject();
        long check = BankData.dec(number, BigDecimal.ZERO).longValue();
        String status = "Not presented";
        if (check < BankData.dec(str(book, "firstCheckNumber"), BigDecimal.ZERO).longValue()
                || check > BankData.dec(str(book, "lastCheckNumber"), BigDecimal.ZERO).longValue()) {
            status = "Not a check of the account";
        }
        JsonObject checks = data.root().getAsJsonObject("currentAccountChecks");
        if (checks != null && checks.has(str(account, "account"))) {
            for (JsonObject cashed : objects(checks.getAsJsonObject(str(account, "account")).getAsJsonArray("cashedChecks"))) {
                if (str(cashed, "number").equals(number)) {
                    status = "Paid";
                }
            }
        }
        for (JsonObject cancellation : data.submitted("checkCancellation")) {
            for (JsonObject cancelled : objects(cancellation.getAsJsonArray("CheckEntry"))) {
                if (str(cancelled, "CheckNumber").equals(number) && str(cancellation, "account").equals(str(account, "account"))) {
                    status = "Cancelled";
                }
            }
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("CheckNumber", number);
        entry.addProperty("CanBeCancelled", "Not presented".equals(status) ? "Y" : "N");
        entry.addProperty("CheckStatusDescription", status);
        entry.addProperty("CancellationStatusCode", "Cancelled".equals(status) ? "01" : "00");
        return entry;
    }

    /** The account's deposited check the request names (FormalCheckID), while it is returned and offered again. */
    private static JsonObject returnedCheck(BankData data, BankAnswers.Call call) {
        JsonObject accounts = data.root().getAsJsonObject("currentAccountChecks");
        JsonObject account = BankData.account(call.user(), call.field("AccountNumber"));
        if (accounts == null || account == null || !accounts.has(str(account, "account"))) {
            return null;
        }
        for (JsonObject check : objects(accounts.getAsJsonObject(str(account, "account")).getAsJsonArray("depositedChecks"))) {
            if (str(check, "number").equals(call.field("FormalCheckID")) && "Y".equals(str(check, "solterixAvailable"))) {
                return check;
            }
        }
        return null;
    }

    /** The cancellation reason of its code (the wizard's 01, 02 and 05). */
    private static String reason(String code) {
        switch (code == null ? "" : code) {
            case "01":
                return "Reason: a signed check was lost or stolen";
            case "02":
                return "Reason: the deal was cancelled";
            case "05":
                return "Reason: an unsigned check was lost or stolen";
            default:
                return "Reason: " + (code == null ? "none" : code);
        }
    }

    /**
     * The check numbers a cancellation names: those of its CheckEntryBlock; for a checkbook (its first and last check)
     * or all checks (the account's checkbooks), the checks between that may still be cancelled.
     */
    private static List<String> checkNumbers(BankData data, JsonObject account, JsonObject body) {
        List<String> numbers = new ArrayList<>();
        JsonObject block = body.has("CheckEntryBlock") && body.get("CheckEntryBlock").isJsonObject() ? body.getAsJsonObject("CheckEntryBlock") : new JsonObject();
        for (JsonObject entry : objects(block.getAsJsonArray("CheckEntry"))) {
            numbers.add(str(entry, "CheckNumber"));
        }
        String type = str(body, "CheckCancellationType");
        if (!"CheckBook".equals(type) && !"AllChecks".equals(type)) {
            return numbers;
        }
        JsonObject book = account.has("checkbook") ? account.getAsJsonObject("checkbook") : new JsonObject();
        String first = "CheckBook".equals(type) && !numbers.isEmpty() ? numbers.get(0) : str(book, "firstCheckNumber");
        String last = "CheckBook".equals(type) && !numbers.isEmpty() ? numbers.get(numbers.size() - 1) : str(book, "lastCheckNumber");
        List<String> cancellable = new ArrayList<>();
        for (long number = BankData.dec(first, BigDecimal.ZERO).longValue(); number <= BankData.dec(last, BigDecimal.ZERO).longValue(); number++) {
            if ("Y".equals(str(checkStatus(data, account, String.valueOf(number)), "CanBeCancelled"))) {
                cancellable.add(String.valueOf(number));
            }
        }
        return cancellable;
    }

    /** The checks of the account's checkbook (its checksPerBook checks, counted from the first check) that holds a check. */
    private static List<String> book(JsonObject account, String check) {
        JsonObject book = account.has("checkbook") ? account.getAsJsonObject("checkbook") : new JsonObject();
        long first = BankData.dec(str(book, "firstCheckNumber"), BigDecimal.ZERO).longValue();
        long size = Math.max(1, book.has("checksPerBook") ? book.get("checksPerBook").getAsLong() : 1);
        long number = BankData.dec(check, BigDecimal.ZERO).longValue();
        List<String> numbers = new ArrayList<>();
        if (number < first || number > BankData.dec(str(book, "lastCheckNumber"), BigDecimal.ZERO).longValue()) {
            numbers.add(check);
            return numbers;
        }
        long start = first + (number - first) / size * size;
        for (long n = start; n < start + size; n++) {
            numbers.add(String.valueOf(n));
        }
        return numbers;
    }

    /** {listName: [{lineName: line}]}, a solbelio block of one line. */
    private static JsonObject lines(String listName, String lineName, String line) {
        JsonObject entry = new JsonObject();
        entry.addProperty(lineName, line);
        JsonArray list = new JsonArray();
        list.add(entry);
        JsonObject block = new JsonObject();
        block.add(listName, list);
        return block;
    }
}
