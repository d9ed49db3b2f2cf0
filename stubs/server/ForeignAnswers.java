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

    private static BankAnswers.Answer createForeignAccount(BankData data, BankAnswers.Call call, boolean execute) {
        JsonObject user = call.user();
        JsonObject main = BankData.account(user, call.field("AccountNumber"));
        JsonObject company = BankData.companyOf(user, main);
        JsonObject product = data.root().getAsJsonObject("foreignAccountProduct");
        String currency = call.field("CurrencyCode") == null ? "" : call.field("CurrencyCode");
        JsonObject rate = null;
        for (JsonObject r : BankData.objects(data.root().getAsJsonArray("currencyRates"))) {
            rate = BankData.str(r, "CurrencyName").equals(currency) ? r : rate;
        }
        if (!BankData.bool(company, "createForeignAccounts") || rate == null) {
            return BankAnswers.error("E210020", "An account in " + currency + " cannot be opened in the app.");
        }
        for (JsonObject account : BankData.objects(company.getAsJsonArray("accounts"))) {
            if (BankData.str(account, "currency").equals(currency)) {
                return BankAnswers.error("E210021", "The company has an account in " + currency + ": " + BankData.str(account, "account") + ".");
            }
        }
        if (execute && !BankData.str(product, "product").equals(call.field("SubProduct"))) {
            return BankAnswers.error("E210022", "The account's product is " + BankData.str(product, "product") + ".");
        }
        String currencyName = rate.getAsJsonObject("names").get("en").getAsString();
        JsonObject opened = new JsonObject();
        String reference = "";
        if (execute) {
            long number = 0;
            for (JsonObject account : BankData.objects(company.getAsJsonArray("accounts"))) {
                number = Math.max(number, Long.parseLong(BankData.str(account, "account")));
            }
            String[] copied = {"bank", "branch", "name", "category", "handlingBranchName", "signatures"};
            for (String key : copied) {
                opened.add(key, main.get(key));
            }
            opened.addProperty("account", String.valueOf(number + 10));
            opened.addProperty("controlDigits", String.format("%02d", (number + 10) % 97));
            opened.addProperty("currency", currency);
            opened.addProperty("currencyName", currencyName);
            opened.addProperty("nickName", "");
            opened.addProperty("type", BankData.str(product, "product"));
            opened.addProperty("openDate", BankData.today());
            opened.addProperty("status", "A");
            for (String key : new String[] {"balance", "limit", "autoOverdraft", "withheld", "securities", "guarantees"}) {
                opened.addProperty(key, 0);
            }
            for (String key : new String[] {"transactions", "futureTransactions", "deposits", "loans", "cards"}) {
                opened.add(key, new JsonArray());
            }
            company.getAsJsonArray("accounts").add(opened);
            reference = BankData.str(data.submit("foreignAccount", call.body), "reference");
        }
        JsonArray lines = new JsonArray();
        lines.add(wrap("SolbelioTextLine", new com.google.gson.JsonPrimitive("A " + currencyName + " " + BankData.str(product, "desc").toLowerCase()
                + " is opened in branch " + BankData.str(main, "branch") + " for " + BankData.str(main, "name") + ", linked to account "
                + BankData.str(main, "account") + (execute ? ": account " + BankData.str(opened, "account") + "." : "."))));
        lines.add(wrap("SolbelioTextLine", new com.google.gson.JsonPrimitive("Tariff track: " + BankData.str(product, "tariffTrack") + ".")));
        JsonObject solbelio = new JsonObject();
        solbelio.addProperty("URNFlag", "1");
        solbelio.addProperty("URN", "");
        solbelio.addProperty("SolbelioReturnCode", "0");
        solbelio.addProperty("SolbelioNumberOfLines", String.valueOf(lines.size()));
        solbelio.addProperty("SolbelioFooterNumberOfLines", "0");
        solbelio.add("SolbelioTextBlockList", wrap("SolbelioTextList", lines));
        solbelio.add("SolbelioFooterBlockList", wrap("SolbelioFooterList", new JsonArray()));
        JsonObject created = new JsonObject();
        created.addProperty("AccountTrackTaarif", BankData.str(product, "tariffTrack"));
        created.addProperty("AccountTrackTaarifURL", BankData.str(product, "tariffUrl"));
        created.addProperty("Date", BankData.today());
        created.addProperty("Time", new java.text.SimpleDateFormat("HHmmss").format(new java.util.Date()));
        created.add("SolbelioModeInfo", solbelio);
        created.addProperty("NewAccBank", BankData.str(main, "bank"));
        created.addProperty("NewAccBranch", BankData.str(main, "branch"));
        created.addProperty("NewAccCurrency", currency);
        created.addProperty("NewAccCurrencyDesc", currencyName);
        created.addProperty("NewAccDigits", BankData.str(opened, "controlDigits"));
        created.addProperty("NewAccIban", execute ? TransferAnswers.iban(BankData.str(main, "bank"), BankData.str(main, "branch"), BankData.str(opened, "account")) : "");
        created.addProperty("NewAccNumber", BankData.str(opened, "account"));
        created.addProperty("NewAccProd", BankData.str(product, "product"));
        created.addProperty("NewAccProdDesc", BankData.str(product, "desc"));
        created.addProperty("NewAccProdFamDesc", BankData.str(product, "familyDesc"));
        created.addProperty("NewAccProdFamily", BankData.str(product, "family"));
        created.addProperty("RefNumber", reference);
        return ok(wrap("CreateForeignAccount", created));
    }

    /** The last document of the type (query DocCode) kept for the account's receipt (query BankRefNo) and not deleted. */
    private static JsonObject document(BankData data, BankAnswers.Call call) {
        if (receipt(data, call, call.query("AccountNumber"), call.query("BankRefNo")) == null) {
            return null;
        }
        JsonObject found = null;
        for (JsonObject document : data.submitted("foreignTradeDocument")) {
            if (BankData.str(document, "BankRefNo").equals(call.query("BankRefNo")) && !document.has("deleted")
                    && BankData.str(document, "DocumentType").equals(call.query("DocCode"))) {
                found = document;
            }
        }
        return found;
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

        // Whether the account's company may open foreign-currency accounts in the app (the data file's company
        // createForeignAccounts), and how many signatures its actions need.
        answers.titan("foreign/bsCreateForeignAccountPermissions", call -> {
            JsonObject account = BankData.account(call.user(), call.param(0));
            boolean single = !account.has("signatures") || account.get("signatures").getAsInt() <= 1;
            JsonObject permissions = new JsonObject();
            permissions.addProperty("PermissionForCreate", BankData.bool(BankData.companyOf(call.user(), account), "createForeignAccounts") ? "Y" : "N");
            permissions.addProperty("BusinessDayFlag", "Y");
            permissions.addProperty("IsCompany", "Y");
            permissions.addProperty("IsCompanyWF", single ? "N" : "Y");
            permissions.addProperty("SingleOwnerFlag", "N");
            permissions.addProperty("SingleSignatureFlag", single ? "Y" : "N");
            permissions.addProperty("AccountTrack", "");
            permissions.addProperty("AccountTrackTaarif", "");
            permissions.addProperty("AccountTrackTaarifURL", "");
            return ok(wrap("CreateForeignAccountPermissions", permissions));
        });

        // A new foreign-currency account (body CreateForeignAccountParams: the main account, the currency, and in the
        // execution the product its simulation offered) in the data file's foreignAccountProduct, linked to the main
        // account: the simulation tells its terms, the execution opens it in the main account's company.
        answers.titan("foreign/bsCreateForeignAccountSimulation", call -> createForeignAccount(data, call, false));
        answers.titan("foreign/bsCreateForeignAccountExecution", call -> createForeignAccount(data, call, true));

        answers.titan("foreignTransfers/foreignTransferRateInfo", call -> rateInfo(data, call));

        // The bank's currencies (those of the data file's rates), one LanguageEntry a language of their names (Hebrew,
        // then English): the numeric id, the ISO code as symbol and short name, and the long name.
        answers.titan("foreign/currencyListQuery", call -> {
            java.util.Map<String, JsonArray> byLanguage = new java.util.LinkedHashMap<>();
            for (JsonObject rate : BankData.objects(data.root().getAsJsonArray("currencyRates"))) {
                for (java.util.Map.Entry<String, com.google.gson.JsonElement> name : rate.getAsJsonObject("names").entrySet()) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("ResponseCurrencyID", Integer.parseInt(BankData.str(rate, "CurrencyID")));
                    entry.addProperty("CurrencySymbol", BankData.str(rate, "CurrencyName"));
                    entry.addProperty("CurrencyShortName", BankData.str(rate, "CurrencyName"));
                    entry.addProperty("CurrencyLongName", name.getValue().getAsString());
                    entry.addProperty("CurrencyWavFile", "");
                    byLanguage.computeIfAbsent(name.getKey(), language -> new JsonArray()).add(entry);
                }
            }
            JsonArray languages = new JsonArray();
            for (JsonArray currencies : byLanguage.values()) {
                languages.add(wrap("CurrencyEntry", currencies));
            }
            return ok(wrap("CurrencyListQuery", wrap("LanguageEntry", languages)));
        });

        // A foreign-currency account's transactions (query ForeignAccountID; path: the retrieval, forHomePage or
        // ForeignByDate with FromDate and ToDate), as the current account's are listed.
        answers.titan("foreignLastTransactions/transactions", call -> {
            JsonObject account = BankData.account(call.user(), call.query("ForeignAccountID"));
            JsonObject transactions = BankJobs.lastTransactions(account, call);
            JsonObject currency = new JsonObject();
            currency.addProperty("C", BankData.str(account, "currency"));
            currency.addProperty("Value", BankData.str(account, "currencyName"));
            transactions.getAsJsonObject("CurrentAccountInfo").add("AccountCurrencyDescription", currency);
            return ok(wrap("FALastTransactions", transactions));
        });

        // A linked foreign-currency account's details (body LinkedAccountRequest: LinkedCAAccountID, its bank and
        // branch) with its IBAN.
        answers.titan("foreign/accountInfo", call -> {
            JsonObject account = BankData.findAccount(call.user(), call.field("LinkedCAAccountID"));
            if (account == null) {
                return BankAnswers.error("E404005", "No account " + call.field("LinkedCAAccountID"));
            }
            BigDecimal balance = BankData.dec(account, "balance");
            JsonObject info = new JsonObject();
            info.addProperty("AccountAutomaticAuthorizedOverdraft", BankData.dec(account, "autoOverdraft").intValue());
            info.addProperty("AccountAvailableBalance", balance.add(BankData.dec(account, "limit")).subtract(BankData.dec(account, "withheld")));
            info.addProperty("AccountBalance", balance);
            info.addProperty("AccountCurrencyCode", BankData.str(account, "currency"));
            info.addProperty("AccountLimit", BankData.dec(account, "limit").intValue());
            info.addProperty("AccountName", BankData.str(account, "name"));
            info.addProperty("AccountStatusCode", BankData.str(account, "status"));
            info.addProperty("AccountWithheldBalance", BankData.dec(account, "withheld").intValue());
            info.addProperty("HandlingBranchID", BankData.str(account, "branch"));
            info.addProperty("HandlingBranchName", BankData.str(account, "handlingBranchName"));
            info.addProperty("IBAN", TransferAnswers.iban(BankData.str(account, "bank"), BankData.str(account, "branch"), BankData.str(account, "account")));
            info.addProperty("PrivateBusinessFlag", "B");
            info.addProperty("TotalAccountLimit", BankData.dec(account, "limit").intValue());
            return ok(wrap("ForeignAccountInfo", info));
        });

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
            JsonArray blocks = new JsonArray();
            blocks.add(countryRow(data, "foreignTransferFieldSetup", call.param(1)));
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
            return ok(wrap("ForeignTransferComments", countryRow(data, "foreignTransferComments", country)));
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
                if (BankData.str(document, "BankRefNo").equals(call.query("BankRefNo")) && !document.has("deleted")) {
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

        // A document uploaded for a receipt (query AccountNumber, BankRefNo, DocCode: its type), with its file in base64.
        answers.titan("valreRo/order/documentContent", call -> {
            JsonObject document = document(data, call);
            if (document == null) {
                return BankAnswers.error("E404004", "No document " + call.query("DocCode") + " for " + call.query("BankRefNo"));
            }
            String name = BankData.str(document, "DocumentFileName");
            JsonObject entry = new JsonObject();
            entry.addProperty("BankDealNo", call.query("BankRefNo"));
            entry.addProperty("DocRemarks", BankData.str(document, "Comment"));
            entry.addProperty("FileContent", BankData.str(document, "DocumentFile"));
            entry.addProperty("FileExtention", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "");
            entry.addProperty("FileName", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
            entry.addProperty("Lib", "");
            entry.addProperty("OrderNo", "0");
            entry.addProperty("OrderType", "");
            entry.addProperty("Query", "");
            return ok(wrap("DocumentEntry", entry));
        });

        // The same document deleted (query AccountNumber, OrderNumber, DocCode, BankRefNo): no longer listed.
        answers.titan("valreRo/order/deleteDocument", call -> {
            JsonObject document = document(data, call);
            if (document == null) {
                return BankAnswers.error("E404004", "No document " + call.query("DocCode") + " for " + call.query("BankRefNo"));
            }
            document.addProperty("deleted", true);
            JsonObject result = new JsonObject();
            result.addProperty("ErrorDesc", "");
            result.addProperty("Information", "Document " + BankData.str(document, "DocumentFileName") + " deleted");
            result.addProperty("OrderNumber", Integer.parseInt(call.query("OrderNumber") == null ? "0" : call.query("OrderNumber")));
            result.addProperty("RetCode", "0");
            return ok(wrap("DocumentResult", result));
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
        transfer.addProperty("ValueDate", java.time.LocalDate.parse(BankData.today(), java.time.format.DateTimeFormatter.BASIC_ISO_DATE).toString());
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

    /** A copy of the data file's row of the list for the country, else of its row for the other countries (no country), without the country. */
    private static JsonObject countryRow(BankData data, String list, String country) {
        JsonObject found = null;
        for (JsonObject row : BankData.objects(data.root().getAsJsonArray(list))) {
            if (BankData.str(row, "country").equals(country) || found == null && BankData.str(row, "country").isEmpty()) {
                found = row;
            }
        }
        JsonObject copy = found.deepCopy();
        copy.remove("country");
        return copy;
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
    static String branchName(BankData data, String bank, String branch) {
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
