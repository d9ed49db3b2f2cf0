/*
 * Stand-in for the bank's gateway server (not the bank's code): the answers of the jobs after the dashboard
 * (current account transactions, deposits, loans, cards, transfers ...). Each is computed from BankData and the
 * request's path params, query and body; what a job submits is booked on the account and kept, so later answers
 * (balances, transaction lists, deposit and loan lists) show it.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static server.BankAnswers.ok;
import static server.BankAnswers.wrap;
import static server.BankData.dec;
import static server.BankData.money;
import static server.BankData.objects;
import static server.BankData.str;

final class BankJobs {

    private BankJobs() {
    }

    static void register(BankAnswers answers, BankData data) {
        answers.titan("lastTransactions/transactions", call -> {
            JsonObject account = BankData.account(call.user(), call.param(0));
            return ok(wrap("CurrentAccountLastTransactions", lastTransactions(account, call)));
        });
    }

    // ---- current account: last transactions ----

    /**
     * CurrentAccountLastTransactionsResponse.CurrentAccountLastTransactions: the account's transactions newest
     * first, each with the balance after it, chosen by the retrieve type in the path (ByTransaction: the last
     * NumberOfTransactions; ByThisMonth, ByLastThreeMonths, ByLastSixMonths, ByLastYear, ByLastDay/RetrieveDays;
     * ByDate: FromDate..ToDate) and filtered by FromAmount/ToAmount, CreditOrDebitAmount (C/D),
     * OperationDescription and CategoryDescCode.
     */
    static JsonObject lastTransactions(JsonObject account, BankAnswers.Call call) {
        String retrieveType = call.param(1) != null ? call.param(1) : "ByTransaction";
        List<JsonObject> all = objects(account.getAsJsonArray("transactions"));
        all.sort((a, b) -> str(b, "date").compareTo(str(a, "date")));

        BigDecimal running = dec(account, "balance");
        List<BigDecimal> after = new ArrayList<>();
        for (JsonObject t : all) {
            after.add(running);
            running = running.subtract(dec(t, "amount"));
        }

        String from = "00000000";
        String to = "99999999";
        switch (retrieveType) {
            case "ByThisMonth":
                from = BankData.today().substring(0, 6) + "01";
                break;
            case "ByLastThreeMonths":
                from = monthsAgo(3);
                break;
            case "ByLastSixMonths":
                from = monthsAgo(6);
                break;
            case "ByLastYear":
                from = monthsAgo(12);
                break;
            case "ByLastDay":
                from = daysAgo(BankData.dec(call.query("RetrieveDays"), BigDecimal.ONE).intValue());
                break;
            case "ByDate":
                from = normalizeDate(call.query("FromDate"), from);
                to = normalizeDate(call.query("ToDate"), to);
                break;
            default:
                break;
        }
        BigDecimal fromAmount = BankData.dec(call.query("FromAmount"), BigDecimal.ZERO);
        BigDecimal toAmount = BankData.dec(call.query("ToAmount"), new BigDecimal("999999999999999.99"));
        String creditOrDebit = call.query("CreditOrDebitAmount");
        String description = call.query("OperationDescription");
        String category = call.query("CategoryDescCode");
        int limit = "ByTransaction".equals(retrieveType)
                ? BankData.dec(call.query("NumberOfTransactions"), new BigDecimal(32)).intValue() : Integer.MAX_VALUE;
        boolean futureOnly = "byFutureOnly".equals(retrieveType);

        JsonArray entries = new JsonArray();
        BigDecimal totalCredit = BigDecimal.ZERO;
        BigDecimal totalDebit = BigDecimal.ZERO;
        int order = 0;
        for (int i = 0; i < all.size() && entries.size() < limit && !futureOnly; i++) {
            JsonObject t = all.get(i);
            String date = str(t, "date");
            BigDecimal amount = dec(t, "amount");
            if (date.compareTo(from) < 0 || date.compareTo(to) > 0) {
                continue;
            }
            if (amount.abs().compareTo(fromAmount) < 0 || amount.abs().compareTo(toAmount) > 0) {
                continue;
            }
            if ("C".equalsIgnoreCase(creditOrDebit) && amount.signum() < 0
                    || "D".equalsIgnoreCase(creditOrDebit) && amount.signum() > 0) {
                continue;
            }
            if (description != null && !description.isEmpty()
                    && !str(t, "description").toLowerCase().contains(description.toLowerCase())) {
                continue;
            }
            if (category != null && category.matches("\\d+") && !category.equals(str(t, "category"))) {
                continue;
            }
            if (amount.signum() >= 0) {
                totalCredit = totalCredit.add(amount);
            } else {
                totalDebit = totalDebit.add(amount.negate());
            }
            entries.add(operationEntry(account, t, after.get(i), ++order));
        }

        JsonObject block = new JsonObject();
        block.addProperty("AdditionalTransactions", entries.size() < all.size() ? "True" : "False");
        block.addProperty("BalanceAfterOperationFrequency", "Daily");
        JsonObject info = new JsonObject();
        info.addProperty("AccountBalance", money(dec(account, "balance")));
        info.addProperty("AccountCurrencyCode", str(account, "currency"));
        info.addProperty("AccountCustomerType", "B");
        info.addProperty("CommissionFlag", "N");
        block.add("CurrentAccountInfo", info);

        if (!"false".equalsIgnoreCase(call.query("IsFutureTransactionFlag"))) {
            JsonArray future = new JsonArray();
            BigDecimal estimated = dec(account, "balance");
            List<JsonObject> futures = objects(account.getAsJsonArray("futureTransactions"));
            futures.sort((a, b) -> str(a, "date").compareTo(str(b, "date")));
            int futureOrder = 0;
            for (JsonObject f : futures) {
                estimated = estimated.add(dec(f, "amount"));
                JsonObject entry = new JsonObject();
                entry.addProperty("OperationDate", str(f, "date"));
                entry.addProperty("ValueDate", str(f, "date"));
                entry.addProperty("OperationDescription", str(f, "description"));
                entry.addProperty("OperationAmount", dec(f, "amount"));
                entry.addProperty("OperationOrder", ++futureOrder);
                entry.addProperty("EstimatedBalance", money(estimated));
                entry.addProperty("Comments", str(f, "comments"));
                future.add(entry);
            }
            JsonObject futureBlock = new JsonObject();
            futureBlock.add("FutureTransactionEntry", future);
            futureBlock.addProperty("FutureTransactionStatus", future.size() > 0 ? "Exist" : "NotExist");
            block.add("FutureTransactionsBlock", futureBlock);
        }
        block.add("OperationEntry", entries);
        block.addProperty("TotalCredit", money(totalCredit));
        block.addProperty("TotalDebit", money(totalDebit));
        block.addProperty("TotalCreditOrDebitAmount", money(totalCredit.subtract(totalDebit)));
        return block;
    }

    static JsonObject operationEntry(JsonObject account, JsonObject t, BigDecimal balanceAfter, int order) {
        JsonObject entry = new JsonObject();
        entry.addProperty("OperationDate", str(t, "date"));
        entry.addProperty("ValueDate", str(t, "valueDate").isEmpty() ? str(t, "date") : str(t, "valueDate"));
        entry.addProperty("BusinessDayDate", str(t, "date"));
        entry.addProperty("OperationCode", str(t, "code"));
        entry.addProperty("OperationDescription", str(t, "description"));
        entry.addProperty("OperationDescription2", str(t, "description2"));
        entry.addProperty("OperationDescription3", "");
        if (!str(t, "category").isEmpty()) {
            entry.addProperty("CategoryDescCode", t.get("category").getAsInt());
        }
        entry.addProperty("OperationAmount", dec(t, "amount"));
        String urn = str(t, "urn").isEmpty() ? str(t, "date") + String.format("%04d", order) : str(t, "urn");
        entry.addProperty("Urn", urn);
        entry.addProperty("OperationNumber", urn);
        entry.addProperty("OperationOrder", order);
        entry.addProperty("OperationBranch", str(account, "branch"));
        entry.addProperty("OperationBank", str(account, "bank"));
        entry.addProperty("Channel", str(t, "channel"));
        entry.addProperty("ChannelName", str(t, "channel"));
        entry.addProperty("CheckNumber", str(t, "checkNumber"));
        entry.addProperty("BalanceAfterOperation", money(balanceAfter));
        entry.addProperty("BranchTreasuryNumber", "");
        entry.addProperty("OperationDetailsServiceName", "");
        entry.addProperty("CommissionChannelCode", "");
        entry.addProperty("CommissionTypeName", "");
        entry.addProperty("DepositNumber", "");
        return entry;
    }

    // ---- dates ----

    private static final String DAY = "yyyyMMdd";

    static String daysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat(DAY).format(calendar.getTime());
    }

    static String monthsAgo(int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -months);
        return new SimpleDateFormat(DAY).format(calendar.getTime());
    }

    /** A date from a request (yyyyMMdd, dd/MM/yyyy, dd/MM/yy, dd.MM.yyyy or yyyy-MM-dd) as yyyyMMdd. */
    static String normalizeDate(String text, String fallback) {
        if (text == null || text.trim().isEmpty()) {
            return fallback;
        }
        String value = text.trim();
        for (String pattern : new String[]{"yyyyMMdd", "dd/MM/yyyy", "dd/MM/yy", "dd.MM.yyyy", "yyyy-MM-dd", "ddMMyyyy"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            format.setLenient(false);
            try {
                Date date = format.parse(value);
                if (format.format(date).equals(value)) {
                    return new SimpleDateFormat(DAY).format(date);
                }
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        return fallback;
    }
}
