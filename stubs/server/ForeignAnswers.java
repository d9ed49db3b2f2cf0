/*
 * Stand-in for the bank's gateway server (not the bank's code): the foreign-currency answers (conversion, foreign
 * transfers, foreign-trade receipts) beyond those in BankJobs, computed from BankData and the request.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static server.BankAnswers.ok;
import static server.BankAnswers.wrap;

final class ForeignAnswers {

    private ForeignAnswers() {
    }

    static void register(BankAnswers answers, BankData data) {
        // The customer's digital-package activities; "04" is foreign exchange, subscribed ("1").
        answers.titan("digitalPackage/activitiesRegistrationInfo", call -> {
            JsonArray entries = new JsonArray();
            entries.add(activity("04", "Foreign exchange"));
            JsonObject info = new JsonObject();
            info.add("ActivitiesSubscriptionStatusBlock", wrap("ActivitiesSubscriptionStatusEntry", entries));
            info.addProperty("HolderVotesParticipationFlag", "N");
            info.addProperty("OwnershipConfirmationReceiveType", "");
            info.addProperty("PartnersFlag", "N");
            info.addProperty("VotingPapersReceiveType", "");
            return ok(wrap("ActivitiesRegistrationInfo", info));
        });

        // Opening a new foreign-currency account in the app is not offered to the data file's company.
        answers.titan("foreign/bsCreateForeignAccountPermissions", call -> {
            JsonObject permissions = new JsonObject();
            permissions.addProperty("PermissionForCreate", "N");
            permissions.addProperty("BusinessDayFlag", "Y");
            permissions.addProperty("IsCompany", "Y");
            permissions.addProperty("IsCompanyWF", "N");
            permissions.addProperty("SingleOwnerFlag", "N");
            permissions.addProperty("SingleSignatureFlag", "Y");
            permissions.addProperty("AccountTrack", "");
            permissions.addProperty("AccountTrackTaarif", "");
            permissions.addProperty("AccountTrackTaarifURL", "");
            return ok(wrap("CreateForeignAccountPermissions", permissions));
        });

        answers.titan("foreignTransfers/foreignTransferRateInfo", call -> rateInfo(data, call));

        // The user's foreign-currency beneficiaries in the bank of the account (path: the account), for the
        // internal foreign transfer.
        answers.titan("foreignTransfers/foreignBeneficiariesList", call -> {
            String bank = BankData.str(BankData.account(call.user(), call.param(0)), "bank");
            JsonArray entries = new JsonArray();
            for (JsonObject beneficiary : BankData.objects(call.user().getAsJsonArray("foreignBeneficiaries"))) {
                if (BankData.str(beneficiary, "bank").equals(bank)) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("BeneficiaryType", "");
                    entry.addProperty("CreditAccountID", BankData.str(beneficiary, "account"));
                    entry.addProperty("CreditAccountName", BankData.str(beneficiary, "name"));
                    entry.addProperty("CreditBankID", bank);
                    entry.addProperty("CreditBankName", BankJobs.bankName(data, bank));
                    entry.addProperty("CreditBranchID", BankData.str(beneficiary, "branch"));
                    entry.addProperty("CreditCurrencySymbol", BankData.str(beneficiary, "currency"));
                    entry.addProperty("CreditHandlingBranchID", BankData.str(beneficiary, "branch"));
                    entry.addProperty("CreditHandlingBranchName", branchName(data, bank, BankData.str(beneficiary, "branch")));
                    entries.add(entry);
                }
            }
            return ok(wrap("BeneficiariesList", wrap("BeneficiaryInfoEntry", entries)));
        });

        // The user's foreign-currency beneficiaries outside the bank of the account (path: the account, "A"; query
        // TransferType: "N" those in Israeli banks, "F" those abroad), for the foreign transfers to other banks.
        answers.titan("foreignTransfers/foreignBeneficiaries", call -> {
            String bank = BankData.str(BankData.account(call.user(), call.param(0)), "bank");
            boolean abroad = "F".equals(call.query("TransferType"));
            JsonArray entries = new JsonArray();
            for (JsonObject beneficiary : BankData.objects(call.user().getAsJsonArray("foreignBeneficiaries"))) {
                String country = BankData.str(beneficiary, "country");
                if (!BankData.str(beneficiary, "bank").equals(bank) && abroad != "IL".equals(country)) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("BeneficiaryAccount", BankData.str(beneficiary, "account"));
                    entry.addProperty("BeneficiaryBankCity", "");
                    entry.addProperty("BeneficiaryBankCountry", country);
                    entry.addProperty("BeneficiaryBankName", BankJobs.bankName(data, BankData.str(beneficiary, "bank")));
                    entry.addProperty("BeneficiaryName", BankData.str(beneficiary, "name"));
                    entry.addProperty("RecallDate", "");
                    entry.addProperty("RecallNumber", "");
                    entries.add(entry);
                }
            }
            return ok(wrap("ForeignBeneficiaries", wrap("ForeignBeneficiariesBlock", wrap("ForeignBeneficiaryEntry", entries))));
        });

        // The countries a foreign-transfer beneficiary may live in, from the data file.
        answers.titan("foreignTransfers/foreignCountriesInquiry", call -> {
            JsonObject inquiry = new JsonObject();
            inquiry.add("CountryEntry", data.root().getAsJsonArray("foreignCountries").deepCopy());
            return ok(wrap("ForeignCountriesInquiry", inquiry));
        });

        // The bank, branch and account of an Israeli IBAN (path: "Iban", the IBAN, its country): valid when its check
        // digits are (ISO 13616: the number read with the country and check digits moved to its end, mod 97, is 1).
        answers.titan("foreignTransfers/foreignCodeInquiry", call -> {
            String iban = call.param(1);
            String bank = iban.substring(4, 7).replaceFirst("^0+", "");
            String branch = iban.substring(7, 10);
            StringBuilder digits = new StringBuilder();
            for (char c : (iban.substring(4) + iban.substring(0, 4)).toCharArray()) {
                digits.append(Character.digit(c, 36));
            }
            boolean valid = new java.math.BigInteger(digits.toString()).mod(java.math.BigInteger.valueOf(97)).intValue() == 1;
            if (!valid || BankJobs.bankName(data, bank).isEmpty()) {
                return BankAnswers.error("E400010", "No account for IBAN " + iban);
            }
            JsonObject inquiry = new JsonObject();
            inquiry.addProperty("AccountNumber", iban.substring(10));
            inquiry.addProperty("BankCode", bank);
            inquiry.addProperty("BankName", BankJobs.bankName(data, bank));
            inquiry.addProperty("BranchCode", branch);
            inquiry.addProperty("BranchName", branchName(data, bank, branch));
            inquiry.addProperty("SwiftCode", "");
            inquiry.addProperty("NatlIDCode", "");
            inquiry.addProperty("ValidIBAN", "True");
            inquiry.addProperty("ValidNatlID", "False");
            inquiry.addProperty("ValidSwift", "False");
            return ok(wrap("ForeignCodeInquiry", inquiry));
        });

        // The currencies a foreign transfer may be sent in: those of the data file's rates.
        answers.titan("foreignTransfers/foreignCurrencyInquiry", call -> {
            JsonArray entries = new JsonArray();
            for (JsonObject rate : BankData.objects(data.root().getAsJsonArray("currencyRates"))) {
                JsonObject entry = new JsonObject();
                entry.addProperty("Code", BankData.str(rate, "CurrencyName"));
                entry.addProperty("CurrencyID", BankData.str(rate, "CurrencyID"));
                entry.addProperty("Decimal", 2);
                entry.addProperty("Description", BankData.str(rate, "CurrencyName"));
                entry.addProperty("Popular", true);
                entries.add(entry);
            }
            return ok(wrap("ForeignCurrencyInquiry", wrap("CurrencyEntry", entries)));
        });

        // The most the charge account may send today (path: the main account, the currency id; query
        // LinkedAccountNumber: the foreign-currency account charged, when it is not the main one): what it may transfer.
        answers.titan("foreignTransfers/foreignTransferLimits", call -> {
            String linked = call.query("LinkedAccountNumber");
            java.math.BigDecimal max = BankJobs.maxTransfer(BankData.account(call.user(), linked == null || linked.isEmpty() ? call.param(0) : linked));
            JsonObject limits = new JsonObject();
            limits.addProperty("DailyLimit", max);
            limits.addProperty("OTPDailyLimit", max);
            return ok(wrap("ForeignTransferLimits", limits));
        });

        // The currency of the credit account of a foreign transfer (path: debit account, credit account, its branch).
        answers.titan("foreignTransfers/getCurrencyData", call -> {
            for (JsonObject beneficiary : BankData.objects(call.user().getAsJsonArray("foreignBeneficiaries"))) {
                if (BankData.str(beneficiary, "account").equals(call.param(1))) {
                    JsonObject currency = new JsonObject();
                    currency.addProperty("CreditAccountCurrencySymbol", BankData.str(beneficiary, "currency"));
                    currency.addProperty("CreditAccountCurrencyDescription", BankData.str(beneficiary, "currencyName"));
                    return ok(wrap("GetCurrencyData", currency));
                }
            }
            return BankAnswers.error("E404002", "No account " + call.param(1) + " in branch " + call.param(2));
        });

        // The most the debit account may send in one internal foreign transfer (body ForeignTransferRequest).
        answers.titan("foreignTransfers/bsForeignInternalTransferMaxAmount", call -> {
            String debitId = call.field("DebitAccountNumber");
            JsonObject debit = BankData.account(call.user(), debitId == null || debitId.isEmpty() ? call.field("AccountNumber") : debitId);
            JsonObject max = new JsonObject();
            max.addProperty("BusinessDate", BankData.today());
            max.addProperty("MaxAmountAllowedForThisTransfer", BankJobs.maxTransfer(debit));
            max.addProperty("MaxAmountCurrency", BankData.str(debit, "currency"));
            return ok(wrap("ForeignInternalTransferMaxAmount", max));
        });

        // The account's restriction signs: an account whose foreign-trade receipts are handled in the app (ValreRo)
        // has the flag; the others do not.
        answers.titan("accountDetails/restrictionSigns", call -> {
            JsonObject signs = new JsonObject();
            signs.addProperty("ValreRoFlag", receipts(data, call, call.param(0)).isEmpty() ? "N" : "Y");
            signs.addProperty("PerformerParticipationType", "");
            signs.addProperty("RestrictionCategory", "");
            return ok(wrap("AccountRestrictionSigns", signs));
        });

        // The account's foreign-trade receipts waiting for handling (path: the account).
        answers.titan("valreRo/customer/orders/receiptsList", call -> {
            JsonArray entries = new JsonArray();
            for (JsonObject receipt : receipts(data, call, call.param(0))) {
                JsonObject entry = receipt.deepCopy();
                entry.remove("account");
                entry.remove("swift");
                entries.add(entry);
            }
            JsonObject list = new JsonObject();
            list.addProperty("NumOfReceipts", String.valueOf(entries.size()));
            list.add("ReceiptsListEntry", entries);
            return ok(wrap("ReceiptsList", list));
        });

        // The foreign-trade tables: "currencies" lists the currencies of the data file's rates, the others come from the
        // data file's foreignTradeTables.
        answers.titan("valreRo/table", call -> {
            JsonArray entries = table(data, call.param(0));
            if ("currencies".equals(call.param(0))) {
                for (JsonObject rate : BankData.objects(data.root().getAsJsonArray("currencyRates"))) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("TableName", "currencies");
                    entry.addProperty("PrimaryKey", BankData.str(rate, "CurrencyName"));
                    entry.addProperty("SecondaryKey", BankData.str(rate, "CurrencyID"));
                    entries.add(entry);
                }
            }
            JsonObject root = new JsonObject();
            root.add("TableListEntry", entries);
            root.addProperty("empty", entries.size() == 0);
            return ok(wrap("TableListRoot", root));
        });

        // The SWIFT message of one receipt (query BankRefNo, AccountNumber).
        answers.titan("valreRo/customer/order/deal/receiptSwift", call -> {
            for (JsonObject receipt : receipts(data, call, call.query("AccountNumber"))) {
                if (BankData.str(receipt, "BankRefNo").equals(call.query("BankRefNo"))) {
                    return ok(wrap("List", receipt.getAsJsonArray("swift")));
                }
            }
            return BankAnswers.error("E404001", "No receipt " + call.query("BankRefNo"));
        });

        // The deal groups a receipt is classified by, each with its purposes, from the data file.
        answers.titan("valreRo/table/receiptgrp", call -> {
            JsonObject groups = new JsonObject();
            JsonArray list = data.root().getAsJsonArray("foreignTradeDealGroups").deepCopy();
            groups.add("DealGroupListEntry", list);
            groups.addProperty("empty", list.size() == 0);
            return ok(wrap("DealGroupEntry", groups));
        });

        // The accounts a receipt may be credited to and its commissions charged to (path: the account): the account
        // itself and the other accounts of its company.
        answers.titan("valreRo/accounts/valreRoAccounts", call -> {
            JsonObject main = BankData.account(call.user(), call.param(0));
            JsonArray linked = new JsonArray();
            for (JsonObject account : BankData.accounts(call.user())) {
                if (account != main && BankData.companyOf(call.user(), account) == BankData.companyOf(call.user(), main)) {
                    linked.add(tradeAccount(account));
                }
            }
            JsonObject accounts = new JsonObject();
            accounts.add("LinkedAccountsBlock", wrap("LinkedAccountEntry", linked));
            accounts.add("MainAccount", tradeAccount(main));
            return ok(wrap("ValreRoAccounts", accounts));
        });

        // The foreign-trade customer's settings (query AccountNumber), from the data file.
        answers.titan("valreRo/customer/details", call ->
                ok(wrap("CustomerDetails", data.root().getAsJsonObject("foreignTradeCustomer").deepCopy())));

        // The documents uploaded so far for a receipt (query AccountNumber, BankRefNo).
        answers.titan("valreRo/order/documentList", call -> {
            JsonArray documents = new JsonArray();
            for (JsonObject document : data.submitted("foreignTradeDocument")) {
                if (BankData.str(document, "BankRefNo").equals(call.query("BankRefNo"))) {
                    JsonObject entry = new JsonObject();
                    String name = BankData.str(document, "DocumentFileName");
                    entry.addProperty("BankDealNo", call.query("BankRefNo"));
                    entry.addProperty("DocCode", BankData.str(document, "DocumentType"));
                    entry.addProperty("DocDesc", "");
                    entry.addProperty("DocRemarks", BankData.str(document, "Comment"));
                    entry.addProperty("FileExtention", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "");
                    entry.addProperty("FileName", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
                    entry.addProperty("Lib", "");
                    entry.addProperty("OrderNo", "0");
                    entry.addProperty("OrderType", "");
                    entry.addProperty("Query", "");
                    documents.add(entry);
                }
            }
            JsonObject list = new JsonObject();
            list.add("DocumentListEntry", documents);
            list.add("DocumentStepEntry", new JsonArray());
            list.addProperty("empty", documents.size() == 0);
            return ok(wrap("DocumentList", list));
        });

        // A document for a waiting receipt (body UploadDocumentParams: its type from the docsrc table, the file in
        // base64 and its name): kept with the receipt.
        answers.titan("valreRo/valreRoUploadExternalDocument", call -> {
            if (receipt(data, call, call.field("AccountNumber"), call.field("BankRefNo")) == null) {
                return BankAnswers.error("E404001", "No receipt " + call.field("BankRefNo"));
            }
            boolean known = false;
            for (JsonObject type : BankData.objects(table(data, "docsrc"))) {
                known |= BankData.str(type, "PrimaryKey").equals(call.field("DocumentType"));
            }
            String file = call.field("DocumentFile");
            if (!known || file == null || file.isEmpty()) {
                return BankAnswers.error("T1000477", "No document of type " + call.field("DocumentType"));
            }
            JsonObject document = call.body.deepCopy();
            document.addProperty("size", java.util.Base64.getDecoder().decode(file).length);
            data.submit("foreignTradeDocument", document);
            return ok(wrap("ServiceStatus", new com.google.gson.JsonPrimitive("OK")));
        });

        // The commissions of accepting a receipt (body CommissionParams): a percentage of its amount within the
        // rule's bounds, in the commission currency; converting it to another currency costs its own commission.
        answers.titan("valreRo/order/receiptCommission", call -> {
            JsonObject receipt = receipt(data, call, call.field("AccountNumber"), call.field("BankRefNo"));
            if (receipt == null) {
                return BankAnswers.error("E404001", "No receipt " + call.field("BankRefNo"));
            }
            JsonObject entry = new JsonObject();
            entry.add("CommissionDataEntry", commissions(data, receipt, call.field("CapitalCurrency"), call.field("CommissionCurrency")));
            String rate = BankJobs.representativeRate(data, BankData.str(receipt, "CurrencyCode")).toPlainString();
            entry.addProperty("CommissionRate", "");
            entry.addProperty("DealRate", rate);
            entry.addProperty("DealRateAfter", rate);
            entry.addProperty("DisclosureHeader", "");
            entry.addProperty("ErrorDesc", "");
            entry.addProperty("RateDiscount", "0");
            entry.addProperty("RetCode", "0");
            return ok(wrap("CommissionEntry", entry));
        });

        // Whether the user's company signs its operations in a workflow (path: account, amount, currency, type): an
        // account that needs more than one signature does.
        answers.titan("signatureManagement/isUserInWFCompany", call -> {
            JsonObject account = BankData.account(call.user(), call.param(0));
            JsonObject wf = new JsonObject();
            wf.addProperty("IsUserSigner", "Y");
            wf.addProperty("IsWF", account.has("signatures") && account.get("signatures").getAsInt() > 1 ? "Y" : "N");
            return ok(wrap("IsUserInWFCompany", wf));
        });

        // Accepting a waiting receipt (body ReceiptDetail): its amount is credited to the capital account (at the
        // representative rates when in another currency), its commissions charged to the commission account, and it
        // leaves the receipts list.
        answers.titan("valreRo/customer/order/acceptReceipt", call -> {
            JsonObject receipt = receipt(data, call, call.field("AccountNumber"), call.field("BankRefNo"));
            JsonObject capital = BankData.findAccount(call.user(), call.field("CapitalAccount"));
            JsonObject commission = BankData.findAccount(call.user(), call.field("CommissionAccount"));
            if (receipt == null) {
                return BankAnswers.error("E404001", "No receipt " + call.field("BankRefNo"));
            }
            if (capital == null || commission == null || call.field("DealPurpose") == null) {
                return BankAnswers.error("E400020", "The receipt's deal and accounts are required");
            }
            JsonObject handled = data.submit("foreignTradeReceiptAccept", call.body);
            String currency = BankData.str(receipt, "CurrencyCode");
            java.math.BigDecimal credited = BankData.dec(receipt, "Amount").multiply(BankJobs.representativeRate(data, currency))
                    .divide(BankJobs.representativeRate(data, BankData.str(capital, "currency")), 2, java.math.RoundingMode.HALF_UP);
            String reference = BankData.str(handled, "reference");
            data.book(capital, credited, "Foreign trade receipt " + call.field("BankRefNo"), "FTR", reference);
            for (JsonObject charge : BankData.objects(commissions(data, receipt, BankData.str(capital, "currency"), BankData.str(commission, "currency")))) {
                data.book(commission, BankData.dec(charge, "CalcAmount").negate(), BankData.str(charge, "CommisionDesc"), "FTC", reference);
            }
            return status(handled);
        });

        // Rejecting a waiting receipt (body RejectReceiptParams: a reason of the rejects table): kept, and it leaves
        // the receipts list.
        answers.titan("valreRo/customer/order/rejectReceipt", call -> {
            if (receipt(data, call, call.field("AccountNumber"), call.field("BankRefNo")) == null) {
                return BankAnswers.error("E404001", "No receipt " + call.field("BankRefNo"));
            }
            boolean known = false;
            for (JsonObject reason : BankData.objects(table(data, "rejects"))) {
                known |= BankData.str(reason, "PrimaryKey").equals(call.field("ReasonCode"));
            }
            if (!known) {
                return BankAnswers.error("E400021", "No reject reason " + call.field("ReasonCode"));
            }
            return status(data.submit("foreignTradeReceiptReject", call.body));
        });
    }

    /** The data file's foreign-trade receipts of the user's account that the id names. */
    private static java.util.List<JsonObject> receipts(BankData data, BankAnswers.Call call, String accountId) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        JsonObject account = BankData.findAccount(call.user(), accountId);
        if (account == null || !data.root().has("foreignTradeReceipts")) {
            return list;
        }
        for (JsonObject receipt : BankData.objects(data.root().getAsJsonArray("foreignTradeReceipts"))) {
            if (BankData.str(receipt, "account").equals(BankData.str(account, "account"))
                    && handling(data, BankData.str(receipt, "BankRefNo")) == null) {
                list.add(receipt);
            }
        }
        return list;
    }

    /** The data file's receipt of the user's account that the id names, with the bank reference; or null. */
    private static JsonObject receipt(BankData data, BankAnswers.Call call, String accountId, String bankRefNo) {
        for (JsonObject receipt : receipts(data, call, accountId)) {
            if (BankData.str(receipt, "BankRefNo").equals(bankRefNo)) {
                return receipt;
            }
        }
        return null;
    }

    /** The acceptance or rejection submitted for the receipt so far, or null while it waits for handling. */
    private static JsonObject handling(BankData data, String bankRefNo) {
        for (String kind : new String[] {"foreignTradeReceiptAccept", "foreignTradeReceiptReject"}) {
            for (JsonObject handled : data.submitted(kind)) {
                if (BankData.str(handled, "BankRefNo").equals(bankRefNo)) {
                    return handled;
                }
            }
        }
        return null;
    }

    /** The entries of the data file's foreign-trade table of that name ("docsrc" document types, "rejects" reasons). */
    private static JsonArray table(BankData data, String name) {
        JsonArray entries = new JsonArray();
        JsonObject tables = data.root().getAsJsonObject("foreignTradeTables");
        if (tables != null && tables.has(name)) {
            for (JsonObject row : BankData.objects(tables.getAsJsonArray(name))) {
                JsonObject entry = row.deepCopy();
                entry.addProperty("TableName", name);
                entries.add(entry);
            }
        }
        return entries;
    }

    /** The commissions of accepting the receipt (CommissionDataEntry rows), in the commission currency. */
    private static JsonArray commissions(BankData data, JsonObject receipt, String capitalCurrency, String commissionCurrency) {
        java.math.BigDecimal amount = BankData.dec(receipt, "Amount");
        String currency = BankData.str(receipt, "CurrencyCode");
        java.math.BigDecimal amountIls = amount.multiply(BankJobs.representativeRate(data, currency));
        java.math.BigDecimal commissionRate = BankJobs.representativeRate(data, commissionCurrency);
        JsonArray entries = new JsonArray();
        for (JsonObject rule : BankData.objects(data.root().getAsJsonArray("foreignTradeCommissions"))) {
            // The conversion commission is charged only when the receipt is credited in another currency.
            if (BankData.bool(rule, "conversion") && currency.equals(capitalCurrency)) {
                continue;
            }
            java.math.BigDecimal percent = BankData.dec(rule, "percent");
            java.math.BigDecimal ils = amountIls.multiply(percent).divide(java.math.BigDecimal.valueOf(100))
                    .max(BankData.dec(rule, "minIls")).min(BankData.dec(rule, "maxIls"));
            java.math.BigDecimal charged = ils.divide(commissionRate, 2, java.math.RoundingMode.HALF_UP);
            JsonObject entry = new JsonObject();
            entry.addProperty("CalcAmount", BankData.money(charged));
            entry.addProperty("CalcCurrency", commissionCurrency);
            entry.addProperty("CalcMethod", "P");
            entry.addProperty("ClacAmountIls", BankData.money(ils.setScale(2, java.math.RoundingMode.HALF_UP)));
            entry.addProperty("CommAmountMinRate", BankData.money(BankData.dec(rule, "minIls")));
            entry.addProperty("CommCalcRate", percent.toPlainString());
            entry.addProperty("CommisionDesc", BankData.str(rule, "desc"));
            entry.addProperty("CommissionId", BankData.str(rule, "id"));
            entry.addProperty("DiscountPercent", "0");
            entries.add(entry);
        }
        return entries;
    }

    /** The account block of a foreign-trade answer (AccountInfo, NewAccountInfo and its currency). */
    private static JsonObject tradeAccount(JsonObject account) {
        JsonObject entry = new JsonObject();
        entry.addProperty("AccountCurrencySymbol", BankData.str(account, "currency"));
        entry.add("AccountInfo", BankJobs.accountInfo(account));
        entry.add("NewAccountInfo", BankJobs.newAccountInfo(account));
        return entry;
    }

    /** A handled receipt's status: the time the bank took it (yyyyMMddHHmmss). */
    private static BankAnswers.Answer status(JsonObject handled) {
        JsonObject status = new JsonObject();
        status.addProperty("ServiceStatus", "OK");
        status.addProperty("TransactionTimeStamp", BankData.str(handled, "date") + BankData.str(handled, "time"));
        return ok(status);
    }

    /**
     * foreignTransfers/foreignTransferRateInfo (body TransferDetails: a quote for 100 in the credit currency): the
     * rates and amounts of a conversion simulation between the two accounts, with the quote's time.
     */
    private static BankAnswers.Answer rateInfo(BankData data, BankAnswers.Call call) {
        BankAnswers.Answer simulation = BankJobs.foreignConversion(data, call, true);
        JsonObject body = simulation.body.getAsJsonObject();
        if (!body.has("ForeignInternalTransfer")) {
            return simulation;
        }
        JsonObject rates = body.getAsJsonObject("ForeignInternalTransfer").getAsJsonObject("RatesAndAmountsBlock");
        JsonObject info = new JsonObject();
        info.addProperty("BonusPercentage", 0);
        info.addProperty("BonusType", "");
        info.add("ConvertedAmount", rates.get("ConvertedAmount"));
        info.add("TransferAmount", rates.get("InitialAmount"));
        info.add("InitialRate", rates.get("InitialRate"));
        info.add("FinalRate", rates.get("FinalRate"));
        info.add("DisplayInitialRate", rates.get("InitialRate"));
        info.add("DisplayFinalRate", rates.get("FinalRate"));
        info.addProperty("CreditCurrencySymbol", call.field("CreditCurrencySymbol"));
        String now = new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date());
        info.addProperty("QuoteDateTime", now);
        info.addProperty("QuoteTimeStamp", now);
        info.addProperty("TransactionOutput", "");
        return ok(wrap("ForeignTransferRateInfo", info));
    }

    /** The name of the data file's branch of the bank, or "". */
    private static String branchName(BankData data, String bank, String branch) {
        for (JsonObject entry : BankData.objects(data.root().getAsJsonArray("branches"))) {
            if (BankData.str(entry, "bank").equals(bank) && BankData.str(entry, "branch").equals(branch)) {
                return BankData.str(entry, "name");
            }
        }
        return "";
    }

    private static JsonObject activity(String code, String name) {
        JsonObject entry = new JsonObject();
        entry.addProperty("ActivityCode", code);
        entry.addProperty("ActivityName", name);
        entry.addProperty("ActivityDescription", name);
        entry.addProperty("ActivitySubscriptionStatus", "1");
        entry.addProperty("MarketingSiteLink", "");
        return entry;
    }
}
