/*
 * Stand-in for the bank's gateway server (not the bank's code): the answers of the menus' screens outside the worlds'
 * own lobbies: the deposit statement (QuadeDex) of the current-account world and a cash deposit's details, computed
 * from BankData's "quadeDexDeclarations" entries and the request's account, dates and envelope; and my profile's: the
 * signing availability and SMS alerts of an account that needs more than one signature, the cancelling of the user's
 * cellular token (web actions), the accounts' IBANs, nicknames and notes, and the default account.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.BankAnswers.ok;
import static server.BankAnswers.wrap;
import static server.BankData.objects;
import static server.BankData.str;

final class MenuAnswers {

    private MenuAnswers() {
    }

    static void register(BankAnswers answers, BankData data) {
        registerProfile(answers, data);
        // The deposit statement: the account's declared deposits between the dates (by deposit date), and the statuses
        // they carry, the search's status lists (descriptions and codes at the same index).
        answers.titan("businessCase/customer/viewQuadeDex", call -> {
            JsonObject account = BankData.account(call.user(), call.field("AccountNumber"));
            String from = BankJobs.normalizeDate(call.field("FromDate"), "00000000");
            String to = BankJobs.normalizeDate(call.field("ToDate"), "99999999");
            JsonArray entries = new JsonArray();
            List<String> codes = new ArrayList<>();
            JsonArray codeList = new JsonArray();
            JsonArray descriptionList = new JsonArray();
            for (JsonObject declaration : objects(data.root().getAsJsonArray("quadeDexDeclarations"))) {
                String date = str(declaration, "depositDate");
                if (!str(declaration, "account").equals(str(account, "account")) || date.compareTo(from) < 0 || date.compareTo(to) > 0) {
                    continue;
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("AccountNum", str(account, "account"));
                entry.addProperty("CreateDate", str(declaration, "createDate"));
                entry.addProperty("CreateTime", str(declaration, "createTime"));
                entry.addProperty("DeclarationAmount", declaration.get("amount").getAsDouble());
                entry.addProperty("DeclarationStatusCode", str(declaration, "statusCode"));
                entry.addProperty("DeclarationStatusDescription", str(declaration, "status"));
                entry.addProperty("DepositDate", date);
                entry.addProperty("ReportDate", str(declaration, "reportDate"));
                entry.addProperty("EnvelopeNum", declaration.get("envelope").getAsInt());
                entry.addProperty("DeclaresFirstName", str(declaration, "firstName"));
                entry.addProperty("DeclaresLastName", str(declaration, "lastName"));
                entry.addProperty("Barcode", str(declaration, "barcode"));
                entry.addProperty("RecordType", str(declaration, "recordType"));
                entry.addProperty("DepositNumber", str(declaration, "depositNumber"));
                entry.addProperty("BranchReport", str(declaration, "branchReport"));
                // Cash: the count of each banknote and coin, the quantity their sum; other deposits give their count.
                int quantity = declaration.has("quantity") ? declaration.get("quantity").getAsInt() : 0;
                if (declaration.has("items")) {
                    for (Map.Entry<String, JsonElement> item : declaration.getAsJsonObject("items").entrySet()) {
                        entry.addProperty(item.getKey(), item.getValue().getAsInt());
                        quantity += item.getValue().getAsInt();
                    }
                    entry.addProperty("ActualBillQuantity", String.valueOf(quantity));
                    entry.addProperty("ActualBillAmount", String.valueOf(declaration.get("amount").getAsDouble()));
                }
                entry.addProperty("DeclarationQuantity", (double) quantity);
                entries.add(entry);
                if (!codes.contains(str(declaration, "statusCode"))) {
                    codes.add(str(declaration, "statusCode"));
                    codeList.add(str(declaration, "statusCode"));
                    descriptionList.add(str(declaration, "status"));
                }
            }
            JsonObject block = new JsonObject();
            block.add("BusinessCaseViewQuadeDexEntry", entries);
            block.add("DeclarationStatusDescriptionList", descriptionList);
            block.add("DeclarationStatusCodeList", codeList);
            return ok(wrap("BusinessCaseViewQuadeDex", wrap("BusinessCaseViewQuadeDexBlock", block)));
        });
        // A cash deposit's details: each banknote and coin as declared and as the bank counted it, their differences and totals.
        answers.titan("businessCase/customer/viewDeclarationDetails", call -> {
            JsonObject account = BankData.account(call.user(), call.field("AccountNumber"));
            JsonObject declaration = null;
            for (JsonObject candidate : objects(data.root().getAsJsonArray("quadeDexDeclarations"))) {
                if (str(candidate, "account").equals(str(account, "account")) && str(candidate, "envelope").equals(call.field("EnvelopeNum"))) {
                    declaration = candidate;
                }
            }
            if (declaration == null || !declaration.has("items")) {
                return BankAnswers.error("E404010", "No such declaration");
            }
            JsonObject response = new JsonObject();
            response.addProperty("DeclaresFirstName", str(declaration, "firstName"));
            response.addProperty("DeclaresLastName", str(declaration, "lastName"));
            response.addProperty("AccountNum", str(account, "account"));
            response.addProperty("AccountName", str(account, "name"));
            response.addProperty("EnvelopeNum", str(declaration, "envelope"));
            response.addProperty("Barcode", str(declaration, "barcode"));
            JsonObject counted = declaration.has("counted") ? declaration.getAsJsonObject("counted") : new JsonObject();
            BigDecimal totalDeclared = BigDecimal.ZERO;
            BigDecimal totalCounted = BigDecimal.ZERO;
            for (Map.Entry<String, JsonElement> item : declaration.getAsJsonObject("items").entrySet()) {
                String name = item.getKey();
                // "Item050" is 0.50, "Item010" 0.10, the others their number.
                BigDecimal value = name.startsWith("Item0") ? new BigDecimal("0." + name.substring(5)) : new BigDecimal(name.substring(4));
                int declaredCount = item.getValue().getAsInt();
                int countedCount = counted.has(name) ? counted.get(name).getAsInt() : declaredCount;
                BigDecimal declared = value.multiply(BigDecimal.valueOf(declaredCount));
                BigDecimal countedAmount = value.multiply(BigDecimal.valueOf(countedCount));
                String suffix = name.substring(4);
                response.addProperty(name, declaredCount);
                response.addProperty("DeclaredAmountItem" + suffix, declared.setScale(2).toPlainString());
                response.addProperty("CountedAmountItem" + suffix, countedAmount.setScale(2));
                response.addProperty("DifferenceAmountItem" + suffix, countedAmount.subtract(declared).setScale(2));
                response.addProperty("QtyFakeItem" + suffix, "0");
                totalDeclared = totalDeclared.add(declared);
                totalCounted = totalCounted.add(countedAmount);
            }
            response.addProperty("TotalDeclaredAmount", totalDeclared.setScale(2));
            response.addProperty("TotalCountedAmount", totalCounted.setScale(2));
            response.addProperty("TotalDifferenceAmount", totalCounted.subtract(totalDeclared).setScale(2));
            response.addProperty("DeclarationStatusCode", str(declaration, "statusCode"));
            response.addProperty("DeclarationStatusDescription", str(declaration, "status"));
            return ok(wrap("Response", response));
        });
    }

    private static void registerProfile(BankAnswers answers, BankData data) {
        // Signing availability (out of office) and SMS alerts of work-flow actions: kept on the account (path: account),
        // which must need more than one signature.
        answers.titan("signatureManagement/getOutOfOffice", call -> workFlowFlag(call.user(), call.param(0), "outOfOffice",
                "GetOutOfOffice", "IsOutOfOffice"));
        answers.titan("signatureManagement/receiveSMSForWF", call -> workFlowFlag(call.user(), call.param(0), "smsForWF",
                "ReceiveSMSForWF", "IsReceiveSMSForWF"));
        answers.titan("signatureManagement/setOutOfOffice", call -> setWorkFlowFlag(data, call, "outOfOffice",
                "IsOutOfOffice", "SetOutOfOffice"));
        answers.titan("signatureManagement/setReceiveSMSForWF", call -> setWorkFlowFlag(data, call, "smsForWF",
                "IsReceiveSMSForWF", "SetReceiveSMSForWF"));

        // Cancelling web actions: the user's cellular token (discode) is removed; a user without one is told so.
        answers.titan("cellularToken/sme/delete", call -> {
            JsonObject user = call.user();
            if (!BankData.bool(user, "cellularToken")) {
                return BankAnswers.error("RET011973", "The user has no cellular token.");
            }
            synchronized (data) {
                data.submit("cellularTokenDelete", call.body);
                user.addProperty("cellularToken", false);
            }
            return ok(wrap("DeleteFromCellularToken", wrap("ServiceStatus", new JsonPrimitive("OK"))));
        });

        // The IBAN of the account in the path; of every foreign-currency account of the company of the path's account.
        answers.titan("calculateIBAN/allLinkedForeignAccounts", call -> {
            JsonObject user = call.user();
            JsonObject company = BankData.companyOf(user, BankData.account(user, call.param(0)));
            JsonArray list = new JsonArray();
            for (JsonObject account : objects(company.getAsJsonArray("accounts"))) {
                if (!"ILS".equals(str(account, "currency"))) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("AccountCurrencySymbol", str(account, "currency"));
                    entry.addProperty("ForeignAccountNumber", str(account, "account"));
                    entry.addProperty("IBAN", iban(account));
                    entry.addProperty("Iban", iban(account));
                    list.add(entry);
                }
            }
            return ok(wrap("CalculateForeignAccountsIBAN", wrap("ForeignAccountList", list)));
        });
        answers.titan("calculateIBAN", call -> {
            JsonObject account = BankData.findAccount(call.user(), call.param(0));
            if (account == null) {
                return BankAnswers.error("E300040", "No such account");
            }
            return ok(wrap("CalculateIBAN", wrap("IBAN", new JsonPrimitive(iban(account)))));
        });

        // The nicknames and notes of the accounts of the path account's company, each keyed branch-type-currency-account.
        answers.titan("userNickNames/all", call -> {
            JsonObject user = call.user();
            JsonObject company = BankData.companyOf(user, BankData.account(user, call.param(0)));
            JsonArray entries = new JsonArray();
            for (JsonObject account : objects(company.getAsJsonArray("accounts"))) {
                JsonObject entry = new JsonObject();
                entry.addProperty("FieldToCustom", "ACCOUNTNAME");
                entry.addProperty("Order", entries.size() + 1);
                entry.addProperty("PersonalComment", str(account, "personalComment"));
                entry.addProperty("PersonalName", str(account, "nickName"));
                entry.addProperty("SubjectName", "ILS".equals(str(account, "currency")) ? "ACCOUNTS" : "FOREIGNACCOUNTS");
                entry.addProperty("ValueToCustom", str(account, "branch") + "-" + str(account, "type") + "-"
                        + str(account, "currency") + "-" + str(account, "account"));
                entries.add(entry);
            }
            JsonObject nickNames = new JsonObject();
            nickNames.add("GeneralData", wrap("UserMenu", new JsonPrimitive("")));
            nickNames.add("SubjectData", wrap("SubjectEnrty", entries));
            return ok(wrap("UserNickNames", nickNames));
        });

        // Each entry's account takes its nickname and note (when sent); an Order of 1 or 2 makes it the user's default
        // account, the one shown on entry (1: of another company, which becomes the default company).
        answers.titan("userNickNames/updateAccounts", call -> {
            JsonObject user = call.user();
            JsonObject block = call.body.has("AccountsBlock") ? call.body.getAsJsonObject("AccountsBlock") : new JsonObject();
            JsonArray answered = new JsonArray();
            synchronized (data) {
                for (JsonObject entry : objects(block.getAsJsonArray("AccountsEntry"))) {
                    JsonObject account = BankData.findAccount(user, str(entry, "AccountNumber"));
                    if (account == null) {
                        return BankAnswers.error("E300041", "No such account " + str(entry, "AccountNumber"));
                    }
                    if (entry.has("PersonalName")) {
                        account.addProperty("nickName", str(entry, "PersonalName"));
                    }
                    if (entry.has("PersonalComment")) {
                        account.addProperty("personalComment", str(entry, "PersonalComment"));
                    }
                    if ("1".equals(str(entry, "Order")) || "2".equals(str(entry, "Order"))) {
                        JsonObject company = BankData.companyOf(user, account);
                        for (JsonObject other : BankData.companies(user)) {
                            other.addProperty("default", other == company);
                            for (JsonObject a : objects(other.getAsJsonArray("accounts"))) {
                                a.addProperty("default", a == account);
                            }
                        }
                    }
                    JsonObject result = new JsonObject();
                    result.addProperty("AccountNumber", str(account, "account"));
                    result.addProperty("Status", "OK");
                    answered.add(result);
                }
                data.submit("accountsUpdate", call.body);
            }
            return ok(wrap("AccountsBlock", wrap("AccountsEntry", answered)));
        });
    }

    /** A work-flow flag of the account ("Y" / "N") under the answer's names; the account must need two signatures or more. */
    private static BankAnswers.Answer workFlowFlag(JsonObject user, String accountNumber, String flag, String answer, String field) {
        JsonObject account = BankData.account(user, accountNumber);
        if (!account.has("signatures") || account.get("signatures").getAsInt() < 2) {
            return BankAnswers.error("E300042", "The account signs with one signature.");
        }
        JsonObject body = wrap(field, new JsonPrimitive(BankData.bool(account, flag) ? "Y" : "N"));
        if ("outOfOffice".equals(flag)) {
            body.addProperty("EndOutOfOfficeDate", "");
        }
        return ok(wrap(answer, body));
    }

    /** Keeps the flag the body sets ("Y" / "N") on the body's account, which must need two signatures or more. */
    private static BankAnswers.Answer setWorkFlowFlag(BankData data, BankAnswers.Call call, String flag, String field, String answer) {
        JsonObject account = BankData.account(call.user(), call.field("AccountNumber"));
        String value = call.field(field);
        if (!account.has("signatures") || account.get("signatures").getAsInt() < 2) {
            return BankAnswers.error("E300042", "The account signs with one signature.");
        }
        if (!"Y".equals(value) && !"N".equals(value)) {
            return BankAnswers.error("E300043", field + " must be Y or N.");
        }
        synchronized (data) {
            data.submit(flag, call.body);
            account.addProperty(flag, "Y".equals(value));
        }
        return ok(wrap(answer, wrap("ServiceStatus", new JsonPrimitive("OK"))));
    }

    /** The Israeli IBAN of an account: IL, two ISO 7064 (mod 97) check digits, the bank (3), branch (3) and account (13). */
    static String iban(JsonObject account) {
        String bban = String.format("%03d%03d%013d", Long.parseLong(str(account, "bank")), Long.parseLong(str(account, "branch")),
                Long.parseLong(str(account, "account")));
        // The check digits make bban + "IL" + check, the letters as numbers (I = 18, L = 21), 1 modulo 97.
        int check = 98 - new BigInteger(bban + "182100").mod(BigInteger.valueOf(97)).intValue();
        return String.format("IL%02d%s", check, bban);
    }
}
