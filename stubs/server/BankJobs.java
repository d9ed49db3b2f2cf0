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

        answers.titan("deposits/depositsDetails", call -> {
            JsonObject account = BankData.account(call.user(), call.param(0));
            String only = "4".equals(call.param(1)) ? call.query("TermAccountNumber") : null;
            return ok(wrap("DepositsDetails", depositsDetails(data, account, only)));
        });

        answers.titan("deposits/placement", call -> {
            JsonObject account = BankData.account(call.user(), call.field("accountNumber"));
            return depositPlacement(data, call, account);
        });

        answers.titan("onlineLoans/loansQuery", call ->
                ok(wrap("LoansQuery", loansQuery(BankData.account(call.user(), call.param(0))))));

        answers.titan("onlineLoans/endedLoansQuery", call -> {
            JsonObject account = BankData.account(call.user(), call.param(0));
            JsonArray entries = new JsonArray();
            for (JsonObject loan : objects(account.getAsJsonArray("endedLoans"))) {
                JsonObject entry = new JsonObject();
                entry.addProperty("LoanAccount", str(loan, "number"));
                entry.addProperty("LoanName", str(loan, "name"));
                entry.addProperty("LoanPersonalName", str(loan, "personalName"));
                entry.addProperty("LoanAmount", dec(loan, "original"));
                entry.addProperty("LoanAmountInNIS", dec(loan, "original"));
                entry.addProperty("LoanCurrencyCode", str(loan, "currency"));
                entry.addProperty("BaseInterestRate", dec(loan, "rate"));
                entry.addProperty("EstablishmentDate", str(loan, "startDate"));
                entry.addProperty("EstablishmentValueDate", str(loan, "startDate"));
                entry.addProperty("FirstPaymentDate", str(loan, "startDate"));
                entry.addProperty("FinishDate", str(loan, "endDate"));
                entry.addProperty("LastPaymentDate", str(loan, "endDate"));
                entry.addProperty("PreviousPaymentDate", str(loan, "endDate"));
                int payments = monthsBetween(str(loan, "startDate"), str(loan, "endDate"));
                entry.addProperty("NumOfPayments", String.valueOf(payments));
                entry.addProperty("NumOfPaymentsMade", String.valueOf(payments));
                entry.addProperty("NumOfPaymentsRemained", "0");
                entry.addProperty("LoanRefundStatus", "Ended");
                entries.add(entry);
            }
            JsonObject block = new JsonObject();
            block.addProperty("CurrentTimestamp", System.currentTimeMillis());
            block.add("LoanDetailsBlock", wrap("LoanEntry", entries));
            return ok(wrap("EndedLoansQuery", block));
        });

        answers.titan("transfers/localTransfer/bsMaxAmount", call -> {
            JsonObject account = BankData.account(call.user(), call.field("AccountNumber"));
            JsonObject limit = new JsonObject();
            limit.addProperty("BusinessDate", BankData.today());
            limit.addProperty("TransferAmount", "");
            limit.addProperty("MaxAmountAllowedForThisTransfer", money(maxTransfer(account)));
            limit.addProperty("TransferComment", "");
            return ok(wrap("LocalTransferMaxAmount", limit));
        });

        answers.titan("transfers/localTransfer/bsPerformSimulation", call -> localTransfer(data, call, true));
        answers.titan("transfers/localTransfer/bsPerformExecution", call -> localTransfer(data, call, false));
    }

    // ---- deposits ----

    static JsonObject depositProduct(BankData data, String code, String type) {
        List<JsonObject> products = objects(data.root().getAsJsonArray("depositProducts"));
        for (JsonObject product : products) {
            if (str(product, "ProductCode").equals(code)) {
                return product;
            }
        }
        for (JsonObject product : products) {
            if (type != null && type.equals(str(product, "type"))) {
                return product;
            }
        }
        return products.isEmpty() ? new JsonObject() : products.get(0);
    }

    /** Simple interest: amount * (1 + rate% * days / 365). */
    static BigDecimal valueAt(BigDecimal amount, BigDecimal ratePercent, String fromDate, String toDate) {
        long days = Math.max(0, daysBetween(fromDate, toDate));
        return amount.add(amount.multiply(ratePercent).multiply(BigDecimal.valueOf(days))
                .divide(BigDecimal.valueOf(36500), 2, java.math.RoundingMode.HALF_UP));
    }

    /**
     * DepositsDetailsData.DepositsDetails: the account's deposits grouped by product, each with its current value
     * (interest to today) and maturity value; only the deposit numbered onlyNumber when it is given.
     */
    static JsonObject depositsDetails(BankData data, JsonObject account, String onlyNumber) {
        String today = BankData.today();
        java.util.Map<String, JsonObject> groups = new java.util.LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject deposit : objects(account.getAsJsonArray("deposits"))) {
            if (onlyNumber != null && !onlyNumber.isEmpty() && !onlyNumber.equals(str(deposit, "number"))) {
                continue;
            }
            JsonObject product = depositProduct(data, str(deposit, "productCode"), str(deposit, "type"));
            String code = str(product, "ProductCode");
            BigDecimal amount = dec(deposit, "amount");
            BigDecimal rate = dec(deposit, "rate");
            BigDecimal current = valueAt(amount, rate, str(deposit, "openDate"), today);
            BigDecimal maturity = valueAt(amount, rate, str(deposit, "openDate"), str(deposit, "endDate"));
            total = total.add(current);

            JsonObject group = groups.get(code);
            if (group == null) {
                group = new JsonObject();
                group.addProperty("AccountNumber", str(account, "account"));
                group.addProperty("ProductCode", code);
                group.addProperty("ProductDescription", str(product, "name"));
                group.addProperty("CurrencyCode", str(deposit, "currency"));
                group.addProperty("ProductLongName", str(product, "name"));
                group.addProperty("ProductShortName", str(product, "shortName"));
                group.addProperty("NewDepositAvailability", "True");
                group.addProperty("TotalDepositsValueInForeignCurrency", 0);
                group.addProperty("TotalDepositsCurrentValue", 0);
                group.addProperty("IsAvailableInBranch", "True");
                group.addProperty("IsAvailableInInternet", "True");
                group.addProperty("IsAvailableInMobile", "True");
                group.addProperty("ProductFamily", str(product, "type"));
                group.addProperty("TermNewAccountNumber", str(deposit, "number"));
                group.add("DepositDetailsBlock", wrap("DepositEntry", new JsonArray()));
                groups.put(code, group);
            }
            group.addProperty("TotalDepositsCurrentValue", dec(group, "TotalDepositsCurrentValue").add(current));

            JsonObject entry = new JsonObject();
            entry.addProperty("DepositID", str(deposit, "number"));
            entry.addProperty("AccountNumber", str(account, "account"));
            entry.addProperty("TermNewAccountNumber", str(deposit, "number"));
            entry.addProperty("DepositAggregationInd", false);
            entry.addProperty("PlacementDate", str(deposit, "openDate"));
            entry.addProperty("MaturityDate", str(deposit, "endDate"));
            entry.addProperty("NextExitDate", str(deposit, "endDate"));
            entry.addProperty("AvailabilityDate", str(deposit, "endDate"));
            entry.addProperty("NextEventInDeposit", "Maturity");
            entry.addProperty("PlacementAmount", amount);
            entry.addProperty("CurrencyCode", str(deposit, "currency"));
            entry.addProperty("CurrencyLongName", str(account, "currencyName"));
            entry.addProperty("CurrentValue", current);
            entry.addProperty("MaturityValue", maturity);
            entry.addProperty("AvailabilityDateValue", maturity);
            entry.addProperty("IsPlacementAllowed", "True");
            entry.addProperty("IsPlacementWithdrawalAllowed", "True");
            entry.addProperty("IsFutureWithdrawalAllowed", "False");
            entry.addProperty("IsRenewalAllowed", "True");
            entry.addProperty("IsPlacementOnlyRenewalAllowed", "True");
            entry.addProperty("IsPlacementAndInterestRenewalAllowed", "True");
            entry.addProperty("IsUnRenewalAllowed", "False");
            entry.addProperty("IsCancelFutureWithdrawalAllowed", "False");
            entry.addProperty("IsStandingOrder", false);
            entry.addProperty("ProductCode", code);
            entry.addProperty("ProductCategory", str(product, "type"));
            entry.addProperty("ProductShortName", str(product, "shortName"));
            entry.addProperty("ProductLongName", str(product, "name"));
            entry.addProperty("DepositPersonalName", str(deposit, "name"));
            entry.addProperty("ExecutionChannel", str(deposit, "channel").isEmpty() ? "Branch" : str(deposit, "channel"));
            entry.addProperty("PlanStatus", "Active");
            JsonObject period = new JsonObject();
            period.addProperty("PeriodNum", "1");
            period.addProperty("PeriodLength", str(product, "months"));
            period.addProperty("PeriodType", "Months");
            period.addProperty("IsCurrentPeriod", "True");
            period.addProperty("VariableRate", rate);
            period.addProperty("MainTrackFixedRate", rate);
            period.addProperty("MainTrackEffectiveRate", rate);
            period.addProperty("MainTrackSpread", 0);
            period.addProperty("MainTrackCalculatedVariableRate", rate);
            entry.add("RatesPeriodBlock", wrap("RatesPeriodEntry", single(period)));
            group.getAsJsonObject("DepositDetailsBlock").getAsJsonArray("DepositEntry").add(entry);
        }
        JsonObject details = new JsonObject();
        details.addProperty("BusinessDate", today);
        details.addProperty("ChangePrimeFlag", "False");
        details.addProperty("CurrencyCode", str(account, "currency"));
        details.addProperty("TotalDepositsCurrentValue", total);
        details.addProperty("TotalDepositsValueForeignCurrency", 0);
        JsonArray entries = new JsonArray();
        for (JsonObject group : groups.values()) {
            entries.add(group);
        }
        details.add("DepositAccountBlock", wrap("DepositAccountEntry", entries));
        details.add("DisclaimersBlock", wrap("DisclaimerEntry", new JsonArray()));
        details.add("MobileDisclaimersComments", wrap("CommentsBlock", wrap("CommentEntry", new JsonArray())));
        details.addProperty("VariableRate", 0);
        details.add("ProductFamilyBlock", wrap("ProductFamilyEntry", new JsonArray()));
        return details;
    }

    /**
     * deposits/placement: isSimulation "True" computes the deposit (rate and maturity from the product in the
     * data file); otherwise the amount leaves the account and the new deposit joins the account's deposits.
     */
    static BankAnswers.Answer depositPlacement(BankData data, BankAnswers.Call call, JsonObject account) {
        BigDecimal amount = BankData.dec(call.field("depositAmount"), BigDecimal.ZERO);
        JsonObject product = depositProduct(data, call.field("productCode"), null);
        if (amount.signum() <= 0 || amount.compareTo(dec(product, "minAmount")) < 0) {
            return BankAnswers.error("E300010", "The deposit amount is below the product's minimum of "
                    + money(dec(product, "minAmount")) + ".");
        }
        if (amount.compareTo(maxTransfer(account)) > 0) {
            return BankAnswers.error("E300011", "The deposit amount is more than the account's available balance.");
        }
        boolean simulation = !"False".equalsIgnoreCase(call.field("isSimulation"));
        String today = BankData.today();
        int months = dec(product, "months").intValue();
        String maturityLength = call.field("maturityPeriodicityLength");
        if (maturityLength != null && maturityLength.matches("\\d+")) {
            months = Integer.parseInt(maturityLength);
        }
        String maturityDate = monthsAhead(months);
        BigDecimal rate = dec(product, "rate");
        BigDecimal maturity = valueAt(amount, rate, today, maturityDate);
        String number;
        String reference = "";
        synchronized (data) {
            number = String.valueOf(100300 + data.submitted("deposit").size());
            if (!simulation) {
                JsonObject submitted = new JsonObject();
                submitted.addProperty("account", str(account, "account"));
                submitted.addProperty("amount", amount);
                submitted.addProperty("productCode", str(product, "ProductCode"));
                reference = str(data.submit("deposit", submitted), "reference");
                JsonObject deposit = new JsonObject();
                deposit.addProperty("number", number);
                deposit.addProperty("name", str(product, "name"));
                deposit.addProperty("type", str(product, "type"));
                deposit.addProperty("productCode", str(product, "ProductCode"));
                deposit.addProperty("amount", amount);
                deposit.addProperty("rate", rate);
                deposit.addProperty("openDate", today);
                deposit.addProperty("endDate", maturityDate);
                deposit.addProperty("currency", str(account, "currency"));
                deposit.addProperty("channel", "Mobile");
                if (!account.has("deposits")) {
                    account.add("deposits", new JsonArray());
                }
                account.getAsJsonArray("deposits").add(deposit);
                data.book(account, amount.negate(), "Deposit placement " + number, "180", reference);
            }
        }
        JsonObject details = new JsonObject();
        details.addProperty("ProductFamily", str(product, "type"));
        details.addProperty("ProductCode", str(product, "ProductCode"));
        details.addProperty("ProductLongName", str(product, "name"));
        details.addProperty("ProductShortName", str(product, "shortName"));
        details.addProperty("DepositAmount", money(amount));
        details.addProperty("TermDepositAccountNumber", number);
        details.addProperty("PlacementNumber", number);
        details.addProperty("AccountingDate", today);
        details.addProperty("ValueDate", today);
        details.addProperty("TransactionDate", today);
        details.addProperty("TransactionTime", new SimpleDateFormat("HH:mm").format(new Date()));
        details.addProperty("FixedMaturityDate", maturityDate);
        details.addProperty("MaturityPeriodicityLength", String.valueOf(months));
        details.addProperty("MaturityPeriodicityType", "Months");
        details.addProperty("MaturityPeriodicityDescription", months + " months");
        details.addProperty("MinRate", rate.toPlainString());
        details.addProperty("TotalSettlementValue", money(maturity));
        details.addProperty("IsWF", "False");
        details.addProperty("RenewCode", call.field("renewCode") != null ? call.field("renewCode") : "");
        JsonObject currentAccount = new JsonObject();
        currentAccount.addProperty("AccountNumber", str(account, "account"));
        currentAccount.addProperty("AccountBalance", money(dec(account, "balance")));
        JsonObject generic = genericData(call.user(), reference);
        JsonObject placement = new JsonObject();
        placement.add("PlacementDetails", details);
        placement.add("DepositCurrentAccountInfo", currentAccount);
        placement.add("GenericData", generic);
        placement.addProperty("OshDeviation", "False");
        return ok(wrap("TermDepositPlacement", placement));
    }

    // ---- loans ----

    static JsonObject loansQuery(JsonObject account) {
        String today = BankData.today();
        JsonArray entries = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal monthTotal = BigDecimal.ZERO;
        for (JsonObject loan : objects(account.getAsJsonArray("loans"))) {
            BigDecimal balance = dec(loan, "balance");
            BigDecimal monthly = dec(loan, "monthly");
            total = total.add(balance);
            monthTotal = monthTotal.add(monthly);
            int payments = monthsBetween(str(loan, "startDate"), str(loan, "endDate"));
            int made = Math.min(payments, monthsBetween(str(loan, "startDate"), today));
            JsonObject entry = new JsonObject();
            entry.addProperty("LoanAccount", str(loan, "number"));
            entry.addProperty("LoanName", str(loan, "name"));
            entry.addProperty("LoanPersonalName", str(loan, "personalName"));
            entry.addProperty("LoanAmount", money(dec(loan, "original")));
            entry.addProperty("LoanBalance", money(balance));
            entry.addProperty("PrincipalBalance", money(balance));
            entry.addProperty("TotalLoanBalance", money(balance));
            entry.addProperty("InterestBalance", "0.00");
            entry.addProperty("LoanCurrency", str(account, "currencyName"));
            entry.addProperty("LoanCurrencyCode", str(loan, "currency"));
            entry.addProperty("BaseInterestRate", dec(loan, "rate").toPlainString());
            entry.addProperty("TotalInterestRate", dec(loan, "rate").toPlainString());
            entry.addProperty("BaseInterestType", "Prime");
            entry.addProperty("EstablishmentDate", str(loan, "startDate"));
            entry.addProperty("EstablishmentValueDate", str(loan, "startDate"));
            entry.addProperty("FirstPaymentDate", str(loan, "startDate"));
            entry.addProperty("FinishDate", str(loan, "endDate"));
            entry.addProperty("LastPaymentDate", str(loan, "endDate"));
            entry.addProperty("NextPaymentDate", str(loan, "nextDate"));
            entry.addProperty("NextPayment", money(monthly));
            entry.addProperty("CurrentMonthPayment", money(monthly));
            entry.addProperty("NumOfPayments", String.valueOf(payments));
            entry.addProperty("NumOfPaymentsMade", String.valueOf(made));
            entry.addProperty("NumOfPaymentsRemained", String.valueOf(payments - made));
            entry.addProperty("IsLoanInArrears", "False");
            entry.addProperty("IsABalloonLoan", "False");
            entry.addProperty("LoanRefundStatus", "Active");
            entry.addProperty("RefundType", "Spitzer");
            entry.addProperty("PrepaymentPenaltyFee", "0.00");
            entries.add(entry);
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("CurrentMonthTotalPayment", money(monthTotal));
        summary.addProperty("CurrentMonthTotalPaymentCurrency", str(account, "currencyName"));
        summary.addProperty("CurrentMonthTotalPaymentCurrencyCode", str(account, "currency"));
        summary.addProperty("SummaryCurrencyCode", str(account, "currency"));
        summary.addProperty("TotalBalance", money(total));
        summary.addProperty("TotalBalanceCurrency", str(account, "currencyName"));
        summary.addProperty("TotalBalanceCurrencyCode", str(account, "currency"));
        JsonObject query = new JsonObject();
        query.addProperty("CurrentTimestamp", String.valueOf(System.currentTimeMillis()));
        query.add("LoanDetailsBlock", wrap("LoanEntry", entries));
        query.add("Summary", summary);
        return query;
    }

    // ---- transfers ----

    /** What may leave the account now: balance + credit limit - withheld, capped by the account's transferMax. */
    static BigDecimal maxTransfer(JsonObject account) {
        BigDecimal available = dec(account, "balance").add(dec(account, "limit")).subtract(dec(account, "withheld"));
        BigDecimal cap = dec(account, "transferMax");
        if (cap.signum() > 0 && cap.compareTo(available) < 0) {
            available = cap;
        }
        return available.max(BigDecimal.ZERO);
    }

    /**
     * transfers/localTransfer/bsPerformSimulation and bsPerformExecution (body LocalTransferParams): the amount
     * must be above zero and within maxTransfer. The execution debits the account (or, with a future
     * BusinessDate, adds a future transaction), credits the target when it is one of the user's accounts, and
     * keeps the transfer (BankData.submitted("transfer")).
     */
    static BankAnswers.Answer localTransfer(BankData data, BankAnswers.Call call, boolean simulation) {
        JsonObject user = call.user();
        JsonObject account = BankData.account(user, call.field("AccountNumber"));
        BigDecimal amount = BankData.dec(call.field("Amount"), BigDecimal.ZERO);
        BigDecimal max = maxTransfer(account);
        if (amount.signum() <= 0) {
            return BankAnswers.error("E200010", "Please enter an amount to transfer.");
        }
        if (amount.compareTo(max) > 0) {
            return BankAnswers.error("E200011", "The amount is more than the " + money(max) + " allowed for this transfer.");
        }
        String creditBank = nz(call.field("CreditBank"));
        String creditBranch = nz(call.field("CreditBranch"));
        String creditAccountNumber = nz(call.field("CreditAccountNumber"));
        JsonObject target = null;
        for (JsonObject own : BankData.accounts(user)) {
            if (own != account && str(own, "account").equals(creditAccountNumber.replaceFirst("^0+", ""))
                    && (creditBank.isEmpty() || str(own, "bank").equals(creditBank))) {
                target = own;
            }
        }
        String today = BankData.today();
        String businessDate = normalizeDate(call.field("BusinessDate"), today);
        boolean future = businessDate.compareTo(today) > 0;
        String comment = nz(call.field("Comment"));
        String creditName = nz(call.field("CreditAccountName"));
        if (creditName.isEmpty() && target != null) {
            creditName = str(target, "name");
        }
        String urn = nz(call.field("URN"));
        String reference = "";
        if (!simulation) {
            synchronized (data) {
                JsonObject submitted = call.body.deepCopy();
                submitted.addProperty("state", future ? "Future" : "Executed");
                reference = str(data.submit("transfer", submitted), "reference");
                String description = "Transfer to " + (creditName.isEmpty()
                        ? creditBank + "-" + creditBranch + "-" + creditAccountNumber : creditName);
                if (future) {
                    JsonObject futureEntry = new JsonObject();
                    futureEntry.addProperty("date", businessDate);
                    futureEntry.addProperty("description", description);
                    futureEntry.addProperty("amount", amount.negate());
                    futureEntry.addProperty("comments", comment);
                    if (!account.has("futureTransactions")) {
                        account.add("futureTransactions", new JsonArray());
                    }
                    account.getAsJsonArray("futureTransactions").add(futureEntry);
                } else {
                    data.book(account, amount.negate(), description, "519", reference);
                    if (target != null) {
                        data.book(target, amount, "Transfer from " + BankData.formatAccountId(account), "470", reference);
                    }
                }
            }
        }
        JsonArray lines = new JsonArray();
        lines.add(wrap("SolbelioTextLine", new com.google.gson.JsonPrimitive("Transfer of " + money(amount) + " "
                + str(account, "currency") + " from " + BankData.formatAccountId(account))));
        lines.add(wrap("SolbelioTextLine", new com.google.gson.JsonPrimitive("to " + creditBank + "-" + creditBranch
                + "-" + creditAccountNumber + (creditName.isEmpty() ? "" : " (" + creditName + ")"))));
        lines.add(wrap("SolbelioTextLine", new com.google.gson.JsonPrimitive("on " + businessDate)));
        JsonObject solbelio = new JsonObject();
        solbelio.addProperty("URNFlag", "1");
        solbelio.addProperty("URN", urn.isEmpty() ? BankData.sha256Hex(call.rawBody).substring(0, 16) : urn);
        solbelio.addProperty("SolbelioReturnCode", "0");
        solbelio.addProperty("SolbelioNumberOfLines", String.valueOf(lines.size()));
        solbelio.addProperty("SolbelioFooterNumberOfLines", "0");
        solbelio.add("SolbelioTextBlockList", wrap("SolbelioTextList", lines));
        solbelio.add("SolbelioFooterBlockList", wrap("SolbelioFooterList", new JsonArray()));

        JsonObject result = new JsonObject();
        result.addProperty("BusinessDate", businessDate);
        result.addProperty("TransferAmount", money(amount));
        result.addProperty("TransferComment", comment);
        result.addProperty("MaxAmountAllowedForThisTransfer", money(max));
        result.addProperty("FutureTransfer", future ? "True" : "False");
        result.add("SolbelioMode", solbelio);
        if (simulation) {
            result.addProperty("IsMyAccounts", target != null ? "True" : "False");
            result.addProperty("IsWF", account.has("signatures") && account.get("signatures").getAsInt() > 1 ? "True" : "False");
            return ok(wrap("LocalTransferPrePerform", result));
        }
        result.addProperty("CreditAccountName", creditName);
        result.addProperty("ReferenceNum", reference);
        result.addProperty("TransactionValueDate", businessDate);
        result.addProperty("TransactionTimeStamp", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        result.add("genericData", genericData(user, reference));
        return ok(wrap("LocalTransferPerform", result));
    }

    static JsonObject genericData(JsonObject user, String reference) {
        Calendar now = Calendar.getInstance();
        JsonObject generic = new JsonObject();
        generic.addProperty("ReferenceNum", reference);
        generic.addProperty("PerformerName", str(user, "firstName") + " " + str(user, "lastName"));
        generic.addProperty("PerformerIdentityNumber", str(user, "id"));
        generic.addProperty("PassportCountry", "");
        generic.addProperty("CalendarExecutionDay", String.format("%02d", now.get(Calendar.DAY_OF_MONTH)));
        generic.addProperty("CalendarExecutionMonth", String.format("%02d", now.get(Calendar.MONTH) + 1));
        generic.addProperty("CalendarExecutionYear", String.valueOf(now.get(Calendar.YEAR)));
        generic.addProperty("ExecutionHour", String.format("%02d", now.get(Calendar.HOUR_OF_DAY)));
        generic.addProperty("ExecutionMinute", String.format("%02d", now.get(Calendar.MINUTE)));
        generic.addProperty("ExecutionSecond", String.format("%02d", now.get(Calendar.SECOND)));
        generic.addProperty("PartOfDay", now.get(Calendar.HOUR_OF_DAY) < 12 ? "AM" : "PM");
        return generic;
    }

    private static String nz(String s) {
        return s == null ? "" : s.trim();
    }

    private static JsonArray single(JsonObject object) {
        JsonArray array = new JsonArray();
        array.add(object);
        return array;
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

    static String monthsAhead(int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, months);
        return new SimpleDateFormat(DAY).format(calendar.getTime());
    }

    static long daysBetween(String fromDate, String toDate) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(DAY);
            return (format.parse(toDate).getTime() - format.parse(fromDate).getTime()) / 86400000L;
        } catch (ParseException e) {
            return 0;
        }
    }

    static int monthsBetween(String fromDate, String toDate) {
        if (fromDate.length() < 6 || toDate.length() < 6) {
            return 0;
        }
        int from = Integer.parseInt(fromDate.substring(0, 4)) * 12 + Integer.parseInt(fromDate.substring(4, 6));
        int to = Integer.parseInt(toDate.substring(0, 4)) * 12 + Integer.parseInt(toDate.substring(4, 6));
        return Math.max(0, to - from);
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
