/*
 * Stand-in for the bank's gateway server (not the bank's code): the answers the transfer wizards need besides
 * those of BankJobs (the server's clock, ...), each computed from BankData and the request.
 */
package server;

import static server.BankData.dec;
import static server.BankData.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

final class TransferAnswers {

    private TransferAnswers() {
    }

    static void register(BankAnswers answers, BankData data) {
        // The wizards date a transfer by the server's business day.
        answers.titan("getCurrentTimestamp", call -> {
            JsonObject body = new JsonObject();
            body.addProperty("Date", BankData.today());
            body.addProperty("CurrentTimestamp", System.currentTimeMillis());
            return BankAnswers.ok(body);
        });

        // The gold (RTGS) system takes transfers.
        answers.titan("transfers/fetchRTGSStatus", call -> {
            JsonObject status = new JsonObject();
            status.addProperty("IsRTGSOpen", "True");
            return BankAnswers.ok(BankAnswers.wrap("FetchRTGSStatus", status));
        });

        // A standing order may move up to what a single transfer from the account may.
        answers.titan("debitAuthorizations/bsStandingOrderMaxAmount", call -> {
            JsonObject account = BankData.account(call.user(), call.field("AccountNumber"));
            JsonObject max = new JsonObject();
            max.addProperty("MaxAmountAllowedForThisTransfer", BankJobs.maxTransfer(account));
            return BankAnswers.ok(BankAnswers.wrap("StandingOrderMaxAmount", max));
        });
        answers.titan("debitAuthorizations/bsStandingOrderCreationSimulation", call -> standingOrder(data, call, true));
        answers.titan("debitAuthorizations/bsStandingOrderCreationExecution", call -> standingOrder(data, call, false));
        answers.titan("debitAuthorizations/bsStandingOrderCancellationSimulation", call -> cancelOrder(data, call, true));
        answers.titan("debitAuthorizations/bsStandingOrderCancellationExecution", call -> cancelOrder(data, call, false));
        answers.titan("transfers/shekelTransferRTGS/simulation", call -> goldTransfer(data, call, true));
        answers.titan("transfers/shekelTransferRTGS/execution", call -> goldTransfer(data, call, false));
        answers.titan("sme/salaries/createSalarySimulation", call -> salaryEvent(data, call, true));
        answers.titan("sme/salaries/createSalaryExecution", call -> salaryEvent(data, call, false));

        // Whether the account may send immediate transfers (path: the account): one of the user's shekel accounts may.
        answers.titan("permissions/checkOperation", call -> {
            JsonObject account = BankData.findAccount(call.user(), call.param(0));
            JsonObject permission = new JsonObject();
            permission.addProperty("Status", account != null && "ILS".equals(str(account, "currency")) ? "ALLOW" : "BLOCK");
            return BankAnswers.ok(BankAnswers.wrap("CheckOperationPermission", permission));
        });

        // The banks an immediate transfer from the bank (path: its number) reaches: the data file's banks that take
        // immediate transfers (ImmediateTransfer), outside the bank's own group.
        answers.titan("transfers/filteredBankList", call -> {
            String group = "";
            for (JsonObject bank : BankData.objects(data.root().getAsJsonArray("banks"))) {
                group = str(bank, "BankID").equals(call.param(0)) ? str(bank, "BankGroupID") : group;
            }
            JsonArray entries = new JsonArray();
            for (JsonObject bank : BankData.objects(data.root().getAsJsonArray("banks"))) {
                if (BankData.bool(bank, "ImmediateTransfer") && !str(bank, "BankGroupID").equals(group)) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("BankCode", str(bank, "BankID"));
                    entry.addProperty("BankDescription", str(bank, "BankName"));
                    entries.add(entry);
                }
            }
            return BankAnswers.ok(BankAnswers.wrap("FilteredBankList", BankAnswers.wrap("BankList", BankAnswers.wrap("BankEntry", entries))));
        });

        // A beneficiary's account set from the single transfer (body WireTransferRequest; the app names the service
        // with a trailing space, which the path loses): the user's beneficiary of that name in that bank and branch
        // takes the account, or is added.
        answers.titan("beneficiaries/updateBeneficiary", call -> {
            String name = call.field("BeneficiaryName") == null ? "" : call.field("BeneficiaryName").trim();
            String bank = BankData.stripZeros(nz(call.field("BeneficiaryBank")));
            String branch = BankData.stripZeros(nz(call.field("BeneficiaryBranch")));
            String account = BankData.stripZeros(nz(call.field("BeneficiaryAccount")));
            if (name.isEmpty() || bank.isEmpty() || account.isEmpty()) {
                return BankAnswers.error("E300010", "The beneficiary's name, bank and account are required.");
            }
            JsonObject user = call.user();
            JsonObject beneficiary = null;
            for (JsonObject b : BankData.objects(user.getAsJsonArray("beneficiaries"))) {
                if (str(b, "name").equals(name) && str(b, "bank").equals(bank) && BankData.stripZeros(str(b, "branch")).equals(branch)) {
                    beneficiary = b;
                }
            }
            if (beneficiary == null) {
                beneficiary = new JsonObject();
                beneficiary.addProperty("name", name);
                beneficiary.addProperty("bank", bank);
                beneficiary.addProperty("branch", branch);
                beneficiary.addProperty("type", "Supplier");
                user.getAsJsonArray("beneficiaries").add(beneficiary);
            }
            beneficiary.addProperty("account", account);
            JsonObject updated = new JsonObject();
            updated.addProperty("ActivityType", nz(call.field("ActivityType")));
            updated.addProperty("BeneficiaryAccount", account);
            updated.addProperty("BeneficiaryAccountType", nz(call.field("BeneficiaryAccountType")));
            updated.addProperty("BeneficiaryBank", bank);
            updated.addProperty("BeneficiaryBranch", branch);
            updated.addProperty("BeneficiaryIBAN", iban(bank, branch, account));
            updated.addProperty("BeneficiaryIUpdateDate", BankData.today());
            updated.addProperty("BeneficiaryIUpdateUser", str(user, "id"));
            updated.addProperty("BeneficiaryName", name);
            updated.addProperty("BeneficiaryNameEnglish", nz(call.field("BeneficiaryNameEnglish")));
            updated.addProperty("BeneficiaryNumber", String.valueOf(user.getAsJsonArray("beneficiaries").size()));
            updated.addProperty("BeneficiaryType", nz(call.field("BeneficiaryType")));
            return BankAnswers.ok(BankAnswers.wrap("UpdateBeneficiary", updated));
        });
    }

    private static String nz(String text) {
        return text == null ? "" : text;
    }

    /**
     * A gold (RTGS) shekel transfer to an IBAN: the amount must be above zero and within what the account may
     * transfer; executed, it leaves the account and is kept (BankData.submitted("goldTransfer")). The answer is
     * ShekelTransferRTGS with its GenericData.
     */
    private static BankAnswers.Answer goldTransfer(BankData data, BankAnswers.Call call, boolean simulation) {
        JsonObject user = call.user();
        JsonObject account = BankData.account(user, call.field("AccountNumber"));
        BigDecimal amount = dec(call.field("TransferAmount"), BigDecimal.ZERO);
        BigDecimal max = BankJobs.maxTransfer(account);
        if (amount.signum() <= 0) {
            return BankAnswers.error("E200010", "Please enter an amount to transfer.");
        }
        if (amount.compareTo(max) > 0) {
            return BankAnswers.error("E200011", "The amount is more than the " + BankData.money(max) + " allowed for this transfer.");
        }
        StringBuilder iban = new StringBuilder();
        JsonObject blocks = call.body.has("BeneficiaryIBAN") && call.body.get("BeneficiaryIBAN").isJsonObject()
                ? call.body.getAsJsonObject("BeneficiaryIBAN") : new JsonObject();
        for (int i = 1; i <= 6; i++) {
            iban.append(str(blocks, "BeneficiaryIBAN" + i));
        }
        String name = call.field("BeneficiaryName");
        String reference = "";
        if (!simulation) {
            synchronized (data) {
                reference = str(data.submit("goldTransfer", call.body), "reference");
                data.book(account, amount.negate(), "Gold transfer to " + (name == null ? iban : name), "519", reference);
            }
        }
        JsonArray lines = new JsonArray();
        lines.add(BankAnswers.wrap("SolbelioTextLine", new JsonPrimitive("Gold transfer of " + BankData.money(amount) + " "
                + str(account, "currency") + " from " + BankData.formatAccountId(account) + " to " + iban)));
        JsonObject solbelio = new JsonObject();
        solbelio.addProperty("URNFlag", "1");
        solbelio.addProperty("URN", BankData.sha256Hex(call.rawBody).substring(0, 16));
        solbelio.addProperty("SolbelioReturnCode", "0");
        solbelio.addProperty("SolbelioNumberOfLines", String.valueOf(lines.size()));
        solbelio.addProperty("SolbelioFooterNumberOfLines", "0");
        solbelio.add("SolbelioTextBlockList", BankAnswers.wrap("SolbelioTextList", lines));
        solbelio.add("SolbelioFooterBlockList", BankAnswers.wrap("SolbelioFooterList", new JsonArray()));
        JsonObject transfer = new JsonObject();
        transfer.addProperty("IsWF", "N");
        transfer.addProperty("CryptoFlag", "");
        transfer.addProperty("IsRTGSOpen", "True");
        transfer.add("SolbelioModeInfo", solbelio);
        transfer.add("GenericData", BankJobs.genericData(user, reference));
        transfer.addProperty("IsBankerApprovalNeeded", "N");
        transfer.add("BankerApprovalReasonsBlock", new JsonArray());
        transfer.addProperty("TransactionReferenceNumber", reference);
        transfer.addProperty("ValueDate", BankData.today());
        transfer.addProperty("IsDuplicateTransfer", "False");
        JsonObject body = BankAnswers.wrap("ShekelTransferRTGS", transfer);
        body.add("GenericData", BankJobs.genericData(user, reference));
        return BankAnswers.ok(body);
    }

    /**
     * Cancels one of the user's standing orders (by its sequence and beneficiary account); executed, the order
     * leaves the account's orders and the cancellation is kept (BankData.submitted("standingOrderCancellation")).
     * The answer is in CancelResponse's own field names.
     */
    private static BankAnswers.Answer cancelOrder(BankData data, BankAnswers.Call call, boolean simulation) {
        JsonObject account = null;
        JsonObject order = null;
        for (JsonObject own : BankData.accounts(call.user())) {
            if (own.has("standingOrders")) {
                for (com.google.gson.JsonElement element : own.getAsJsonArray("standingOrders")) {
                    JsonObject candidate = element.getAsJsonObject();
                    if (str(candidate, "sequence").equals(call.field("SequenceNumber"))
                            && str(candidate, "account").equals(call.field("OpositeAccountNumber"))) {
                        account = own;
                        order = candidate;
                    }
                }
            }
        }
        if (order == null) {
            return BankAnswers.error("RET011600", "The standing order was not found.");
        }
        String reference = "";
        if (!simulation) {
            synchronized (data) {
                reference = str(data.submit("standingOrderCancellation", call.body), "reference");
                account.getAsJsonArray("standingOrders").remove(order);
            }
        }
        JsonArray lines = new JsonArray();
        lines.add(BankAnswers.wrap("SolbelioTextLine", new JsonPrimitive("Cancelling the standing order of "
                + BankData.money(dec(order, "amount")) + " " + str(account, "currency") + " to " + str(order, "name"))));
        JsonObject solbelio = new JsonObject();
        solbelio.addProperty("URNFlag", "1");
        solbelio.addProperty("URN", BankData.sha256Hex(call.rawBody).substring(0, 16));
        solbelio.addProperty("SolbelioReturnCode", "0");
        solbelio.addProperty("SolbelioNumberOfLines", String.valueOf(lines.size()));
        solbelio.addProperty("SolbelioFooterNumberOfLines", "0");
        solbelio.add("SolbelioTextBlockList", BankAnswers.wrap("SolbelioTextList", lines));
        solbelio.add("SolbelioFooterBlockList", BankAnswers.wrap("SolbelioFooterList", new JsonArray()));
        JsonObject cancellation = new JsonObject();
        cancellation.addProperty("operationNumber", reference);
        cancellation.addProperty("operationTime", simulation ? "" : new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        cancellation.addProperty("standingOrderNatureDescription", str(order, "frequency") + " standing order");
        cancellation.add("solbelioMode", solbelio);
        return BankAnswers.ok(BankAnswers.wrap("standingOrderCancellation", cancellation));
    }

    /**
     * A multiple (suppliers) or salary transfer: its entries' amounts add up to the event's total, which must be
     * above zero and within what the account may transfer; executed, the total leaves the account and the event is
     * kept (BankData.submitted("salaryEvent")).
     */
    private static BankAnswers.Answer salaryEvent(BankData data, BankAnswers.Call call, boolean simulation) {
        JsonObject user = call.user();
        JsonObject account = BankData.account(user, call.field("AccountNumber"));
        JsonArray entries = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        JsonObject block = call.body.getAsJsonObject("SalaryPaymentBlock");
        for (com.google.gson.JsonElement element : block.getAsJsonArray("SalaryPaymentEntry")) {
            JsonObject asked = element.getAsJsonObject();
            BigDecimal amount = dec(str(asked, "BeneficiarySalaryAmount"), BigDecimal.ZERO);
            total = total.add(amount);
            JsonObject entry = new JsonObject();
            entry.addProperty("BeneficiarySerialNumber", str(asked, "BeneficiarySerialNumber"));
            entry.addProperty("BeneficiaryBank", str(asked, "BeneficiaryBank"));
            entry.addProperty("BeneficiaryBranch", str(asked, "BeneficiaryBranch"));
            entry.addProperty("BeneficiaryAccount", str(asked, "BeneficiaryAccount"));
            entry.addProperty("BeneficiaryAmount", BankData.money(amount));
            entry.addProperty("BeneficiaryStatus1", "0");
            entries.add(entry);
        }
        BigDecimal max = BankJobs.maxTransfer(account);
        if (total.signum() <= 0) {
            return BankAnswers.error("E200010", "Please enter an amount to transfer.");
        }
        if (total.compareTo(max) > 0) {
            return BankAnswers.error("E200011", "The amount is more than the " + BankData.money(max) + " allowed for this transfer.");
        }
        String reference = "";
        if (!simulation) {
            synchronized (data) {
                reference = str(data.submit("salaryEvent", call.body), "reference");
                data.book(account, total.negate(), ("2".equals(call.field("EmployerType")) ? "Salaries" : "Transfers to suppliers")
                        + " (" + entries.size() + ")", "519", reference);
            }
        }
        JsonArray lines = new JsonArray();
        lines.add(BankAnswers.wrap("SolbelioTextLine", new JsonPrimitive("Transfer of " + BankData.money(total) + " "
                + str(account, "currency") + " from " + BankData.formatAccountId(account) + " to " + entries.size() + " beneficiaries")));
        JsonObject solbelio = new JsonObject();
        solbelio.addProperty("URNFlag", "1");
        solbelio.addProperty("URN", BankData.sha256Hex(call.rawBody).substring(0, 16));
        solbelio.addProperty("SolbelioReturnCode", "0");
        solbelio.addProperty("SolbelioNumberOfLines", String.valueOf(lines.size()));
        solbelio.addProperty("SolbelioFooterNumberOfLines", "0");
        solbelio.add("SolbelioTextBlockList", BankAnswers.wrap("SolbelioTextList", lines));
        solbelio.add("SolbelioFooterBlockList", BankAnswers.wrap("SolbelioFooterList", new JsonArray()));
        JsonObject event = new JsonObject();
        event.addProperty("TotalNumOfBeneficiaries", String.valueOf(entries.size()));
        event.addProperty("TotalNumBenefWithErrors", "0");
        event.addProperty("TotalNumBenefWithWarn", "0");
        event.addProperty("TotalEventAmount", BankData.money(total));
        event.addProperty("BusinessDate", BankData.today());
        event.addProperty("Urn", str(solbelio, "URN"));
        event.addProperty("EventStatus", simulation ? "Simulated" : "Executed");
        event.addProperty("EventRegistDate", BankData.today());
        event.addProperty("EventRegistTime", new SimpleDateFormat("HHmmss").format(new Date()));
        event.addProperty("AccountBalance", BankData.money(dec(account, "balance")));
        event.addProperty("AvailableBalance", BankData.money(max));
        event.addProperty("IsWF", "N");
        event.addProperty("PaymentDescription", call.field("PaymentDescription"));
        event.add("SalaryPaymentBlock", BankAnswers.wrap("SalaryPaymentEntry", entries));
        event.add("GenericData", BankJobs.genericData(user, reference));
        event.add("SolbelioModeInfo", solbelio);
        JsonObject body = BankAnswers.wrap("CreateSalaryEvent", event);
        body.add("GenericData", BankJobs.genericData(user, reference));
        return BankAnswers.ok(body);
    }

    /** The Israeli IBAN of a local account: IL, its check digits (ISO 13616, mod 97), bank (3), branch (3), account (13). */
    static String iban(String bank, String branch, String account) {
        String bban = String.format("%03d%03d%013d", digits(bank), digits(branch), digits(account));
        int check = 98 - new java.math.BigInteger(bban + "182100").mod(java.math.BigInteger.valueOf(97)).intValue();
        return String.format("IL%02d%s", check, bban);
    }

    private static long digits(String text) {
        return Long.parseLong("0" + text.replaceAll("\\D", ""));
    }

    /** Checks a new standing order against the account's limit; executed, it is kept and listed with the account's orders. */
    private static BankAnswers.Answer standingOrder(BankData data, BankAnswers.Call call, boolean simulation) {
        JsonObject user = call.user();
        JsonObject account = BankData.account(user, call.field("AccountNumber"));
        BigDecimal amount = BankData.dec(call.field("Amount"), BigDecimal.ZERO);
        BigDecimal max = BankJobs.maxTransfer(account);
        if (amount.signum() <= 0) {
            return BankAnswers.error("E200010", "Please enter an amount to transfer.");
        }
        if (amount.compareTo(max) > 0) {
            return BankAnswers.error("E200011", "The amount is more than the " + BankData.money(max) + " allowed for this transfer.");
        }
        String to = call.field("CreditBank") + "-" + call.field("CreditBranch") + "-" + call.field("CreditAccountNumber");
        String reference = "";
        if (!simulation) {
            synchronized (data) {
                reference = str(data.submit("standingOrder", call.body), "reference");
                if (!account.has("standingOrders")) {
                    account.add("standingOrders", new JsonArray());
                }
                JsonArray orders = account.getAsJsonArray("standingOrders");
                JsonObject order = new JsonObject();
                order.addProperty("sequence", orders.size() + 1);
                order.addProperty("name", call.field("CreditAccountName"));
                order.addProperty("bank", call.field("CreditBank"));
                order.addProperty("branch", call.field("CreditBranch"));
                order.addProperty("account", call.field("CreditAccountNumber"));
                order.addProperty("amount", amount);
                order.addProperty("frequency", "Monthly");
                order.addProperty("frequencyCode", "1");
                order.addProperty("creationDate", BankData.today());
                order.addProperty("nextDate", call.field("BusinessDate") != null ? call.field("BusinessDate") : BankData.today());
                order.addProperty("origin", dec(call.body, "NumOfTransfers"));
                order.addProperty("left", dec(call.body, "NumOfTransfers"));
                order.addProperty("lastDate", "");
                orders.add(order);
            }
        }
        JsonArray lines = new JsonArray();
        lines.add(BankAnswers.wrap("SolbelioTextLine", new JsonPrimitive("Standing order of " + BankData.money(amount) + " "
                + str(account, "currency") + " from " + BankData.formatAccountId(account) + " to " + to)));
        JsonObject solbelio = new JsonObject();
        solbelio.addProperty("URNFlag", "1");
        solbelio.addProperty("URN", BankData.sha256Hex(call.rawBody).substring(0, 16));
        solbelio.addProperty("SolbelioReturnCode", "0");
        solbelio.addProperty("SolbelioNumberOfLines", String.valueOf(lines.size()));
        solbelio.addProperty("SolbelioFooterNumberOfLines", "0");
        solbelio.add("SolbelioTextBlockList", BankAnswers.wrap("SolbelioTextList", lines));
        solbelio.add("SolbelioFooterBlockList", BankAnswers.wrap("SolbelioFooterList", new JsonArray()));
        JsonObject creation = new JsonObject();
        creation.add("SolbelioMode", solbelio);
        creation.addProperty("IsWF", "N");
        creation.addProperty("MinAmountForSuccessMessage", BigDecimal.ZERO);
        creation.addProperty("ProductCode", "1");
        creation.addProperty("RefrenceNumber", reference);
        creation.add("GenericData", BankJobs.genericData(user, reference));
        creation.addProperty("TransactionTimeStamp", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        creation.addProperty("TransactionValueDate", BankData.today());
        return BankAnswers.ok(BankAnswers.wrap("StandingOrderCreation", creation));
    }
}
