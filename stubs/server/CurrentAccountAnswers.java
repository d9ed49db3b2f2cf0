/*
 * Stand-in for the bank's gateway server (not the bank's code): the answers of the current-account world's
 * lobbies (checks, bill payments, salary events, the revenues-and-expenses cash flow), computed from BankData (the "currentAccountChecks",
 * "currentAccountBills" and "currentAccountSalaries" entries, the account's draftChecks) and the request's account,
 * dates and types.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import static server.BankAnswers.ok;
import static server.BankAnswers.wrap;
import static server.BankData.dec;
import static server.BankData.money;
import static server.BankData.objects;
import static server.BankData.str;

final class CurrentAccountAnswers {

    private CurrentAccountAnswers() {
    }

    static void register(BankAnswers answers, BankData data) {
        // The checks lobby: deposited, cashed (drawn) or postponed checks of the account between the dates.
        answers.titan("checks/details", call -> {
            JsonObject account = BankData.account(call.user(), call.field("AccountNumber"));
            String type = call.field("CheckType");
            String from = BankJobs.normalizeDate(call.field("FromDate"), "00000000");
            String to = BankJobs.normalizeDate(call.field("ToDate"), "99999999");
            if (from.compareTo(to) > 0) {
                String swap = from;
                from = to;
                to = swap;
            }
            JsonArray entries = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject check : checks(data, account, type)) {
                String date = str(check, "valueDate");
                if (date.compareTo(from) < 0 || date.compareTo(to) > 0) {
                    continue;
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("CheckID", str(check, "number"));
                entry.addProperty("CheckAccountNumber", str(check, "account"));
                entry.addProperty("CheckNumber", str(check, "number"));
                entry.addProperty("IdentifyCheckImage", str(check, "number")); // what checks/image finds its picture by
                entry.addProperty("CheckAmount", money(dec(check, "amount")));
                entry.addProperty("CheckValueDate", date);
                entry.addProperty("CheckTypeDescription", type);
                entry.addProperty("CheckType", type);
                entry.addProperty("CheckStatusCode", str(check, "statusCode"));
                entry.addProperty("CheckStatus", str(check, "status"));
                entry.addProperty("DepositDate", str(check, "depositDate"));
                entry.addProperty("DepositNumber", str(check, "depositNumber"));
                if (check.has("depositNumber")) { // deposited into this account
                    entry.addProperty("DepositBank", str(account, "bank"));
                    entry.addProperty("DepositBranch", str(account, "branch"));
                }
                entry.addProperty("CheckBankNumber", str(check, "bank"));
                entry.addProperty("CheckBranchNumber", str(check, "branch"));
                entry.addProperty("ReasonForReturnedCheck", str(check, "returnReason"));
                entry.addProperty("SolterixAvailable", str(check, "solterixAvailable"));
                entries.add(entry);
                total = total.add(dec(check, "amount"));
            }
            JsonObject block = new JsonObject();
            block.addProperty("NumberOfChecks", String.valueOf(entries.size()));
            block.addProperty("TotalChecks", money(total));
            block.add("ChecksDetailsBlock", wrap("CheckEntry", entries));
            return ok(wrap("ChecksDetails", block));
        });

        answers.titan("payments/governmentPaymentsQuery", call -> governmentPayments(data, call));

        answers.titan("osh/cashFlowQuery", call -> ok(wrap("CashFlowQuery",
                cashFlow(BankData.account(call.user(), call.field("AccountNumber"))))));

        // The salaries lobby (employer type 2) and the transfers lobby's supplier payments (type 1).
        answers.titan("sme/salaries/salariesEventsQuery", call -> {
            JsonObject account = BankData.account(call.user(), call.field("AccountNumber"));
            String from = BankJobs.normalizeDate(call.field("EventFromDate"), "00000000");
            String to = BankJobs.normalizeDate(call.field("EventToDate"), "99999999");
            JsonArray entries = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            JsonObject all = data.root().getAsJsonObject("currentAccountSalaries");
            if (all != null && all.has(str(account, "account"))) {
                for (JsonObject event : objects(all.getAsJsonArray(str(account, "account")))) {
                    String date = str(event, "date");
                    if (!str(event, "employerType").equals(call.field("EmployerType"))
                            || date.compareTo(from) < 0 || date.compareTo(to) > 0) {
                        continue;
                    }
                    JsonObject entry = new JsonObject();
                    // The app reads the transaction date as ddMMyyyy.
                    entry.addProperty("TransactionDate", date.substring(6) + date.substring(4, 6) + date.substring(0, 4));
                    entry.addProperty("InternalValueDate", str(event, "valueDate"));
                    entry.addProperty("ExternalValueDate", str(event, "valueDate"));
                    entry.addProperty("TotalAmount", money(dec(event, "amount")));
                    entry.addProperty("TotalBenefNumber", str(event, "beneficiaries"));
                    entry.addProperty("StatusCode", str(event, "statusCode"));
                    entry.addProperty("StatusName", str(event, "status"));
                    entry.addProperty("ChannelName", str(event, "channel"));
                    entry.addProperty("ChannelCode", "4");
                    entry.addProperty("EmployerBank", str(account, "bank"));
                    entry.addProperty("EmployerBranch", str(account, "branch"));
                    entry.addProperty("EmployerAccount", str(account, "account"));
                    entry.addProperty("Urn", str(event, "urn"));
                    entry.addProperty("ShortURN", str(event, "urn"));
                    entry.addProperty("ReferenceNum", str(event, "reference"));
                    entry.addProperty("PaymentDescription", str(event, "description"));
                    entry.addProperty("SinglePaymentClerkApprovalFlag", call.field("SinglePaymentClerkApprovalFlag"));
                    entries.add(entry);
                    total = total.add(dec(event, "amount"));
                }
            }
            JsonObject query = new JsonObject();
            query.add("SalariesEventsBlock", wrap("SalariesEventEntry", entries));
            query.addProperty("TotalTransfersAmount", money(total));
            return ok(wrap("SalariesEventsQuery", query));
        });
    }

    /**
     * Revenues and expenses of the account's transactions over the last six months (period 1 = this month): an "I" row
     * per incoming and an "O" row per outgoing description, with the totals "TI" and "TO".
     */
    private static JsonObject cashFlow(JsonObject account) {
        String[] months = new String[6];
        java.util.Calendar month = java.util.Calendar.getInstance();
        JsonObject titles = new JsonObject();
        for (int i = 0; i < 6; i++) {
            months[i] = new java.text.SimpleDateFormat("yyyyMM").format(month.getTime());
            JsonObject title = new JsonObject();
            int n = i + 1;
            title.addProperty("TitleDescription" + n, months[i].substring(4) + "/" + months[i].substring(2, 4));
            title.addProperty("TitleValue" + n, months[i]);
            titles.add("Period" + n + "Title", title);
            month.add(java.util.Calendar.MONTH, -1);
        }
        java.util.Map<String, BigDecimal[]> rows = new java.util.LinkedHashMap<>();
        BigDecimal[] in = zeros();
        BigDecimal[] out = zeros();
        for (JsonObject t : objects(account.getAsJsonArray("transactions"))) {
            int period = java.util.Arrays.asList(months).indexOf(str(t, "date").substring(0, 6));
            if (period < 0) {
                continue;
            }
            BigDecimal amount = dec(t, "amount");
            String type = amount.signum() >= 0 ? "I" : "O";
            rows.computeIfAbsent(type + str(t, "description"), key -> zeros())[period] = rows.get(type + str(t, "description"))[period].add(amount.abs());
            BigDecimal[] total = "I".equals(type) ? in : out;
            total[period] = total[period].add(amount.abs());
        }
        JsonArray subjects = new JsonArray();
        subjects.add(subject("TI", "Total revenues", in));
        for (java.util.Map.Entry<String, BigDecimal[]> row : rows.entrySet()) {
            if (row.getKey().startsWith("I")) {
                subjects.add(subject("I", row.getKey().substring(1), row.getValue()));
            }
        }
        subjects.add(subject("TO", "Total expenses", out));
        for (java.util.Map.Entry<String, BigDecimal[]> row : rows.entrySet()) {
            if (row.getKey().startsWith("O")) {
                subjects.add(subject("O", row.getKey().substring(1), row.getValue()));
            }
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("CommentText", "");
        JsonObject body = new JsonObject();
        body.add("Comment", comment);
        body.add("PeriodTitlesBlock", titles);
        body.add("SubjectsBlock", wrap("SubjectEntry", subjects));
        return body;
    }

    private static BigDecimal[] zeros() {
        BigDecimal[] values = new BigDecimal[6];
        java.util.Arrays.fill(values, BigDecimal.ZERO);
        return values;
    }

    private static JsonObject subject(String type, String name, BigDecimal[] periods) {
        JsonObject entry = new JsonObject();
        entry.addProperty("SubjectTypeCode", type);
        entry.addProperty("SubjectName", name);
        entry.addProperty("SubjectTitle", name);
        for (int i = 0; i < 6; i++) {
            entry.addProperty("Period" + (i + 1), money(periods[i]));
        }
        return entry;
    }

    /** The bill / government payments of the account between two dates (path: account, from, to, total flag). */
    private static BankAnswers.Answer governmentPayments(BankData data, BankAnswers.Call call) {
        JsonObject account = BankData.account(call.user(), call.param(0));
        String from = BankJobs.normalizeDate(call.param(1), "00000000");
        String to = BankJobs.normalizeDate(call.param(2), "99999999");
        JsonArray entries = new JsonArray();
        JsonObject all = data.root().getAsJsonObject("currentAccountBills");
        if (all != null && all.has(str(account, "account"))) {
            for (JsonObject bill : objects(all.getAsJsonArray(str(account, "account")))) {
                String date = str(bill, "date");
                if (date.compareTo(from) < 0 || date.compareTo(to) > 0) {
                    continue;
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("BusinessPaymentDate", date);
                entry.addProperty("CalendarPaymentDate", date);
                entry.addProperty("ExecutionDate", date);
                entry.addProperty("ReferenceNum", str(bill, "reference"));
                entry.addProperty("SupplierName", str(bill, "supplier"));
                entry.addProperty("InstituteName", str(bill, "institute"));
                entry.addProperty("PaymentAmount", dec(bill, "amount"));
                entry.addProperty("PaymentStatusDescription", str(bill, "status"));
                entry.addProperty("PaymentStatusCode", str(bill, "statusCode"));
                entry.addProperty("NumberOfPayments", "1");
                entry.addProperty("Channel", str(bill, "channel"));
                entry.addProperty("PaymentTypeMethod", str(bill, "method"));
                entries.add(entry);
            }
        }
        JsonObject query = new JsonObject();
        query.addProperty("BusinessDate", BankData.today());
        query.add("GovernmentPaymentsBlock", wrap("GovernmentPaymentsEntry", entries));
        return ok(wrap("GovernmentPaymentsQuery", query));
    }

    /** The account's checks of a type: postponed ones are its draftChecks (due date as the value date). */
    private static java.util.List<JsonObject> checks(BankData data, JsonObject account, String type) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        if ("PostponedChecks".equals(type)) {
            for (JsonObject draft : objects(account.getAsJsonArray("draftChecks"))) {
                JsonObject check = new JsonObject();
                check.addProperty("number", str(draft, "number"));
                check.addProperty("amount", dec(draft, "amount"));
                check.addProperty("valueDate", str(draft, "dueDate"));
                check.addProperty("account", str(account, "account"));
                check.addProperty("status", "Postponed");
                check.addProperty("statusCode", "02");
                list.add(check);
            }
            return list;
        }
        JsonObject all = data.root().getAsJsonObject("currentAccountChecks");
        JsonObject mine = all != null ? all.getAsJsonObject(str(account, "account")) : null;
        if (mine != null) {
            list.addAll(objects(mine.getAsJsonArray("CashedChecks".equals(type) ? "cashedChecks" : "depositedChecks")));
        }
        return list;
    }
}
