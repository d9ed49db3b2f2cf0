/*
 * Stand-in for the bank's gateway server (not the bank's code): the foreign-currency answers (conversion, foreign
 * transfers, foreign-trade receipts) beyond those in BankJobs, computed from BankData and the request.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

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
        // TransferType: "N" those in Israeli banks, "F" those abroad), for the foreign transfers to other banks; a
        // beneficiary paid before carries that transfer's number (RecallNumber).
        answers.titan("foreignTransfers/foreignBeneficiaries", call -> {
            String bank = BankData.str(BankData.account(call.user(), call.param(0)), "bank");
            boolean abroad = "F".equals(call.query("TransferType"));
            JsonArray entries = new JsonArray();
            for (JsonObject beneficiary : BankData.objects(call.user().getAsJsonArray("foreignBeneficiaries"))) {
                String country = BankData.str(beneficiary, "country");
                if (!BankData.str(beneficiary, "bank").equals(bank) && abroad != "IL".equals(country)) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("BeneficiaryAccount", BankData.str(beneficiary, "account"));
                    entry.addProperty("BeneficiaryBankCity", BankData.str(beneficiary, "bankCity"));
                    entry.addProperty("BeneficiaryBankCountry", country);
                    entry.addProperty("BeneficiaryBankName", beneficiary.has("bankName") ? BankData.str(beneficiary, "bankName")
                            : BankJobs.bankName(data, BankData.str(beneficiary, "bank")));
                    entry.addProperty("BeneficiaryName", BankData.str(beneficiary, "name"));
                    entry.addProperty("RecallDate", BankData.str(beneficiary, "recallDate"));
                    entry.addProperty("RecallNumber", BankData.str(beneficiary, "recallNumber"));
                    entries.add(entry);
                }
            }
            return ok(wrap("ForeignBeneficiaries", wrap("ForeignBeneficiariesBlock", wrap("ForeignBeneficiaryEntry", entries))));
        });

        // The details of the earlier transfer to a beneficiary (body TransferDisplayParams: TransNum, its RecallNumber):
        // the beneficiary, its account and its bank, as they were sent.
        answers.titan("foreignTransfers/bsForeignTransferDisplay", call -> {
            for (JsonObject beneficiary : BankData.objects(call.user().getAsJsonArray("foreignBeneficiaries"))) {
                if (beneficiary.has("recallNumber") && BankData.str(beneficiary, "recallNumber").equals(call.field("TransNum"))) {
                    String country = BankData.str(beneficiary, "country");
                    JsonObject transfer = new JsonObject();
                    transfer.addProperty("TransNum", call.field("TransNum"));
                    transfer.addProperty("TransferType", "IL".equals(country) ? "N" : "F");
                    transfer.addProperty("BeneficieryName", BankData.str(beneficiary, "name"));
                    transfer.addProperty("BeneficiaryType", BankData.str(beneficiary, "type"));
                    transfer.addProperty("BeneficieryStatusCode", BankData.str(beneficiary, "status"));
                    transfer.addProperty("BeneficieryStateCode", country);
                    transfer.addProperty("BeneficieryStateName", countryName(data, country));
                    transfer.addProperty("BeneficieryCity", BankData.str(beneficiary, "city"));
                    transfer.addProperty("BeneficieryStreet", BankData.str(beneficiary, "street"));
                    transfer.addProperty("BeneficieryAccount", BankData.str(beneficiary, "account"));
                    transfer.addProperty("BeneficieryIBAN", BankData.str(beneficiary, "iban"));
                    transfer.addProperty("BeneficieryBankSwift", BankData.str(beneficiary, "swift"));
                    transfer.addProperty("BeneficieryBankName", BankData.str(beneficiary, "bankName"));
                    transfer.addProperty("BeneficieryBankCity", BankData.str(beneficiary, "bankCity"));
                    transfer.addProperty("BeneficieryBankStateCode", country);
                    transfer.addProperty("BeneficieryBankStateName", countryName(data, country));
                    transfer.addProperty("CreditCurrency", BankData.str(beneficiary, "currency"));
                    transfer.addProperty("OwnAccount", "N");
                    return ok(wrap("ForeignTransfer", transfer));
                }
            }
            return BankAnswers.error("E404003", "No transfer " + call.field("TransNum"));
        });

        // The countries a foreign-transfer beneficiary may live in, from the data file.
        answers.titan("foreignTransfers/foreignCountriesInquiry", call -> {
            JsonObject inquiry = new JsonObject();
            inquiry.add("CountryEntry", data.root().getAsJsonArray("foreignCountries").deepCopy());
            return ok(wrap("ForeignCountriesInquiry", inquiry));
        });

        // A bank code's details (path: its type, the code, the bank's country). "swift" and "ClearingHouse" (a national
        // bank code): the data file's foreign bank of that code in the country, if there is one. "Iban": valid when its
        // check digits are (ISO 13616: the number read with the country and check digits moved to its end, mod 97, is
        // 1); an Israeli IBAN gives its bank, branch and account, another the foreign bank its bank code starts.
        answers.titan("foreignTransfers/foreignCodeInquiry", call -> {
            String type = call.param(0);
            String code = call.param(1);
            String country = call.param(2);
            if (!"Iban".equalsIgnoreCase(type)) {
                boolean swift = "swift".equalsIgnoreCase(type);
                JsonObject bank = null;
                for (JsonObject entry : BankData.objects(data.root().getAsJsonArray("foreignBanks"))) {
                    if ((country == null || BankData.str(entry, "country").equals(country))
                            && BankData.str(entry, swift ? "swift" : "natId").equalsIgnoreCase(code)) {
                        bank = entry;
                    }
                }
                JsonObject inquiry = foreignBank(bank);
                inquiry.addProperty("ValidSwift", swift && bank != null ? "True" : "False");
                inquiry.addProperty("ValidNatlID", !swift && bank != null ? "True" : "False");
                return ok(wrap("ForeignCodeInquiry", inquiry));
            }
            StringBuilder digits = new StringBuilder();
            for (char c : (code.substring(4) + code.substring(0, 4)).toCharArray()) {
                digits.append(Character.digit(c, 36));
            }
            boolean valid = new java.math.BigInteger(digits.toString()).mod(java.math.BigInteger.valueOf(97)).intValue() == 1;
            if (!code.startsWith("IL")) {
                JsonObject bank = null;
                for (JsonObject entry : BankData.objects(data.root().getAsJsonArray("foreignBanks"))) {
                    if (BankData.str(entry, "country").equals(code.substring(0, 2)) && (code.substring(4).startsWith(BankData.str(entry, "natId"))
                            || BankData.str(entry, "swift").startsWith(code.substring(4, 8)))) {
                        bank = entry;
                    }
                }
                JsonObject inquiry = foreignBank(bank);
                inquiry.addProperty("ValidIBAN", valid ? "True" : "False");
                return ok(wrap("ForeignCodeInquiry", inquiry));
            }
            String bank = code.substring(4, 7).replaceFirst("^0+", "");
            String branch = code.substring(7, 10);
            if (!valid || BankJobs.bankName(data, bank).isEmpty()) {
                return BankAnswers.error("E400010", "No account for IBAN " + code);
            }
            JsonObject inquiry = new JsonObject();
            inquiry.addProperty("AccountNumber", code.substring(10));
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

        // The bank codes a transfer abroad asks for (path: the currency, the beneficiary bank's country): the data
        // file's row for the country, else its row for the others.
        answers.titan("foreignTransfers/foreignTransferFieldSetup", call -> {
            JsonObject setup = null;
            for (JsonObject row : BankData.objects(data.root().getAsJsonArray("foreignTransferFieldSetup"))) {
                if (BankData.str(row, "country").equals(call.param(1)) || setup == null && BankData.str(row, "country").isEmpty()) {
                    setup = row;
                }
            }
            JsonObject block = setup.deepCopy();
            block.remove("country");
            JsonArray blocks = new JsonArray();
            blocks.add(block);
            return ok(wrap("ForeignTransferFieldSetup", wrap("FieldSetupBlockList", blocks)));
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

        // The purposes a foreign transfer may have (body ForeignPurposesParams): the data file's categories for its
        // TransferType (N to an Israeli bank, F abroad).
        answers.titan("foreignTransfers/purposeInquiry", call -> {
            String type = call.field("TransferType") != null ? call.field("TransferType") : call.query("TransferType");
            JsonArray categories = new JsonArray();
            for (JsonObject category : BankData.objects(data.root().getAsJsonArray("foreignTransferPurposes"))) {
                if (type == null || BankData.str(category, "transferTypes").contains(type)) {
                    JsonObject entry = category.deepCopy();
                    entry.remove("transferTypes");
                    categories.add(entry);
                }
            }
            return ok(wrap("ForeignTransferPurposeInquiry", wrap("CategoryBlock", categories)));
        });

        // The note lines a foreign transfer carries (body ForeignCommentsParams): those the data file asks for in the
        // beneficiary's country (BeneficiaryState), else its lines for the other countries.
        answers.titan("foreignTransfers/foreignTransferComments", call -> {
            String country = call.field("BeneficiaryState") == null ? "" : call.field("BeneficiaryState");
            JsonObject lines = null;
            for (JsonObject rule : BankData.objects(data.root().getAsJsonArray("foreignTransferComments"))) {
                if (BankData.str(rule, "country").equals(country) || lines == null && BankData.str(rule, "country").isEmpty()) {
                    lines = rule;
                }
            }
            JsonObject comments = lines.deepCopy();
            comments.remove("country");
            return ok(wrap("ForeignTransferComments", comments));
        });

        answers.titan("foreignTransfers/bsForeignTransferSimulation", call -> foreignTransfer(data, call, true));
        answers.titan("foreignTransfers/bsForeignTransferExecution", call -> foreignTransfer(data, call, false));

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

        // The foreign-trade tables; "currencies" lists the currencies of the data file's rates.
        answers.titan("valreRo/table", call -> {
            JsonArray entries = new JsonArray();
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
    }

    /**
     * foreignTransfers/bsForeignTransferSimulation and bsForeignTransferExecution (body ForeignTransferSimulationParams):
     * a transfer of TransferAmount in CurrencyCode to another bank, from LinkedAccountNumber (else AccountNumber).
     * The debit account pays in its own currency, buying the transfer's at the representative rates with the bank's
     * 1.5% spread when they differ. The bank's fee (foreignTransferFee, in the debited currency) comes out of the
     * transfer when BeneficiaryPayCommission is Y, else off CommissionAccount. The debit with its fee must be within
     * what the account may transfer. The execution books both and keeps the transfer ("foreignTransfer").
     */
    private static BankAnswers.Answer foreignTransfer(BankData data, BankAnswers.Call call, boolean simulation) {
        JsonObject user = call.user();
        String linked = call.field("LinkedAccountNumber");
        JsonObject debit = BankData.account(user, linked == null || linked.isEmpty() ? call.field("AccountNumber") : linked);
        String debitCurrency = BankData.str(debit, "currency");
        String currency = call.field("CurrencyCode") == null ? debitCurrency : call.field("CurrencyCode");
        BigDecimal amount = BankData.dec(call.field("TransferAmount"), BigDecimal.ZERO);
        if (amount.signum() <= 0) {
            return BankAnswers.error("E200010", "Please enter an amount to transfer.");
        }
        BigDecimal rate = BigDecimal.ONE;
        if (!debitCurrency.equalsIgnoreCase(currency)) {
            rate = shekels(data, currency).multiply(new BigDecimal("1.015")).divide(shekels(data, debitCurrency), 6, RoundingMode.HALF_UP);
        }
        BigDecimal debitAmount = amount.multiply(rate).setScale(2, RoundingMode.HALF_UP);
        JsonObject fees = data.root().getAsJsonObject("foreignTransferFee");
        BigDecimal fee = debitAmount.multiply(BankData.dec(fees, "percent")).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)
                .max(BankData.dec(fees, "minimum")).min(BankData.dec(fees, "maximum")).setScale(2, RoundingMode.HALF_UP);
        JsonObject feeAccount = "Y".equals(call.field("BeneficiaryPayCommission")) ? debit : BankData.findAccount(user, call.field("CommissionAccount"));
        if (feeAccount == null) {
            feeAccount = debit;
        }
        BigDecimal bill = "Y".equals(call.field("BeneficiaryPayCommission")) || feeAccount != debit ? debitAmount : debitAmount.add(fee);
        BigDecimal max = BankJobs.maxTransfer(debit);
        if (bill.compareTo(max) > 0) {
            return BankAnswers.error("E200011", "The amount is more than the " + BankData.money(max) + " " + debitCurrency
                    + " allowed for this transfer.");
        }
        String name = call.field("BeneficiaryName");
        String reference = "";
        if (!simulation) {
            JsonObject submitted = call.body.deepCopy();
            submitted.addProperty("debitAmount", debitAmount);
            submitted.addProperty("fee", fee);
            reference = BankData.str(data.submit("foreignTransfer", submitted), "reference");
            data.book(debit, bill.negate(), "Foreign transfer to " + name, "519", reference);
            if (feeAccount != debit) {
                BigDecimal feeThere = fee.multiply(shekels(data, debitCurrency)).divide(shekels(data, BankData.str(feeAccount, "currency")), 2, RoundingMode.HALF_UP);
                data.book(feeAccount, feeThere.negate(), "Foreign transfer fee", "125", reference);
            }
        }
        String bank = call.field("IsraeliBankID");
        JsonObject transfer = new JsonObject();
        transfer.addProperty("TransferType", call.field("TransferType"));
        transfer.addProperty("TransferAmount", amount);
        transfer.addProperty("CreditCurrency", currency);
        transfer.addProperty("Amount", debitAmount);
        transfer.addProperty("DebAccount", debitCurrency);
        transfer.addProperty("DebAccountFCC", BankData.str(debit, "account"));
        transfer.addProperty("BillAmount", bill);
        transfer.addProperty("QuoteRate", rate);
        transfer.addProperty("ClientDiscount", BigDecimal.ZERO);
        transfer.addProperty("RateAfterDiscount", rate);
        transfer.addProperty("ForeignExpences", call.field("ForeignCommission"));
        transfer.addProperty("ForeignCommissionSwitch", "N");
        transfer.addProperty("IsWF", "N");
        transfer.addProperty("CryptoFlag", "N");
        transfer.addProperty("OwnAccount", call.field("OwnAccount"));
        transfer.addProperty("BeneficieryName", name);
        transfer.addProperty("BeneficiaryType", call.field("BeneficiaryType"));
        transfer.addProperty("BeneficieryStatusCode", call.field("BeneficiaryStatus"));
        transfer.addProperty("BeneficieryStateCode", call.field("BeneficiaryCountry"));
        transfer.addProperty("BeneficieryCity", call.field("BeneficiaryCity"));
        transfer.addProperty("BeneficieryStreet", call.field("BeneficiaryStreet"));
        transfer.addProperty("BeneficieryIBAN", call.field("BeneficiaryIBAN"));
        transfer.addProperty("BeneficieryAccount", call.field("BeneficiaryAccountNumber"));
        transfer.addProperty("BeneficieryBankSwift", call.field("BeneficiaryBankSWIFT"));
        transfer.addProperty("BeneficiaryBankNatID", call.field("BeneficiaryBankNATID"));
        transfer.addProperty("BeneficieryBankName", call.field("BeneficiaryBankName"));
        transfer.addProperty("LocalBankCode", bank);
        transfer.addProperty("LocalBankName", bank == null ? null : BankJobs.bankName(data, bank));
        transfer.addProperty("LocalBranchCode", call.field("IsraelBranchID"));
        transfer.addProperty("LocalBranchName", bank == null ? null : branchName(data, bank, call.field("IsraelBranchID")));
        transfer.addProperty("TaxIndication", call.field("TaxStatus"));
        transfer.addProperty("OrderDate", BankData.today());
        transfer.addProperty("ValueDate", java.time.LocalDate.now().toString());
        transfer.addProperty("MaxAmountAllowedForThisTransfer", max);
        transfer.addProperty("UrnCommision", simulation ? "C" + System.nanoTime() : call.field("UrnCommision"));
        transfer.addProperty("UrnConversion", simulation ? "X" + System.nanoTime() : call.field("UrnConversion"));
        transfer.addProperty("TransNum", reference);
        transfer.addProperty("TransactionNumber", reference);
        transfer.addProperty("TransactionTimeStamp", new java.text.SimpleDateFormat("yyyy-MM-dd-HH.mm.ss.SSSS").format(new java.util.Date()));
        JsonArray lines = new JsonArray();
        lines.add(wrap("SolbelioTextLine", new com.google.gson.JsonPrimitive("Transfer of " + BankData.money(amount) + " " + currency + " to " + name
                + ": " + BankData.money(debitAmount) + " " + debitCurrency + " and a fee of " + BankData.money(fee) + " " + debitCurrency)));
        JsonObject solbelio = new JsonObject();
        solbelio.addProperty("URNFlag", "1");
        solbelio.addProperty("URN", call.field("URN") == null ? "" : call.field("URN"));
        solbelio.add("SolbelioTextBlockList", wrap("SolbelioTextList", lines));
        solbelio.add("SolbelioFooterBlockList", wrap("SolbelioFooterList", new JsonArray()));
        transfer.add("SolbelioModeInfo", solbelio);
        return ok(wrap("ForeignTransfer", transfer));
    }

    /** Shekels for one unit of the currency, at the data file's representative rate. */
    private static BigDecimal shekels(BankData data, String currency) {
        return "ILS".equalsIgnoreCase(currency) ? BigDecimal.ONE : BankJobs.representativeRate(data, currency);
    }

    /** The data file's foreign-trade receipts of the user's account that the id names. */
    private static java.util.List<JsonObject> receipts(BankData data, BankAnswers.Call call, String accountId) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        JsonObject account = BankData.findAccount(call.user(), accountId);
        if (account == null || !data.root().has("foreignTradeReceipts")) {
            return list;
        }
        for (JsonObject receipt : BankData.objects(data.root().getAsJsonArray("foreignTradeReceipts"))) {
            if (BankData.str(receipt, "account").equals(BankData.str(account, "account"))) {
                list.add(receipt);
            }
        }
        return list;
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

    /** A code inquiry's details of the data file's foreign bank (all empty without one), its validity flags false. */
    private static JsonObject foreignBank(JsonObject bank) {
        JsonObject inquiry = new JsonObject();
        inquiry.addProperty("AccountNumber", "");
        inquiry.addProperty("BankCode", bank == null ? "" : BankData.str(bank, "natId"));
        inquiry.addProperty("BankName", bank == null ? "" : BankData.str(bank, "name"));
        inquiry.addProperty("BranchCode", "");
        inquiry.addProperty("BranchName", "");
        inquiry.addProperty("SwiftCode", bank == null ? "" : BankData.str(bank, "swift"));
        inquiry.addProperty("NatlIDCode", bank == null ? "" : BankData.str(bank, "natId"));
        inquiry.addProperty("City", bank == null ? "" : BankData.str(bank, "city"));
        inquiry.addProperty("Street", bank == null ? "" : BankData.str(bank, "street"));
        inquiry.addProperty("ValidIBAN", "False");
        inquiry.addProperty("ValidNatlID", "False");
        inquiry.addProperty("ValidSwift", "False");
        return inquiry;
    }

    /** The data file's name of the country, or "". */
    private static String countryName(BankData data, String code) {
        for (JsonObject country : BankData.objects(data.root().getAsJsonArray("foreignCountries"))) {
            if (BankData.str(country, "Code").equals(code)) {
                return BankData.str(country, "Description");
            }
        }
        return "";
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
