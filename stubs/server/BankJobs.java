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
        registerMore(answers, data);
        registerForeignAndLists(answers, data);
        registerCheckDeposit(answers, data);
        registerOrders(answers, data);
        registerSchedules(answers, data);
        registerInstantLoan(answers, data);
        registerContact(answers, data);
        TransferAnswers.register(answers, data);
        CardsAnswers.register(answers, data);
        SdkAnswers.register(answers, data);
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

        answers.titan("foreign/currencyRates", call -> {
            JsonArray entries = new JsonArray();
            String date = str(data.root(), "currencyRatesDate");
            for (JsonObject rate : objects(data.root().getAsJsonArray("currencyRates"))) {
                BigDecimal representative = dec(rate, "RepresentativeRate");
                JsonObject entry = new JsonObject();
                entry.addProperty("CurrencyID", str(rate, "CurrencyID"));
                entry.addProperty("CurrencyName", str(rate, "CurrencyName"));
                entry.addProperty("RepresentativeExchangeDate", date);
                entry.addProperty("FrozenExchangeDate", date);
                entry.addProperty("RepresentativeRate", representative.toPlainString());
                // The bank's spreads around the representative rate: 1.5% for transfers, 4% for cash.
                entry.addProperty("FrozenTransferSellingRate", rate(representative, "1.015"));
                entry.addProperty("FrozenTransferBuyingRate", rate(representative, "0.985"));
                entry.addProperty("FrozenCashSellingRate", rate(representative, "1.04"));
                entry.addProperty("FrozenCashBuyingRate", rate(representative, "0.96"));
                entry.addProperty("CurrencyExchangeUnit", str(rate, "unit"));
                entries.add(entry);
            }
            return ok(wrap("ForeignCurrencyRates", wrap("CurrencyEntry", entries)));
        });

        answers.titan("account/creditLine", call -> {
            JsonObject account = BankData.account(call.user(), call.field("AccountNumber"));
            JsonObject line = account.has("creditLine") ? account.getAsJsonObject("creditLine") : new JsonObject();
            JsonObject detail = new JsonObject();
            detail.addProperty("FromBalance", 0);
            detail.addProperty("ToBalance", dec(account, "limit"));
            detail.addProperty("Interest", str(line, "interest"));
            detail.addProperty("NominalInterest", dec(line, "rate"));
            detail.addProperty("EffectiveInterest", dec(line, "rate"));
            detail.addProperty("FixedRate", 0);
            detail.addProperty("Spread", dec(line, "spread"));
            detail.addProperty("Bonus", 0);
            detail.addProperty("Sign", "+");
            JsonObject entry = new JsonObject();
            entry.addProperty("InterestType", "Debit");
            entry.add("CreditLineDetailsBlock", wrap("CreditLineDetailsEntry", single(detail)));
            JsonObject creditLine = new JsonObject();
            creditLine.addProperty("Coefficient", 1);
            creditLine.addProperty("CoefficientDescription", "");
            creditLine.add("CreditLineBlock", wrap("CreditLineEntry", single(entry)));
            creditLine.addProperty("CreditLineStartDate", str(line, "startDate"));
            creditLine.addProperty("CreditLineEndDate", str(line, "endDate"));
            creditLine.addProperty("CurrencySign", "ILS".equals(str(account, "currency")) ? "\u20aa" : str(account, "currency"));
            creditLine.addProperty("RenewalCode", "Automatic");
            creditLine.addProperty("ValueDate", BankData.today());
            return ok(wrap("CreditLine", creditLine));
        });

        answers.titan("checks/draftChecksTotals", call -> {
            JsonObject account = BankData.account(call.user(), call.field("AccountNumber"));
            String from = normalizeDate(call.field("FromDate"), "00000000");
            String to = normalizeDate(call.field("ToDate"), "99999999");
            if (from.compareTo(to) > 0) {
                String swap = from;
                from = to;
                to = swap;
            }
            int count = 0;
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject check : objects(account.getAsJsonArray("draftChecks"))) {
                String due = str(check, "dueDate");
                if (due.compareTo(from) >= 0 && due.compareTo(to) <= 0) {
                    count++;
                    total = total.add(dec(check, "amount"));
                }
            }
            JsonObject totals = new JsonObject();
            totals.addProperty("TotalChecksNumber", String.valueOf(count));
            totals.addProperty("TotalChesksAmount", money(total));
            return ok(wrap("DraftChecksTotals", totals));
        });

        answers.titan("guarantee/guaranteesInfo", call -> {
            JsonObject account = BankData.account(call.user(), call.field("AccountNumber"));
            JsonArray entries = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject guarantee : objects(account.getAsJsonArray("guaranteesList"))) {
                BigDecimal amount = dec(guarantee, "amount");
                total = total.add(amount);
                JsonObject entry = new JsonObject();
                entry.addProperty("GuaranteeBranchID", str(account, "branch"));
                entry.addProperty("GuaranteeAccountType", str(account, "type"));
                entry.addProperty("GuaranteeCurrencyType", str(account, "currency"));
                entry.addProperty("GuaranteeAccountNumber", str(account, "account"));
                entry.addProperty("ReferenceNumber", guarantee.get("reference").getAsInt());
                entry.addProperty("BaseAmount", amount);
                entry.addProperty("EvaluatedAmount", amount);
                entry.addProperty("CurrencyDescription", str(account, "currencyName"));
                entry.addProperty("EstablishDate", str(guarantee, "establishDate"));
                entry.addProperty("ExpiryDate", str(guarantee, "expiryDate"));
                entry.addProperty("GuaranteesTypeCode", guarantee.get("typeCode").getAsInt());
                entry.addProperty("GuaranteesTypeDescription", str(guarantee, "typeDescription"));
                entry.addProperty("GuaranteesLinkageDescription", "Unlinked");
                entry.addProperty("BeneficiaryName", str(guarantee, "beneficiary"));
                entry.addProperty("LinkageDate", str(guarantee, "establishDate"));
                entry.addProperty("Rates", BigDecimal.ZERO);
                entries.add(entry);
            }
            JsonObject totals = new JsonObject();
            totals.addProperty("TotalOfAllGuaranteesType", money(total));
            totals.addProperty("TotalOfDeclaredToForeignCurrency", "0.00");
            totals.addProperty("TotalOfIndexlinked", "0.00");
            totals.addProperty("TotalOfLinkedToForeignCurrency", "0.00");
            JsonObject info = new JsonObject();
            info.add("GuaranteeEntryList", entries);
            info.add("GuaranteesTotalsInfo", totals);
            return ok(wrap("GuaranteesInfo", info));
        });

        answers.titan("creditCards/cardFutureCredits", call -> {
            JsonObject account = BankData.account(call.user(), call.param(0));
            JsonArray entries = new JsonArray();
            BigDecimal all = BigDecimal.ZERO;
            for (JsonObject card : cardsFor(account, call.param(0))) {
                JsonArray days = new JsonArray();
                java.util.Map<String, BigDecimal> months = new java.util.TreeMap<>();
                BigDecimal cardTotal = BigDecimal.ZERO;
                for (JsonObject credit : objects(card.getAsJsonArray("futureCredits"))) {
                    BigDecimal amount = dec(credit, "amount");
                    cardTotal = cardTotal.add(amount);
                    JsonObject day = new JsonObject();
                    day.addProperty("CreditDayDate", str(credit, "date"));
                    day.addProperty("DayAmount", amount);
                    days.add(day);
                    String month = str(credit, "date").substring(0, 6);
                    months.put(month, months.getOrDefault(month, BigDecimal.ZERO).add(amount));
                }
                JsonArray monthEntries = new JsonArray();
                for (java.util.Map.Entry<String, BigDecimal> month : months.entrySet()) {
                    JsonObject m = new JsonObject();
                    m.addProperty("CreditMonthDate", month.getKey());
                    m.addProperty("MonthAmount", month.getValue());
                    monthEntries.add(m);
                }
                all = all.add(cardTotal);
                JsonObject daily = new JsonObject();
                daily.add("DayBlock", wrap("DayEntry", days));
                daily.addProperty("TotalDaysAmount", money(cardTotal));
                JsonObject monthly = new JsonObject();
                monthly.add("MonthBlock", wrap("MonthEntry", monthEntries));
                monthly.addProperty("TotalMonthsAmount", money(cardTotal));
                JsonObject entry = new JsonObject();
                entry.addProperty("CardFamilyID", str(card, "family"));
                entry.addProperty("CardFamilyName", str(card, "familyDesc"));
                entry.add("DailyInfoBlock", daily);
                entry.add("MonthlyInfoBlock", monthly);
                entry.addProperty("TotalCardAmount", money(cardTotal));
                entries.add(entry);
            }
            JsonObject credits = new JsonObject();
            credits.addProperty("AllCardsTotalDaysAmount", money(all));
            credits.addProperty("TotalVoucherAmount", money(all));
            credits.add("CardCreditsBlock", wrap("CardCreditEntry", entries));
            return ok(wrap("CardFutureCredits", credits));
        });

        answers.titan("creditCards/cardListForActivation", call -> {
            JsonObject account = BankData.account(call.user(), call.param(0));
            JsonArray entries = new JsonArray();
            for (JsonObject card : objects(account.getAsJsonArray("cards"))) {
                if (!BankData.bool(card, "activationAllowed")) {
                    continue;
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("CardFamilyCode", str(card, "family"));
                entry.addProperty("CardFamilyDescription", str(card, "familyDesc"));
                entry.addProperty("CardNumber", str(card, "number"));
                entry.addProperty("CardTypeCode", "1");
                entry.addProperty("CardTypeDescription", str(card, "familyDesc"));
                entry.addProperty("CardValidityDate", str(card, "validity").isEmpty() ? "999912" : str(card, "validity"));
                entry.addProperty("IsDalkanInCard", "False");
                entry.addProperty("MafteahSavingPlan", "False");
                entry.addProperty("CardName", str(card, "name"));
                entries.add(entry);
            }
            return ok(wrap("CardListForActivation", wrap("CardsBlock", wrap("CardEntry", entries))));
        });

        answers.titan("creditCards/cardsPastOrFutureDebitTotal", call -> {
            JsonObject account = BankData.defaultAccount(call.user());
            boolean past = false;
            for (String param : call.params) {
                JsonObject named = BankData.findAccount(call.user(), param);
                if (named != null) {
                    account = named;
                }
                past |= "P".equalsIgnoreCase(param);
            }
            JsonArray cards = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            BigDecimal framework = BigDecimal.ZERO;
            BigDecimal used = BigDecimal.ZERO;
            for (JsonObject card : objects(account.getAsJsonArray("cards"))) {
                BigDecimal debit = past ? dec(card, "pastDebit") : dec(card, "nextDebit");
                BigDecimal cardFramework = dec(card, "framework");
                BigDecimal cardUsed = dec(card, "nextDebit").add(dec(card, "futureDebits"));
                total = total.add(debit);
                framework = framework.add(cardFramework);
                used = used.add(cardUsed);
                String number = str(card, "number");
                JsonObject entry = new JsonObject();
                entry.addProperty("cardId", number);
                entry.addProperty("CardNumber", number.length() > 4 ? number.substring(number.length() - 4) : number);
                entry.addProperty("CardTypeCode", "1");
                entry.addProperty("CardTypeDescription", str(card, "familyDesc"));
                entry.addProperty("CardFamilyCode", str(card, "family"));
                entry.addProperty("CardFamilyDescription", str(card, "familyDesc"));
                entry.addProperty("CardName", str(card, "name"));
                entry.addProperty("CardFramework", money(cardFramework));
                entry.addProperty("CardFrameworkUsed", money(cardUsed));
                entry.addProperty("CardFrameworkNotUsed", money(cardFramework.subtract(cardUsed).max(BigDecimal.ZERO)));
                entry.addProperty("DebitDate", CardsAnswers.debitDate(card, past));
                entry.addProperty("IsCardCanceled", "N");
                entry.addProperty("DigitalCard", "N");
                entry.addProperty("DalkanInCard", "False");
                entry.addProperty("MafteahSavingPlan", "N");
                entry.add("CardClubsBlock", wrap("ClubEntry", new JsonArray()));
                entry.addProperty("NISTotalDebit", money(debit));
                entry.addProperty("USDTotalDebit", "0.00");
                entry.addProperty("EURTotalDebit", "0.00");
                entry.addProperty("DateOfUpcomingDebit", CardsAnswers.debitDate(card, false));
                entry.addProperty("DateOfPastDebit", "");
                entry.addProperty("IssuingCompanyName", str(CardsAnswers.issuer(data, card), "name"));
                entry.addProperty("IssuerCode", str(CardsAnswers.issuer(data, card), "code"));
                entry.addProperty("CardHolderFirstName", str(call.user(), "firstName"));
                entry.addProperty("CardHolderLastName", str(call.user(), "lastName"));
                entry.addProperty("IsHeldByUser", "Y");
                entry.addProperty("CardValidityDate", str(card, "validity"));
                entry.addProperty("BankIssueFlag", "True");
                entry.addProperty("IsIssuedByCal", "True");
                entry.addProperty("CardStatusCode", BankData.bool(card, "activationAllowed") ? "NotActive" : "Active");
                entry.add("IssuerURLsBlock", wrap("IssuerURLsEntry", new JsonArray()));
                cards.add(entry);
            }
            // The account's cards of other banks, with their debit of the lobby's month.
            JsonArray externalCards = new JsonArray();
            BigDecimal externalTotal = BigDecimal.ZERO;
            for (JsonObject card : objects(account.getAsJsonArray("externalCards"))) {
                JsonObject issuer = CardsAnswers.issuer(data, card);
                BigDecimal debit = past ? dec(card, "pastDebit") : dec(card, "nextDebit");
                externalTotal = externalTotal.add(debit);
                JsonObject entry = new JsonObject();
                entry.addProperty("cardId", str(card, "cardId"));
                entry.addProperty("CardNumber", str(card, "number"));
                entry.addProperty("CardUniqueID", str(card, "uniqueId"));
                entry.addProperty("CardName", str(card, "name"));
                entry.addProperty("CardFamilyCode", str(card, "family"));
                entry.addProperty("CardFamilyDescription", str(card, "familyDesc"));
                entry.addProperty("IssuerCode", str(issuer, "code"));
                entry.addProperty("IssuerDescription", str(issuer, "name"));
                entry.addProperty("IssuerOperatorDescription", str(card, "operator"));
                entry.addProperty("DebitDate", past ? str(card, "pastDebitDate") : str(card, "nextDebitDate"));
                entry.addProperty("NISTotalDebit", money(debit));
                entry.addProperty("OwnerEngFirstName", str(call.user(), "firstName"));
                entry.addProperty("OwnerEngLastName", str(call.user(), "lastName"));
                entry.addProperty("CardOwnerIdentityType", str(call.user(), "identityType"));
                entry.addProperty("CardOwnerIdentityNumber", str(call.user(), "id"));
                entry.addProperty("IsHeldByUser", str(card, "heldByUser"));
                entry.addProperty("DataValidityDate", BankData.today());
                entry.addProperty("IsCardCanceled", "N");
                externalCards.add(entry);
            }
            JsonObject totals = new JsonObject();
            totals.addProperty("NISCardEstimatedTotalDebit", money(total));
            totals.addProperty("USDCardEstimatedTotalDebit", "0.00");
            totals.addProperty("EURCardEstimatedTotalDebit", "0.00");
            totals.addProperty("NISAllCardsEstimatedTotalDebit", money(total.add(externalTotal)));
            totals.addProperty("NISExternalCardsEstimatedTotalDebit", money(externalTotal));
            totals.addProperty("ExternalCardsDebitsErrorFlag", "False");
            JsonObject block = new JsonObject();
            block.addProperty("AccountCreditFramework", framework);
            block.addProperty("AccountFrameworkUsed", used);
            block.addProperty("AccountFrameworkNotUsed", framework.subtract(used).max(BigDecimal.ZERO));
            block.add("CardsBlock", wrap("CardsEntry", cards));
            block.add("IssuerFrameworkEntry", new JsonArray());
            block.add("TotalsBlock", totals);
            block.add("ExternalCardsEntry", externalCards);
            return ok(wrap("CardsPastOrFutureDebitTotal", block));
        });

        ForeignAnswers.register(answers, data);
        CurrentAccountAnswers.register(answers, data);
        StatusAnswers.register(answers, data);
        ChecksAnswers.register(answers, data);
        DeclarationAnswers.register(answers, data);
        DepositsLoansAnswers.register(answers, data);
        MenuAnswers.register(answers, data);
        CashWithdrawAnswers.register(answers, data);
    }

    private static void registerMore(BankAnswers answers, BankData data) {
        answers.titan("transactionDetails", call -> {
            String urn = call.param(1) != null ? call.param(1) : call.param(0);
            for (JsonObject account : BankData.accounts(call.user())) {
                List<JsonObject> all = objects(account.getAsJsonArray("transactions"));
                all.sort((a, b) -> str(b, "date").compareTo(str(a, "date")));
                BigDecimal after = dec(account, "balance");
                for (JsonObject t : all) {
                    if (str(t, "urn").equals(urn)) {
                        JsonObject details = new JsonObject();
                        details.addProperty("AccountAfterBalance", after);
                        details.addProperty("AccountCurrencyDescription", str(account, "currencyName"));
                        details.addProperty("AccountCurrencySymbol", "ILS".equals(str(account, "currency")) ? "\u20aa" : str(account, "currency"));
                        details.addProperty("OriginalAmount", dec(t, "amount"));
                        details.addProperty("OriginalCurrencyDescription", str(account, "currencyName"));
                        details.addProperty("OriginalCurrencySymbol", str(account, "currency"));
                        details.addProperty("BeginningExchangeRate", 1);
                        details.addProperty("FinalExchangeRate", 1);
                        details.addProperty("BeneficiaryAccountName", str(t, "description"));
                        details.addProperty("BeneficiaryAccountNumber", str(t, "counterAccount"));
                        details.addProperty("BeneficiaryBankNumber", str(t, "counterBank"));
                        details.addProperty("BeneficiaryBranchNumber", str(t, "counterBranch"));
                        details.addProperty("Comments", str(t, "comments"));
                        details.addProperty("OperationBranchCode", str(account, "branch"));
                        details.addProperty("OperationBranchName", str(account, "handlingBranchName"));
                        details.addProperty("PaymentID", urn);
                        return ok(wrap("TransactionDetails", details));
                    }
                    after = after.subtract(dec(t, "amount"));
                }
            }
            return BankAnswers.error("E400404", "The transaction was not found.");
        });

        answers.titan("beneficiaries/beneficiaryListQuery", call -> {
            JsonObject user = call.user();
            boolean myAccounts = "True".equalsIgnoreCase(call.query("MyAccountsFlag"));
            JsonArray entries = new JsonArray();
            java.util.Set<String> seen = new java.util.HashSet<>();
            int serial = 0;
            if (myAccounts) {
                for (JsonObject account : BankData.accounts(user)) {
                    entries.add(beneficiary(++serial, str(account, "nickName").isEmpty() ? str(account, "name")
                            : str(account, "nickName"), str(account, "bank"), str(account, "branch"), str(account, "account"), "MyAccount"));
                }
            } else {
                for (JsonObject b : objects(user.getAsJsonArray("beneficiaries"))) {
                    seen.add(str(b, "bank") + "-" + str(b, "branch") + "-" + str(b, "account"));
                    entries.add(beneficiary(++serial, str(b, "name"), str(b, "bank"), str(b, "branch"), str(b, "account"), str(b, "type")));
                }
                // Whoever got a transfer becomes a beneficiary too.
                for (JsonObject t : data.submitted("transfer")) {
                    String key = str(t, "CreditBank") + "-" + str(t, "CreditBranch") + "-" + str(t, "CreditAccountNumber");
                    if (!str(t, "CreditAccountNumber").isEmpty() && BankData.findAccount(user, str(t, "CreditAccountNumber")) == null
                            && seen.add(key)) {
                        entries.add(beneficiary(++serial, str(t, "CreditAccountName"), str(t, "CreditBank"),
                                str(t, "CreditBranch"), str(t, "CreditAccountNumber"), "Supplier"));
                    }
                }
            }
            return ok(wrap("BeneficiaryListQuery", wrap("BeneficiaryBlock", wrap("BeneficiaryEntry", entries))));
        });

        answers.titan("transfers/purposesList", call -> {
            JsonArray entries = new JsonArray();
            for (JsonObject purpose : objects(data.root().getAsJsonArray("transferPurposes"))) {
                entries.add(purpose.deepCopy());
            }
            return ok(wrap("TransferPurposesList", wrap("TransferPurposesBlock", wrap("TransferPurposeEntry", entries))));
        });

        answers.titan("transfers/branchesList", call -> {
            String bank = call.param(0);
            // The checkbook order and a declarer's details name one of the user's accounts instead: its bank's branches.
            JsonObject account = BankData.findAccount(call.user(), bank);
            if (account != null) {
                bank = str(account, "bank");
            }
            JsonArray entries = new JsonArray();
            for (JsonObject branch : objects(data.root().getAsJsonArray("branches"))) {
                if (bank == null || bank.isEmpty() || bank.equals(str(branch, "bank"))) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("BranchIDResponse", str(branch, "branch"));
                    entry.addProperty("BranchName", str(branch, "name"));
                    entry.addProperty("BankName", bankName(data, str(branch, "bank")));
                    entries.add(entry);
                }
            }
            return ok(wrap("BankBranchesList", wrap("BranchInfoEntry", entries)));
        });

        answers.titan("deposits/withdrawal", call -> {
            JsonObject account = BankData.account(call.user(), call.field("accountNumber"));
            String number = call.field("termDepositAccountNumber");
            if (number == null || number.isEmpty()) {
                number = call.field("placementNumber");
            }
            JsonObject deposit = null;
            for (JsonObject d : objects(account.getAsJsonArray("deposits"))) {
                if (str(d, "number").equals(number)) {
                    deposit = d;
                }
            }
            if (deposit == null) {
                return BankAnswers.error("E300020", "The deposit was not found.");
            }
            String today = BankData.today();
            BigDecimal current = valueAt(dec(deposit, "amount"), dec(deposit, "rate"), str(deposit, "openDate"), today);
            BigDecimal amount = BankData.dec(call.field("withdrawalAmount"), current);
            if (amount.signum() <= 0 || amount.compareTo(current) > 0) {
                return BankAnswers.error("E300021", "The amount must be between 0 and " + money(current) + ".");
            }
            boolean simulation = !"False".equalsIgnoreCase(call.field("isSimulation"));
            BigDecimal placed = dec(deposit, "amount");
            String placedDate = str(deposit, "openDate");
            String reference = "";
            if (!simulation) {
                synchronized (data) {
                    JsonObject submitted = call.body.deepCopy();
                    reference = str(data.submit("depositWithdrawal", submitted), "reference");
                    // What stays in the deposit keeps earning from today; a full withdrawal closes it.
                    BigDecimal rest = current.subtract(amount);
                    if (rest.signum() == 0) {
                        account.getAsJsonArray("deposits").remove(deposit);
                    } else {
                        deposit.addProperty("amount", rest);
                        deposit.addProperty("openDate", today);
                    }
                    data.book(account, amount, "Withdrawal from deposit " + number, "181", reference);
                }
            }
            JsonObject details = genericData(call.user(), reference);
            details.addProperty("BusinessDate", today);
            details.addProperty("BusinessDateChanged", "False");
            details.addProperty("CurrencyCode", str(deposit, "currency"));
            details.addProperty("CurrencyDescription", str(account, "currencyName"));
            details.addProperty("MaturityDate", str(deposit, "endDate"));
            details.addProperty("IsWF", "False");
            details.addProperty("MaximumWithdrawalAmount", money(current));
            details.addProperty("MinimumWithdrawalAmount", "0.01");
            details.addProperty("PayableAmount", money(amount));
            details.addProperty("PlacementAmount", money(placed));
            details.addProperty("PlacementBalance", money(simulation ? current : current.subtract(amount)));
            details.addProperty("PlacementDate", placedDate);
            details.addProperty("PlacementNumber", number);
            details.addProperty("TermDepositAccountNumber", number);
            details.addProperty("ProductCode", str(deposit, "productCode"));
            details.addProperty("ProductLongName", str(deposit, "name"));
            details.addProperty("ProductShortName", str(deposit, "name"));
            details.addProperty("ProductFamily", productFamily(str(deposit, "type"), str(deposit, "currency")));
            details.addProperty("TransactionDate", today);
            details.addProperty("WithdrawalAmount", money(amount));
            details.addProperty("WithdrawalValueDate", today);
            details.addProperty("CollateralAmount", "0.00");
            details.addProperty("SeizureAmount", "0.00");
            details.add("SolbelioModeInfo", solbelio(call, "Withdrawal of " + money(amount) + " from deposit " + number));
            return ok(wrap("WithdrawalDetails", details));
        });
    }

    private static void registerForeignAndLists(BankAnswers answers, BankData data) {
        answers.titan("transfers/transferListQuery", call -> {
            JsonObject user = call.user();
            JsonObject account = BankData.account(user, call.field("AccountNumber"));
            String from = normalizeDate(call.field("FromDate"), "00000000");
            String to = normalizeDate(call.field("ToDate"), "99999999");
            JsonArray entries = new JsonArray();
            BigDecimal monthTotal = BigDecimal.ZERO;
            BigDecimal goldMonthTotal = BigDecimal.ZERO;
            String month = BankData.today().substring(0, 6);
            // The single transfers and the gold (RTGS) ones, newest first.
            List<JsonObject> transfers = data.submitted(null);
            java.util.Collections.reverse(transfers);
            for (JsonObject t : transfers) {
                boolean gold = "goldTransfer".equals(str(t, "kind"));
                if (!gold && !"transfer".equals(str(t, "kind")) || BankData.account(user, str(t, "AccountNumber")) != account) {
                    continue;
                }
                String date = normalizeDate(str(t, "BusinessDate"), str(t, "date"));
                if (date.compareTo(from) < 0 || date.compareTo(to) > 0) {
                    continue;
                }
                BigDecimal amount = BankData.dec(str(t, gold ? "TransferAmount" : "Amount"), BigDecimal.ZERO);
                if (date.startsWith(month) && gold) {
                    goldMonthTotal = goldMonthTotal.add(amount);
                } else if (date.startsWith(month)) {
                    monthTotal = monthTotal.add(amount);
                }
                StringBuilder iban = new StringBuilder();
                for (int i = 1; gold && t.has("BeneficiaryIBAN") && i <= 6; i++) {
                    iban.append(str(t.getAsJsonObject("BeneficiaryIBAN"), "BeneficiaryIBAN" + i));
                }
                JsonObject credit = new JsonObject();
                credit.addProperty("BankID", str(t, "CreditBank"));
                credit.addProperty("BranchID", str(t, "CreditBranch"));
                credit.addProperty("AccountID", str(t, "CreditAccountNumber"));
                credit.addProperty("CreditAccountIBAN", iban.toString());
                credit.addProperty("CreditBankName", bankName(data, str(t, "CreditBank")));
                credit.addProperty("CreditBranchName", "");
                credit.addProperty("CreditAccountName", str(t, gold ? "BeneficiaryName" : "CreditAccountName"));
                JsonObject entry = new JsonObject();
                entry.addProperty("ChannelID", "4");
                entry.addProperty("ChannelName", "Mobile");
                entry.addProperty("ValueDate", date);
                entry.addProperty("ExecutionDate", str(t, "date"));
                entry.addProperty("ExecutionTime", str(t, "time"));
                entry.add("CreditAccountInfo", credit);
                entry.addProperty("TransferAmount", money(amount));
                entry.addProperty("TransferComment", str(t, gold ? "TransferComment" : "Comment"));
                entry.addProperty("ReferenceNum", str(t, "reference"));
                entry.addProperty("TransactionNumber", str(t, "reference"));
                entry.addProperty("TransferStatusDescription", gold ? "Executed" : str(t, "state"));
                entry.addProperty("TransactionsType", gold ? "RTGS" : "REG");
                entry.addProperty("TransactionsTypeName", gold ? "Gold transfer" : "Single transfer");
                entry.addProperty("PaymentDescription", str(t, "description"));
                entry.addProperty("FinalBeneficiaryName", str(credit, "CreditAccountName"));
                entry.addProperty("PaymentID", str(t, "PaymentID"));
                entries.add(entry);
            }
            JsonObject block = new JsonObject();
            block.addProperty("TotalREGTransferCurrentMonthAmout", money(monthTotal));
            block.addProperty("TotalRTGSTransferCurrentMonthAmout", money(goldMonthTotal));
            block.add("TransferBlock", wrap("TransferEntry", entries));
            return ok(wrap("TransfersListQuery", block));
        });

        answers.titan("foreignTransfers/foreignConversionSimulation", call -> foreignConversion(data, call, true));
        answers.titan("foreignTransfers/foreignConversionExecution", call -> foreignConversion(data, call, false));
        answers.titan("foreignTransfers/bsForeignInternalTransferSimulation", call -> foreignConversion(data, call, true));
        answers.titan("foreignTransfers/bsForeignInternalTransferExecution", call -> foreignConversion(data, call, false));

        answers.titan("foreign/CALinkedAccountsDetails", call -> {
            JsonObject user = call.user();
            JsonObject main = BankData.defaultAccount(user);
            JsonArray linked = new JsonArray();
            java.util.Map<String, BigDecimal[]> byCurrency = new java.util.LinkedHashMap<>();
            BigDecimal total = BigDecimal.ZERO;
            int order = 0;
            for (JsonObject account : BankData.accounts(user)) {
                String currency = str(account, "currency");
                if ("ILS".equals(currency)) {
                    continue;
                }
                BigDecimal rate = representativeRate(data, currency);
                BigDecimal balance = dec(account, "balance");
                BigDecimal byRate = balance.multiply(rate).setScale(2, java.math.RoundingMode.HALF_UP);
                total = total.add(byRate);
                BigDecimal[] sums = byCurrency.computeIfAbsent(currency, c -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO, rate});
                sums[0] = sums[0].add(balance);
                sums[1] = sums[1].add(byRate);
                JsonObject entry = new JsonObject();
                entry.addProperty("Order", String.valueOf(++order));
                entry.add("NewAccountInfo", newAccountInfo(account));
                entry.add("AccountInfo", accountInfo(account));
                entry.addProperty("AccountCurrencyCode", currency);
                entry.addProperty("AccountCurrencySymbol", currency);
                entry.addProperty("AccountCurrencyDescription", str(account, "currencyName"));
                entry.addProperty("CurrencyLongDesc", str(account, "currencyName"));
                entry.addProperty("AccountName", str(account, "name"));
                entry.addProperty("AccountNickName", str(account, "nickName"));
                entry.addProperty("AccountCategory", str(account, "category"));
                entry.addProperty("AccountBalance", money(balance));
                entry.addProperty("AccountAvailableBalance", money(balance.add(dec(account, "limit")).subtract(dec(account, "withheld"))));
                entry.addProperty("RepresentativeRate", rate.toPlainString());
                entry.addProperty("AccountBalanceByRate", money(byRate));
                entry.addProperty("RateToCurrencySymbol", "\u20aa");
                entry.addProperty("AccountBalanceStatus", balance.signum() >= 0 ? "Positive" : "Negative");
                linked.add(entry);
            }
            JsonArray currencies = new JsonArray();
            for (java.util.Map.Entry<String, BigDecimal[]> c : byCurrency.entrySet()) {
                JsonObject entry = new JsonObject();
                entry.addProperty("CurrencyCode", c.getKey());
                entry.addProperty("CurrencySymbol", c.getKey());
                entry.addProperty("CurrencyDescription", c.getKey());
                entry.addProperty("CurrencyBalance", money(c.getValue()[0]));
                entry.addProperty("CurrencyBalanceByRate", money(c.getValue()[1]));
                entry.addProperty("RepresentativeRate", c.getValue()[2].toPlainString());
                entry.addProperty("RateToCurrencySymbol", "\u20aa");
                entry.addProperty("BalancePositivePercentage", total.signum() == 0 ? "0"
                        : c.getValue()[1].multiply(BigDecimal.valueOf(100)).divide(total, 0, java.math.RoundingMode.HALF_UP).toPlainString());
                currencies.add(entry);
            }
            JsonObject summary = new JsonObject();
            summary.addProperty("SummaryCurrencySymbol", "\u20aa");
            summary.addProperty("TotalBalance", money(total));
            JsonObject mainEntry = new JsonObject();
            mainEntry.add("NewAccountInfo", newAccountInfo(main));
            mainEntry.add("AccountInfo", accountInfo(main));
            mainEntry.addProperty("MainAccCurrencyLongDesc", str(main, "currencyName"));
            mainEntry.addProperty("AccountCurrencySymbol", str(main, "currency"));
            mainEntry.addProperty("LinkedAccountsBalanceStatus", linked.size() > 0 ? "Exist" : "NotExist");
            mainEntry.addProperty("TmuraAccountsNumber", String.valueOf(linked.size()));
            mainEntry.add("LinkedAccountsBlock", wrap("LinkedAccountEntry", linked));
            mainEntry.add("CurrencyBalancesBlock", wrap("CurrencyBalancesEntry", currencies));
            mainEntry.add("Summary", summary);
            return ok(wrap("CALinkedAccountsDetails", wrap("MainAccountBlock", wrap("MainAccountEntry", single(mainEntry)))));
        });
    }

    /**
     * foreignTransfers/foreignConversionSimulation and foreignConversionExecution (body ForeignTransferParams): converts
     * between two of the user's accounts at the representative rates of the data file with the bank's 1.5% transfer
     * spread (it buys the debit currency at -1.5%, sells the credit currency at +1.5%). TransferAmount is in
     * TransferCurrencySymbol: the credit currency fixes the credited amount, any other the debited one. The execution
     * books both sides and keeps the conversion. foreignTransfers/bsForeignInternalTransferSimulation and Execution
     * (body TransferParams) credit one of the user's foreignBeneficiaries in the bank instead: the execution books the
     * debit and keeps the transfer.
     */
    static BankAnswers.Answer foreignConversion(BankData data, BankAnswers.Call call, boolean simulation) {
        JsonObject user = call.user();
        String debitId = call.field("DebitAccountNumber");
        JsonObject debit = BankData.account(user, debitId == null || debitId.isEmpty() ? call.field("AccountNumber") : debitId);
        JsonObject credit = BankData.findAccount(user, call.field("CreditAccountNumber"));
        JsonObject beneficiary = null;
        for (JsonObject b : objects(user.getAsJsonArray("foreignBeneficiaries"))) {
            if (credit == null && str(b, "account").equals(call.field("CreditAccountNumber"))) {
                beneficiary = credit = b;
            }
        }
        if (credit == null || credit == debit) {
            for (JsonObject account : BankData.accounts(user)) {
                if (account != debit && (call.field("CreditCurrencySymbol") == null
                        || str(account, "currency").equalsIgnoreCase(call.field("CreditCurrencySymbol")))) {
                    credit = account;
                    break;
                }
            }
        }
        if (credit == null) {
            return BankAnswers.error("E210001", "There is no account to convert into.");
        }
        String debitCurrency = str(debit, "currency");
        String creditCurrency = str(credit, "currency");
        BigDecimal debitRate = "ILS".equals(debitCurrency) ? BigDecimal.ONE
                : representativeRate(data, debitCurrency).multiply(new BigDecimal("0.985"));
        BigDecimal creditRate = "ILS".equals(creditCurrency) ? BigDecimal.ONE
                : representativeRate(data, creditCurrency).multiply(new BigDecimal("1.015"));
        BigDecimal finalRate = debitCurrency.equals(creditCurrency) ? BigDecimal.ONE : debitRate.divide(creditRate, 6, java.math.RoundingMode.HALF_UP);
        BigDecimal initialRate = ("ILS".equals(debitCurrency) ? BigDecimal.ONE : representativeRate(data, debitCurrency))
                .divide("ILS".equals(creditCurrency) ? BigDecimal.ONE : representativeRate(data, creditCurrency), 6,
                        java.math.RoundingMode.HALF_UP);
        BigDecimal amount = BankData.dec(call.field("TransferAmount"), BigDecimal.ZERO);
        if (amount.signum() <= 0) {
            return BankAnswers.error("E200010", "Please enter an amount to convert.");
        }
        BigDecimal debitAmount;
        BigDecimal creditAmount;
        if (creditCurrency.equalsIgnoreCase(nz(call.field("TransferCurrencySymbol")))) {
            creditAmount = amount.setScale(2, java.math.RoundingMode.HALF_UP);
            debitAmount = amount.divide(finalRate, 2, java.math.RoundingMode.HALF_UP);
        } else {
            debitAmount = amount.setScale(2, java.math.RoundingMode.HALF_UP);
            creditAmount = amount.multiply(finalRate).setScale(2, java.math.RoundingMode.HALF_UP);
        }
        BigDecimal max = maxTransfer(debit);
        if (debitAmount.compareTo(max) > 0) {
            return BankAnswers.error("E200011", "The amount is more than the " + money(max) + " " + debitCurrency
                    + " allowed for this conversion.");
        }
        String reference = "";
        if (!simulation) {
            synchronized (data) {
                JsonObject submitted = call.body.deepCopy();
                submitted.addProperty("debitAmount", debitAmount);
                submitted.addProperty("creditAmount", creditAmount);
                if (beneficiary != null) {
                    reference = str(data.submit("foreignInternalTransfer", submitted), "reference");
                    data.book(debit, debitAmount.negate(), "Transfer to " + str(beneficiary, "name"), "640", reference);
                } else {
                    reference = str(data.submit("conversion", submitted), "reference");
                    data.book(debit, debitAmount.negate(), "Conversion to " + creditCurrency, "640", reference);
                    data.book(credit, creditAmount, "Conversion from " + debitCurrency, "640", reference);
                }
            }
        }
        JsonObject rates = new JsonObject();
        rates.addProperty("BonusPercentage", BigDecimal.ZERO);
        rates.addProperty("InitialAmount", debitAmount);
        rates.addProperty("ConvertedAmount", creditAmount);
        rates.addProperty("InitialRate", initialRate);
        rates.addProperty("FinalRate", finalRate);
        JsonArray lines = new JsonArray();
        lines.add(wrap("SolbelioTextLine", new com.google.gson.JsonPrimitive((beneficiary == null ? "Conversion of " : "Transfer of ") + money(debitAmount) + " "
                + debitCurrency + " to " + money(creditAmount) + " " + creditCurrency + " at " + finalRate.toPlainString())));
        JsonObject solbelio = new JsonObject();
        solbelio.addProperty("URNFlag", "1");
        solbelio.addProperty("URN", nz(call.field("URN")));
        solbelio.addProperty("SolbelioReturnCode", "0");
        solbelio.addProperty("SolbelioNumberOfLines", "1");
        solbelio.addProperty("SolbelioFooterNumberOfLines", "0");
        solbelio.add("SolbelioTextBlockList", wrap("SolbelioTextList", lines));
        solbelio.add("SolbelioFooterBlockList", wrap("SolbelioFooterList", new JsonArray()));
        JsonObject details = new JsonObject();
        details.addProperty("BusinessDate", BankData.today());
        details.addProperty("CreditHandlingBranchID", str(credit, "branch"));
        details.addProperty("CreditHandlingBranchName", str(credit, "handlingBranchName"));
        details.add("SolbelioModeInfo", solbelio);
        details.add("GenericData", genericData(user, reference));
        details.addProperty("IsLegalTextRequired", "False");
        details.addProperty("IsMyAccounts", beneficiary == null ? "True" : "False");
        details.addProperty("IsPredefinedBeneficiary", beneficiary == null ? "False" : "True");
        details.addProperty("IsWF", "False");
        details.addProperty("MaxAmountAllowedForThisTransfer", max);
        details.addProperty("MaxAmountCurrency", debitCurrency);
        details.add("RatesAndAmountsBlock", rates);
        details.addProperty("TransactionTimeStamp", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        details.addProperty("TransactionValueDate", BankData.today());
        return ok(wrap("ForeignInternalTransfer", details));
    }

    static BigDecimal representativeRate(BankData data, String currency) {
        for (JsonObject rate : objects(data.root().getAsJsonArray("currencyRates"))) {
            if (str(rate, "CurrencyName").equals(currency) || str(rate, "CurrencyID").equals(currency)) {
                return dec(rate, "RepresentativeRate");
            }
        }
        return BigDecimal.ONE;
    }

    static JsonObject newAccountInfo(JsonObject account) {
        JsonObject info = new JsonObject();
        info.addProperty("BankID", str(account, "bank"));
        info.addProperty("BranchID", str(account, "branch"));
        info.addProperty("ControlDigits", str(account, "controlDigits"));
        info.addProperty("AccountID", str(account, "account"));
        return info;
    }

    static JsonObject accountInfo(JsonObject account) {
        JsonObject info = new JsonObject();
        info.addProperty("BankID", str(account, "bank"));
        info.addProperty("BranchID", str(account, "branch"));
        info.addProperty("AccountType", str(account, "type"));
        info.addProperty("CurrencyID", str(account, "currency"));
        info.addProperty("AccountID", str(account, "account"));
        return info;
    }

    // ---- check deposit ----

    private static void registerCheckDeposit(BankAnswers answers, BankData data) {
        answers.titan("checkDeposits/checkDepositsTermsManage", call -> {
            JsonObject user = call.user();
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> entry : call.body.entrySet()) {
                String value = entry.getValue().isJsonPrimitive() ? entry.getValue().getAsString() : "";
                if (entry.getKey().toLowerCase().contains("confirm")
                        && (value.equalsIgnoreCase("True") || value.equalsIgnoreCase("Y") || value.equals("1")
                        || value.equalsIgnoreCase("Confirm"))) {
                    user.addProperty("checkTermsConfirmed", true);
                }
            }
            JsonArray banks = new JsonArray();
            for (JsonObject bank : objects(data.root().getAsJsonArray("banks"))) {
                if ("Y".equals(str(bank, "IsPalestinian"))) {
                    continue;
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("BankID", str(bank, "BankID"));
                entry.addProperty("BankName", str(bank, "BankName"));
                entry.addProperty("BankIDForOCR", str(bank, "BankID"));
                entry.addProperty("MaxCheckAmount", money(CHECK_MAX));
                banks.add(entry);
            }
            JsonObject terms = new JsonObject();
            terms.addProperty("MaxCheckAmount", money(CHECK_MAX));
            terms.addProperty("MaxExternalCheckAmount", money(CHECK_MAX));
            terms.addProperty("TermsConfirmStatus", BankData.bool(user, "checkTermsConfirmed") ? "True" : "False");
            terms.add("SupportedBanksBlock", wrap("SupportedBankEntry", banks));
            return ok(wrap("CheckDepositsTermsManage", terms));
        });

        answers.titan("checkDeposits/checkDepositInitializeNew", call -> {
            JsonObject account = BankData.account(call.user(), call.field("AccountNumber"));
            JsonObject deposit = new JsonObject();
            deposit.addProperty("account", str(account, "account"));
            deposit.addProperty("state", "Open");
            deposit.addProperty("CheckAmount", "0.00");
            deposit.add("checks", new JsonArray());
            String id = str(data.submit("checkDeposit", deposit), "reference");
            JsonObject initialize = new JsonObject();
            initialize.addProperty("DepositPackageID", id);
            initialize.addProperty("DepositValueDate", BankData.today());
            initialize.addProperty("DepositValueDateFuture", nextWorkDay());
            initialize.add("SolbelioMode", solbelio(call, "Checks are credited to " + BankData.formatAccountId(account)
                    + " on " + nextWorkDay() + "."));
            return ok(wrap("CheckDepositInitializeNew", initialize));
        });

        answers.titan("checkDeposits/checkDepositAddCheckNew", call -> {
            JsonObject deposit = checkPackage(data, call.field("DepositPackageID"));
            BigDecimal amount = BankData.dec(call.field("CheckAmount"), BigDecimal.ZERO);
            if (deposit == null) {
                return BankAnswers.error("E500010", "The deposit was not found. Please start again.");
            }
            if (amount.signum() <= 0 || amount.compareTo(CHECK_MAX) > 0) {
                return BankAnswers.error("E500011", "A check amount must be above 0 and up to " + money(CHECK_MAX) + ".");
            }
            synchronized (data) {
                JsonObject check = new JsonObject();
                check.addProperty("CheckID", nz(call.field("CheckID")));
                check.addProperty("CheckAmount", amount);
                check.addProperty("LineCheckNum", nz(call.field("LineCheckNum")));
                check.addProperty("LineBankCode", nz(call.field("LineBankCode")));
                check.addProperty("LineBranchCode", nz(call.field("LineBranchCode")));
                check.addProperty("LineAccountNum", nz(call.field("LineAccountNum")));
                deposit.getAsJsonArray("checks").add(check);
                deposit.addProperty("CheckAmount", money(dec(deposit, "CheckAmount").add(amount)));
            }
            JsonObject status = new JsonObject();
            status.addProperty("ServiceStatus", "OK");
            return ok(status);
        });

        answers.titan("checkDeposits/uploadCheckImageNew", call -> {
            JsonObject status = new JsonObject();
            boolean hasImage = call.body.has("FrontSideCheckImage") || call.body.has("BackSideCheckImage");
            status.addProperty("ServiceStatus", hasImage ? "OK" : "Failed");
            return hasImage ? ok(status) : BankAnswers.error("E500012", "The check image is missing.");
        });

        answers.titan("checkDeposits/checkDepositFinalizationNew", call -> {
            JsonObject deposit = checkPackage(data, call.field("DepositPackageID"));
            if (deposit == null || deposit.getAsJsonArray("checks").size() == 0) {
                return BankAnswers.error("E500013", "There are no checks to deposit.");
            }
            JsonObject account = BankData.account(call.user(), str(deposit, "account"));
            BigDecimal total = dec(deposit, "CheckAmount");
            int count = deposit.getAsJsonArray("checks").size();
            synchronized (data) {
                if (!"Completed".equals(str(deposit, "state"))) {
                    deposit.addProperty("state", "Completed");
                    data.book(account, total, "Check deposit (" + count + (count == 1 ? " check)" : " checks)"), "138",
                            str(deposit, "reference"));
                }
            }
            JsonObject finalization = new JsonObject();
            finalization.addProperty("DepositPackageID", str(deposit, "reference"));
            finalization.addProperty("DepositValueDate", nextWorkDay());
            finalization.addProperty("ReferenceNum", str(deposit, "reference"));
            finalization.addProperty("TransactionTimeStamp", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
            finalization.add("SolbelioMode", solbelio(call, count + (count == 1 ? " check" : " checks") + " of "
                    + money(total) + " deposited to " + BankData.formatAccountId(account) + "."));
            return ok(wrap("CheckDepositFinalizationNew", finalization));
        });
    }

    // ---- standing orders and checkbooks ----

    private static void registerOrders(BankAnswers answers, BankData data) {
        answers.titan("debitAuthorizations/standingOrdersList", call -> {
            JsonObject account = BankData.account(call.user(), call.param(0));
            JsonArray entries = new JsonArray();
            for (JsonObject order : objects(account.getAsJsonArray("standingOrders"))) {
                JsonObject last = new JsonObject();
                last.addProperty("LastTransferAmount", dec(order, "amount"));
                last.addProperty("LastTransferCurrency", str(account, "currency"));
                last.addProperty("LastTransferDate", str(order, "lastDate"));
                last.addProperty("LastTransferStatus", "Executed");
                JsonObject entry = new JsonObject();
                entry.addProperty("AccountNumber", str(order, "account"));
                entry.addProperty("ActionType", "Transfer");
                entry.addProperty("ActionTypeDescription", "Standing order transfer");
                entry.addProperty("BankID", str(order, "bank"));
                entry.addProperty("BankName", bankName(data, str(order, "bank")));
                entry.addProperty("BranchID", str(order, "branch"));
                entry.addProperty("BranchName", "");
                entry.addProperty("CreationDate", str(order, "creationDate"));
                entry.addProperty("Currency", str(account, "currency"));
                entry.addProperty("CurrencyName", str(account, "currencyName"));
                entry.addProperty("Deletable", "True");
                entry.addProperty("ErechNakuv", BigDecimal.ZERO);
                entry.add("LastTransferInfo", last);
                entry.addProperty("NextPaymentDate", str(order, "nextDate"));
                entry.addProperty("NumOfLeftTransfers", dec(order, "left"));
                entry.addProperty("NumOfOriginTransfers", dec(order, "origin"));
                entry.addProperty("OpositeName", str(order, "name"));
                entry.addProperty("Product", "StandingOrder");
                entry.addProperty("ProductType", "A");
                entry.addProperty("ProductTypeDescription", "Standing order");
                entry.addProperty("RegChannel", "Branch");
                entry.addProperty("SequenceNumber", dec(order, "sequence"));
                entry.addProperty("StandingOrderAmount", dec(order, "amount"));
                entry.addProperty("StandingOrderStatus", "Active");
                entry.addProperty("StandingOrderStatusDescription", "Active");
                entry.addProperty("TermDepositFlag", "False");
                entry.addProperty("TransfersExist", "True");
                entry.addProperty("TransfersFrequency", str(order, "frequency"));
                entry.addProperty("TransfersFrequencyCode", str(order, "frequencyCode"));
                entries.add(entry);
            }
            return ok(wrap("StandingOrdersList", wrap("StandingOrdersBlock", wrap("StandingOrderEntry", entries))));
        });

        answers.titan("checks/checkBookOrder/initialize", call -> {
            JsonObject account = BankData.account(call.user(), call.param(0));
            JsonObject book = account.has("checkbook") ? account.getAsJsonObject("checkbook") : new JsonObject();
            JsonObject info = new JsonObject();
            JsonObject current = new JsonObject();
            current.addProperty("BranchNumber", str(account, "branch"));
            current.addProperty("BranchName", str(account, "handlingBranchName"));
            current.addProperty("AccountName", str(account, "name"));
            current.addProperty("OrderNumber", str(book, "lastOrderNumber"));
            current.addProperty("OrderDate", str(book, "lastOrderDate"));
            current.addProperty("OrderStatus", str(book, "lastStatus").isEmpty() ? "Delivered" : str(book, "lastStatus"));
            current.addProperty("PrintLimitationLineFlag", "False");
            current.addProperty("FirstOrderFlag", str(book, "lastOrderNumber").isEmpty() ? "True" : "False");
            info.add("CurrentOrderDetailsBlock", single(current));
            JsonObject model = new JsonObject();
            model.addProperty("ModelName", str(book, "model"));
            model.addProperty("ModelKioskFlag", "False");
            model.addProperty("MinAmountLimit", "0");
            model.addProperty("CheckQuantity", str(book, "checksPerBook"));
            model.addProperty("MaxCheckBooksInOrder", "5");
            model.addProperty("MinCheckBooksInOrder", "1");
            model.addProperty("CheckBookCopies", "1");
            model.addProperty("CheckBookFormFlag", "True");
            model.addProperty("CustomerNameOnCheckFlag", "True");
            model.addProperty("AmountLimitFlag", "True");
            model.addProperty("ValidityLimitFlag", "True");
            model.addProperty("MinValidityDays", "30");
            model.addProperty("NoLimitationFlag", "True");
            model.addProperty("WithCrossFlag", "True");
            model.addProperty("BeneficiaryOnlyFlag", "True");
            model.addProperty("CrossAndBeneficiaryOnlyFlag", "True");
            model.addProperty("CheckLimitationLineFlag", "False");
            model.addProperty("ModelType", str(book, "modelType"));
            info.add("ModelDetailsBlock", single(model));
            // The account's name lines as printed on its checks, and its last order (model, quantity, delivery branch).
            JsonObject customer = new JsonObject();
            customer.addProperty("ShowLine1", str(account, "name"));
            for (int line = 2; line <= 6; line++) {
                customer.addProperty("ShowLine" + line, "");
            }
            info.add("CutomerDetailsBlock", single(customer));
            JsonObject previous = new JsonObject();
            previous.addProperty("CheckbookQuantity", book.has("lastQuantity") ? book.get("lastQuantity").getAsString() : "1");
            previous.addProperty("PreviousOrderDate", str(book, "lastOrderDate"));
            previous.addProperty("ModelNumber", str(book, "modelNumber"));
            previous.addProperty("ModelDescription", str(book, "model"));
            previous.addProperty("PrevOrderIsWaiting", "Ordered".equals(str(book, "lastStatus")) ? "True" : "False");
            info.add("PreviousOrderDetailsBlock", single(previous));
            JsonObject previousModel = new JsonObject();
            previousModel.addProperty("AmountLimitChk", "0");
            previousModel.addProperty("AmountLimit", "0");
            previousModel.addProperty("ValidityLimitChk", "0");
            previousModel.addProperty("ValidityDays", "0");
            previousModel.addProperty("CustomerNameChk", "1");
            previousModel.addProperty("NegotiabilityLimitChk", "0");
            previousModel.addProperty("TransferabilityLimitChk", "0");
            previousModel.addProperty("CurrencyLimitationDescription", str(account, "currencyName"));
            previousModel.addProperty("CheckQuantity", str(book, "checksPerBook"));
            info.add("PreviousOrderModelDetailsBlock", single(previousModel));
            JsonObject delivery = new JsonObject();
            delivery.addProperty("DeliveryBranchNumber", str(account, "branch"));
            delivery.addProperty("DeliveryBranchExtentionNumber", "0");
            delivery.addProperty("DeliveryBranchName", str(account, "handlingBranchName"));
            delivery.addProperty("DeliveryAddress", "");
            delivery.addProperty("DeliveryKindCode", "1");
            delivery.addProperty("DeliveryKindDescription", "Branch");
            info.add("PreviousOrderDeliveryDetailsBlock", single(delivery));
            info.addProperty("maxCheckBooksInOrder", 5);
            info.addProperty("minCheckBooksInOrder", 1);
            info.addProperty("CheckbookCopies", 1);
            info.addProperty("deliveryBranchNumber", str(account, "branch"));
            info.addProperty("deliveryBranchName", str(account, "handlingBranchName"));
            info.addProperty("modelType", str(book, "model"));
            info.addProperty("prevOrderCheckbookQuantity", book.has("lastQuantity") ? book.get("lastQuantity").getAsInt() : 0);
            return ok(wrap("CheckBookOrderInitialize", wrap("CheckBookOrderInitializeInfo", info)));
        });

        answers.titan("checks/checkBookOrder/commission", call -> {
            JsonObject account = BankData.account(call.user(), call.field("accountNumber"));
            int quantity = checkbookQuantity(call);
            if (quantity < 1 || quantity > 5) {
                return BankAnswers.error("E510001", "You can order 1 to 5 checkbooks.");
            }
            BigDecimal commission = commission(account, quantity);
            // The order's terms are kept under a URN; the finalization with that URN places the order.
            String urn = str(data.submit("checkbookCommission", call.body), "reference");
            JsonObject mode = solbelio(call, quantity + " checkbooks delivered to branch " + nz(call.field("deliveryBranchNumber")) + ".");
            mode.addProperty("URN", urn);
            mode.addProperty("SolbelioFooterNumberOfLines", "1");
            mode.add("SolbelioFooterBlockList", wrap("SolbelioFooterList", single(wrap("SolbelioFooterLine",
                    new com.google.gson.JsonPrimitive("Commission " + money(commission) + " " + str(account, "currency"))))));
            return ok(wrap("CheckBookOrderCommission", wrap("CheckBookOrderCommissionInfo", wrap("SolbelioModeInfo", mode))));
        });

        answers.titan("checks/checkBookOrder/finalization", call -> {
            JsonObject account = BankData.account(call.user(), call.field("accountNumber"));
            int quantity = checkbookQuantity(call);
            if (quantity < 1 || quantity > 5) {
                return BankAnswers.error("E510001", "You can order 1 to 5 checkbooks.");
            }
            JsonObject terms = null;
            for (JsonObject simulated : data.submitted("checkbookCommission")) {
                if (str(simulated, "reference").equals(call.field("urn"))) {
                    terms = simulated;
                }
            }
            if (terms == null) {
                return BankAnswers.error("E510002", "Please confirm the order's commission again.");
            }
            BigDecimal commission = commission(account, quantity);
            String reference;
            synchronized (data) {
                JsonObject submitted = terms.deepCopy();
                for (java.util.Map.Entry<String, com.google.gson.JsonElement> field : call.body.entrySet()) {
                    submitted.add(field.getKey(), field.getValue());
                }
                submitted.addProperty("commission", commission);
                reference = str(data.submit("checkbookOrder", submitted), "reference");
                JsonObject book = account.has("checkbook") ? account.getAsJsonObject("checkbook") : new JsonObject();
                book.addProperty("lastOrderNumber", reference);
                book.addProperty("lastOrderDate", BankData.today());
                book.addProperty("lastQuantity", quantity);
                book.addProperty("lastStatus", "Ordered");
                account.add("checkbook", book);
                if (commission.signum() > 0) {
                    data.book(account, commission.negate(), "Checkbook order commission", "125", reference);
                }
            }
            JsonObject info = new JsonObject();
            info.addProperty("ransactionTimeStamp", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
            info.add("GenericData", genericData(call.user(), reference));
            info.add("SolbelioModeInfo", solbelio(call, quantity + " checkbooks ordered, order " + reference + "."));
            return ok(wrap("CheckBookOrderFinalization", wrap("CheckBookOrderFinalizationInfo", info)));
        });
    }

    // ---- loan schedule and deposit renewal ----

    private static void registerSchedules(BankAnswers answers, BankData data) {
        answers.titan("onlineLoans/amortizationSchedule", call -> {
            JsonObject account = BankData.account(call.user(), call.param(0));
            JsonObject loan = null;
            for (JsonObject l : objects(account.getAsJsonArray("loans"))) {
                if (str(l, "number").equals(call.param(1)) || loan == null && call.param(1) == null) {
                    loan = l;
                }
            }
            if (loan == null) {
                return BankAnswers.error("E600404", "The loan was not found.");
            }
            return ok(wrap("AmortizationSchedule", amortization(loan)));
        });

        answers.titan("deposits/renewal", call -> {
            JsonObject account = BankData.account(call.user(), call.field("accountNumber"));
            String number = nz(call.field("termDepositAccountNumber"));
            if (number.isEmpty()) {
                number = nz(call.field("placementNumber"));
            }
            JsonObject deposit = null;
            for (JsonObject d : objects(account.getAsJsonArray("deposits"))) {
                if (str(d, "number").equals(number)) {
                    deposit = d;
                }
            }
            if (deposit == null) {
                return BankAnswers.error("E300020", "The deposit was not found.");
            }
            String today = BankData.today();
            BigDecimal placed = dec(deposit, "amount");
            BigDecimal current = valueAt(placed, dec(deposit, "rate"), str(deposit, "openDate"), today);
            BigDecimal interest = current.subtract(placed);
            // C: the principal is renewed and the interest paid to the account; I: principal and interest renewed.
            boolean withInterest = "I".equalsIgnoreCase(call.field("renewalFlag"));
            JsonObject product = depositProduct(data, str(deposit, "productCode"), str(deposit, "type"));
            String endDate = monthsAhead(dec(product, "months").intValue());
            BigDecimal renewed = withInterest ? current : placed;
            boolean simulation = !"False".equalsIgnoreCase(call.field("isSimulation"));
            String reference = "";
            if (!simulation) {
                synchronized (data) {
                    reference = str(data.submit("depositRenewal", call.body.deepCopy()), "reference");
                    deposit.addProperty("amount", renewed);
                    deposit.addProperty("openDate", today);
                    deposit.addProperty("endDate", endDate);
                    if (!withInterest && interest.signum() > 0) {
                        data.book(account, interest, "Interest of deposit " + number, "182", reference);
                    }
                }
            }
            JsonObject details = genericData(call.user(), reference);
            details.addProperty("OperationTimestamp", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
            details.addProperty("ValueDate", today);
            details.addProperty("PlacementNumber", number);
            details.addProperty("RenewalFlag", withInterest ? "I" : "C");
            details.addProperty("BottomMessages", "");
            JsonObject solbelio = solbelio(call, "Deposit " + number + " renewed with " + money(renewed) + " until "
                    + endDate + (withInterest ? "." : "; interest of " + money(interest) + " paid to the account."));
            solbelio.addProperty("Urn", str(solbelio, "URN"));
            solbelio.addProperty("SolbelioNumberOfLines", 1);
            solbelio.addProperty("SolbelioFooterNumberOfLines", 0);
            details.add("SolbelioModeInfo", solbelio);
            return ok(wrap("RenewalDetails", details));
        });
    }

    // ---- instant loan ----

    private static void registerInstantLoan(BankAnswers answers, BankData data) {
        answers.titan("onlineLoans/auth", call -> {
            JsonObject account = BankData.defaultAccount(call.user());
            JsonObject offer = account.has("loanOffer") ? account.getAsJsonObject("loanOffer") : null;
            BigDecimal max = dec(account, "loanMaxAmount");
            JsonArray offers = new JsonArray();
            if (offer != null && max.compareTo(dec(offer, "minAmount")) >= 0) {
                BigDecimal rate = dec(offer, "prime").add(dec(offer, "spread"));
                JsonObject interest = new JsonObject();
                interest.addProperty("InterestRate", rate.toPlainString());
                interest.addProperty("FromPaymant", str(offer, "minPayments"));
                interest.addProperty("ToPaymant", str(offer, "maxPayments"));
                interest.addProperty("IntrestNumber", "1");
                JsonObject entry = new JsonObject();
                entry.addProperty("ActiveIntrestTypeCode", "1");
                entry.addProperty("IntrestTypeCode", "1");
                entry.addProperty("IntrestTypeName", "Prime + " + dec(offer, "spread").toPlainString());
                entry.add("IntrestList", wrap("Intrest", single(interest)));
                entry.addProperty("NumOfIntrests", "1");
                entry.addProperty("PrimeIntrest", dec(offer, "prime").toPlainString());
                entry.addProperty("LoanMinAmount", money(dec(offer, "minAmount")));
                entry.addProperty("LoanMaxAmount", money(max));
                // Payment counts in three digits: the first step offers its plans by the maximum ("036", "060").
                entry.addProperty("MinNumberOfPayments", String.format("%03d", dec(offer, "minPayments").intValue()));
                entry.addProperty("MaxNumberOfPayments", String.format("%03d", dec(offer, "maxPayments").intValue()));
                entry.addProperty("TmuraAccountId", str(account, "account"));
                entry.addProperty("LoanAccountId", "");
                entry.addProperty("LoanName", str(offer, "name"));
                entry.addProperty("IsCreditReportValid", "True");
                entry.addProperty("LoanMainNumber", str(offer, "mainNumber"));
                entry.addProperty("LoanSecondaryNumber", str(offer, "secondaryNumber"));
                entry.addProperty("EstablishmentValueDate", BankData.today());
                entry.addProperty("BorrowerAccountID", str(account, "account"));
                entry.addProperty("CurrentAccountID", str(account, "account"));
                entry.add("LoansComments", new JsonArray());
                offers.add(entry);
            }
            JsonObject body = new JsonObject();
            body.add("OnlineLoansAuthorizationInfo", offers);
            return ok(body);
        });
        // LoanBusinessDateData: the bank's business date (the data file's today).
        answers.titan("general/getBusinessDate", call -> {
            JsonObject date = new JsonObject();
            date.addProperty("BusinessDate", BankData.today());
            return ok(date);
        });
        // CreateCreditInquiryParams (amount, endDate, loanPurpose): the user's consent to a credit inquiry for the loan,
        // kept; refused for an account the bank offers no loan or for an amount outside the loan texts' range.
        answers.titan("onlineLoans/bsCreateCreditInquiryRequestAgreement", call -> {
            JsonObject account = BankData.defaultAccount(call.user());
            JsonObject texts = data.root().getAsJsonObject("moreInfo").getAsJsonObject("SMEAPPOnlineLoanUIText");
            BigDecimal amount = BankData.dec(call.field("amount"), BigDecimal.ZERO);
            if (!account.has("loanOffer")) {
                return BankAnswers.error("RET010552", "The account has no loan offer.");
            }
            if (amount.compareTo(dec(texts, "LOAN_MIN_AMOUNT")) < 0 || amount.compareTo(dec(texts, "LOAN_MAX_AMOUNT")) > 0) {
                return BankAnswers.error("E600010", "The loan amount must be between " + money(dec(texts, "LOAN_MIN_AMOUNT"))
                        + " and " + money(dec(texts, "LOAN_MAX_AMOUNT")) + ".");
            }
            JsonObject inquiry = call.body.deepCopy();
            inquiry.addProperty("account", str(account, "account"));
            data.submit("creditInquiry", inquiry);
            return BankAnswers.success();
        });
        answers.titan("onlineLoans/establishLoanSimulation", call -> establishLoan(data, call, false));
        answers.titan("onlineLoans/establishLoanQuery", call -> establishLoan(data, call, false));
        answers.titan("onlineLoans/establishLoanExecution", call -> establishLoan(data, call, true));
    }

    /**
     * The loan the offer allows (LoanEstablishParams: loanAmount, numberOfPayments, loanPayDay): equal monthly
     * payments at prime + spread; the execution credits the amount to the account, adds the loan to its loans and
     * lowers the amount still allowed.
     */
    static BankAnswers.Answer establishLoan(BankData data, BankAnswers.Call call, boolean execute) {
        JsonObject account = BankData.account(call.user(), call.field("accountNumber"));
        JsonObject offer = account.has("loanOffer") ? account.getAsJsonObject("loanOffer") : new JsonObject();
        BigDecimal amount = BankData.dec(call.field("loanAmount"), BigDecimal.ZERO);
        int payments = BankData.dec(call.field("numberOfPayments"), dec(offer, "minPayments")).intValue();
        BigDecimal max = dec(account, "loanMaxAmount");
        if (amount.compareTo(dec(offer, "minAmount")) < 0 || amount.compareTo(max) > 0) {
            return BankAnswers.error("E600010", "The loan amount must be between " + money(dec(offer, "minAmount"))
                    + " and " + money(max) + ".");
        }
        if (payments < dec(offer, "minPayments").intValue() || payments > dec(offer, "maxPayments").intValue()) {
            return BankAnswers.error("E600011", "The number of payments must be between " + str(offer, "minPayments")
                    + " and " + str(offer, "maxPayments") + ".");
        }
        BigDecimal rate = dec(offer, "prime").add(dec(offer, "spread"));
        String payDay = nz(call.field("loanPayDay")).isEmpty() ? "15" : nz(call.field("loanPayDay"));
        Calendar first = Calendar.getInstance();
        first.add(Calendar.MONTH, 1);
        first.set(Calendar.DAY_OF_MONTH, Math.min(28, Integer.parseInt(payDay.replaceAll("\\D", "").isEmpty() ? "15" : payDay.replaceAll("\\D", ""))));
        String firstDate = new SimpleDateFormat(DAY).format(first.getTime());
        Calendar last = (Calendar) first.clone();
        last.add(Calendar.MONTH, payments - 1);
        String lastDate = new SimpleDateFormat(DAY).format(last.getTime());
        String today = BankData.today();

        JsonObject loan = new JsonObject();
        loan.addProperty("name", str(offer, "name"));
        loan.addProperty("original", amount);
        loan.addProperty("balance", amount);
        loan.addProperty("rate", rate);
        loan.addProperty("startDate", today);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.MONTH, payments);
        loan.addProperty("endDate", new SimpleDateFormat(DAY).format(end.getTime()));
        loan.addProperty("nextDate", firstDate);
        loan.addProperty("currency", str(account, "currency"));
        JsonObject schedule = amortization(loan);
        BigDecimal monthly = schedule.getAsJsonObject("PaymentBlock").getAsJsonArray("LineEntry").get(0)
                .getAsJsonObject().get("TotalPaymentAmount").getAsBigDecimal();
        loan.addProperty("monthly", monthly);

        String loanNumber = "";
        String reference = "";
        if (execute) {
            synchronized (data) {
                reference = str(data.submit("loan", call.body.deepCopy()), "reference");
                loanNumber = String.valueOf(7800 + data.submitted("loan").size());
                loan.addProperty("number", loanNumber);
                if (!account.has("loans")) {
                    account.add("loans", new JsonArray());
                }
                account.getAsJsonArray("loans").add(loan);
                account.addProperty("loanMaxAmount", max.subtract(amount));
                data.book(account, amount, "Loan " + loanNumber + " granted", "300", reference);
                if (dec(offer, "documentFee").signum() > 0) {
                    data.book(account, dec(offer, "documentFee").negate(), "Loan " + loanNumber + " document fee", "125", reference);
                }
            }
            schedule.addProperty("LoanAccountID", loanNumber);
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("TransactionsArivalDate", today + new SimpleDateFormat("HHmmss").format(new java.util.Date()));
        bean.addProperty("LoanAccountID", loanNumber);
        bean.addProperty("BorrowerAccountID", str(account, "account"));
        bean.addProperty("LoanInterestTypeCode", "1");
        bean.addProperty("TotalInterestPercentage", rate);
        bean.addProperty("CorrelationInterestPercentage", 0);
        bean.addProperty("LoanAmount", amount);
        bean.addProperty("MonthlyRefund", monthly);
        bean.addProperty("LoanPayDay", payDay);
        bean.addProperty("LoanNumOfPayments", String.valueOf(payments));
        bean.addProperty("EstablishmentValueDate", today);
        bean.addProperty("EstablishmentDate", today);
        bean.addProperty("LoanFirstPayDay", firstDate);
        bean.addProperty("LoanLastPayDay", lastDate);
        bean.addProperty("LoanDocumentFee", money(dec(offer, "documentFee")));
        bean.addProperty("LoanCollectionFee", "0.00");
        bean.addProperty("LoanArrearsInterest", 0);
        bean.addProperty("LoanEffectiveInterest", rate);
        bean.add("AmortizationSchedule", schedule);
        bean.addProperty("CurrentTimestamp", System.currentTimeMillis());
        bean.addProperty("IsWF", "False");
        bean.addProperty("ActualCostRate", rate);
        JsonObject lines = new JsonObject();
        lines.addProperty("SolbelioNumberOfLines", "1");
        lines.addProperty("SolbelioFooterNumberOfLines", "0");
        lines.add("SolbelioTextBlockList", wrap("SolbelioTextList", single(wrap("SolbelioTextLine",
                new com.google.gson.JsonPrimitive("Loan of " + money(amount) + " in " + payments + " payments of "
                        + money(monthly) + (execute ? ", reference " + reference : "") + ".")))));
        bean.add("SolbelioModeInfo", lines);
        JsonObject commission = new JsonObject();
        commission.addProperty("SolbelioNumberOfLines", 1);
        JsonArray commissionLines = new JsonArray();
        commissionLines.add("Document fee " + money(dec(offer, "documentFee")) + ", charged to account " + str(account, "account") + ".");
        commission.add("SolbelioTextBlock", wrap("SolbelioTextEntry", commissionLines));
        commission.addProperty("SolbelioFooterNumberOfLines", 0);
        bean.add("SolbelioCommissionInfo", commission);
        JsonArray terms = new JsonArray();
        terms.add("Borrower account " + str(account, "account") + (loanNumber.isEmpty() ? "" : ", loan " + loanNumber) + ".");
        terms.add("Loan of " + money(amount) + " " + str(account, "currency") + " in " + payments + " monthly payments of " + money(monthly) + ".");
        terms.add("Interest " + rate + "% a year (prime " + dec(offer, "prime") + "% + " + dec(offer, "spread") + "%).");
        terms.add("Payments on day " + payDay + " of the month, from " + firstDate + " to " + lastDate + "; document fee " + money(dec(offer, "documentFee")) + ".");
        bean.add("LoanAgreementsDocs", wrap("DocEntry", DepositsLoansAnswers.loanDocuments(data, offer, terms)));
        return ok(wrap("EstablishLoan", bean));
    }

    // ---- contact details ----

    private static void registerContact(BankAnswers answers, BankData data) {
        answers.titan("getContactInfo/getUserEmailPhone", call -> {
            JsonObject user = call.user();
            JsonObject contact = new JsonObject();
            contact.addProperty("CountryCode", str(user, "countryCode").isEmpty() ? "972" : str(user, "countryCode"));
            contact.addProperty("Email", str(user, "email"));
            contact.addProperty("Phone", str(user, "mobile"));
            return ok(wrap("Response", contact));
        });

        answers.titan("getContactInfo/updateUserEmailPhone", call -> {
            JsonObject user = call.user();
            String email = nz(call.field("Email"));
            String phone = nz(call.field("Phone"));
            if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return BankAnswers.error("E700010", "The e-mail address is not valid.");
            }
            if (!phone.isEmpty() && !phone.replaceAll("[-\\s]", "").matches("0?5\\d{8}|\\d{9,12}")) {
                return BankAnswers.error("E700011", "The phone number is not valid.");
            }
            synchronized (data) {
                data.submit("contactUpdate", call.body.deepCopy());
                if (!email.isEmpty()) {
                    user.addProperty("email", email);
                }
                if (!phone.isEmpty()) {
                    user.addProperty("mobile", phone.replaceAll("[-\\s]", ""));
                }
                if (!nz(call.field("CountryCode")).isEmpty()) {
                    user.addProperty("countryCode", nz(call.field("CountryCode")));
                }
            }
            return BankAnswers.success();
        });
    }

    /** The remaining Spitzer (equal payments) schedule of a loan: balance, yearly rate, payments left, from nextDate. */
    static JsonObject amortization(JsonObject loan) {
        String today = BankData.today();
        int payments = monthsBetween(str(loan, "startDate"), str(loan, "endDate"));
        int made = Math.min(payments, monthsBetween(str(loan, "startDate"), today));
        int left = Math.max(1, payments - made);
        BigDecimal balance = dec(loan, "balance");
        BigDecimal monthlyRate = dec(loan, "rate").divide(BigDecimal.valueOf(1200), 10, java.math.RoundingMode.HALF_UP);
        BigDecimal payment;
        if (monthlyRate.signum() == 0) {
            payment = balance.divide(BigDecimal.valueOf(left), 2, java.math.RoundingMode.HALF_UP);
        } else {
            BigDecimal growth = BigDecimal.ONE.add(monthlyRate).pow(left);
            payment = balance.multiply(monthlyRate).multiply(growth)
                    .divide(growth.subtract(BigDecimal.ONE), 2, java.math.RoundingMode.HALF_UP);
        }
        JsonArray lines = new JsonArray();
        BigDecimal remaining = balance;
        BigDecimal principalSum = BigDecimal.ZERO;
        BigDecimal interestSum = BigDecimal.ZERO;
        Calendar date = Calendar.getInstance();
        try {
            date.setTime(new SimpleDateFormat(DAY).parse(str(loan, "nextDate")));
        } catch (ParseException e) {
            date.add(Calendar.MONTH, 1);
        }
        for (int i = 0; i < left; i++) {
            BigDecimal interest = remaining.multiply(monthlyRate).setScale(2, java.math.RoundingMode.HALF_UP);
            BigDecimal principal = i == left - 1 ? remaining : payment.subtract(interest);
            remaining = remaining.subtract(principal);
            principalSum = principalSum.add(principal);
            interestSum = interestSum.add(interest);
            JsonObject line = new JsonObject();
            line.addProperty("PaymentDate", new SimpleDateFormat(DAY).format(date.getTime()));
            line.addProperty("PrincipalPaymentAmount", principal);
            line.addProperty("InterestPaymentAmount", interest);
            line.addProperty("TotalPaymentAmount", principal.add(interest));
            lines.add(line);
            date.add(Calendar.MONTH, 1);
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("PrincipalPaymentsSummary", principalSum);
        summary.addProperty("InterestPaymentsSummary", interestSum);
        summary.addProperty("TotalPaymentsSummary", principalSum.add(interestSum));
        JsonObject schedule = new JsonObject();
        schedule.addProperty("Title", str(loan, "name"));
        schedule.addProperty("LoanAccountID", str(loan, "number"));
        schedule.addProperty("LoanAmount", dec(loan, "original"));
        schedule.addProperty("PrincipalAmountPayed", dec(loan, "original").subtract(balance));
        schedule.addProperty("PrincipalPaymentType", "Spitzer");
        schedule.addProperty("InterestPaymentType", "Monthly");
        schedule.addProperty("InterestTypeCode", "1");
        schedule.addProperty("TotalInterestRate", dec(loan, "rate"));
        schedule.addProperty("BaseInterestTypeName", "Prime");
        schedule.addProperty("BaseInterestRate", dec(loan, "rate"));
        schedule.addProperty("EffectiveInterestRate", dec(loan, "rate"));
        schedule.addProperty("NumOfPayments", String.valueOf(payments));
        schedule.addProperty("NumOfPaymentsMade", String.valueOf(made));
        schedule.addProperty("EstablishmentValueDate", str(loan, "startDate"));
        schedule.addProperty("FinishDate", str(loan, "endDate"));
        schedule.addProperty("PrincipalPaymentFrequency", "Monthly");
        schedule.addProperty("InterestPaymentFrequency", "Monthly");
        schedule.addProperty("LinkageType", "Unlinked");
        schedule.add("PaymentBlock", wrap("LineEntry", lines));
        schedule.add("PaymentsSummary", summary);
        schedule.add("CommentBlock", wrap("LineEntry", new JsonArray()));
        schedule.addProperty("CurrentTimestamp", String.valueOf(System.currentTimeMillis()));
        return schedule;
    }

    private static int checkbookQuantity(BankAnswers.Call call) {
        return BankData.dec(call.field("checkbookQuantity"), BigDecimal.ONE).intValue();
    }

    private static BigDecimal commission(JsonObject account, int quantity) {
        JsonObject book = account.has("checkbook") ? account.getAsJsonObject("checkbook") : new JsonObject();
        return dec(book, "commissionPerBook").multiply(BigDecimal.valueOf(quantity));
    }

    private static final BigDecimal CHECK_MAX = new BigDecimal("50000");

    private static JsonObject checkPackage(BankData data, String id) {
        for (JsonObject deposit : data.submitted("checkDeposit")) {
            if (str(deposit, "reference").equals(id)) {
                return deposit;
            }
        }
        return null;
    }

    private static JsonObject solbelio(BankAnswers.Call call, String line) {
        JsonObject solbelio = new JsonObject();
        solbelio.addProperty("URNFlag", "1");
        solbelio.addProperty("URN", nz(call.field("Urn")));
        solbelio.addProperty("SolbelioReturnCode", "0");
        solbelio.addProperty("SolbelioNumberOfLines", "1");
        solbelio.addProperty("SolbelioFooterNumberOfLines", "0");
        solbelio.add("SolbelioTextBlockList", wrap("SolbelioTextList", single(wrap("SolbelioTextLine",
                new com.google.gson.JsonPrimitive(line)))));
        solbelio.add("SolbelioFooterBlockList", wrap("SolbelioFooterList", new JsonArray()));
        return solbelio;
    }

    /** The next day that is not Friday or Saturday. */
    static String nextWorkDay() {
        Calendar calendar = Calendar.getInstance();
        do {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        } while (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY || calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY);
        return new SimpleDateFormat(DAY).format(calendar.getTime());
    }

    static JsonObject beneficiary(int serial, String name, String bank, String branch, String account, String type) {
        JsonObject entry = new JsonObject();
        entry.addProperty("BeneficiaryID", String.valueOf(serial));
        entry.addProperty("BeneficiarySerialNumber", String.valueOf(serial));
        entry.addProperty("BeneficiaryName", name);
        entry.addProperty("BeneficiaryNameEnglish", name);
        entry.addProperty("BeneficiaryBank", bank);
        entry.addProperty("BeneficiaryBranch", branch);
        entry.addProperty("BeneficiaryAccount", account);
        entry.addProperty("BeneficiaryIBAN", TransferAnswers.iban(bank, branch, account));
        entry.addProperty("BeneficiaryType", type);
        // The app's classes: "A" the user's own accounts, "K" saved beneficiaries (type code 1: permanent ones).
        entry.addProperty("BeneficiaryClass", "MyAccount".equals(type) ? "A" : "K");
        entry.addProperty("BeneficiaryTypeCode", "1");
        entry.addProperty("BeneficiaryAccountType", "Current");
        entry.addProperty("ActivityType", "Local");
        return entry;
    }

    static String bankName(BankData data, String bankId) {
        for (JsonObject bank : objects(data.root().getAsJsonArray("banks"))) {
            if (str(bank, "BankID").equals(bankId)) {
                return str(bank, "BankName");
            }
        }
        return "";
    }

    private static String rate(BigDecimal representative, String factor) {
        return representative.multiply(new BigDecimal(factor)).setScale(4, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** The account's cards, or only the card whose number the id names. */
    private static List<JsonObject> cardsFor(JsonObject account, String id) {
        List<JsonObject> cards = objects(account.getAsJsonArray("cards"));
        if (id != null) {
            for (JsonObject card : cards) {
                if (str(card, "number").equals(id) || str(card, "number").endsWith(id) && id.length() == 4) {
                    List<JsonObject> one = new ArrayList<>();
                    one.add(card);
                    return one;
                }
            }
        }
        return cards;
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

    /** The product family as the app reads it: the ordinal of its deposit view type (0 ILS, 1 foreign, 2 structured, 3 savings, 4 key). */
    static String productFamily(String type, String currency) {
        switch (type) {
            case "Structured":
                return "2";
            case "Saving":
                return "3";
            case "Key":
                return "4";
            default:
                return currency.isEmpty() || "ILS".equals(currency) ? "0" : "1";
        }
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

            // A key deposit is its own term account, so it heads its own group.
            boolean keyDeposit = "Key".equals(str(deposit, "type"));
            String groupKey = keyDeposit ? str(deposit, "number") : code;
            JsonObject group = groups.get(groupKey);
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
                group.addProperty("ProductFamily", productFamily(str(product, "type"), str(deposit, "currency")));
                group.addProperty("TermNewAccountNumber", str(deposit, "number"));
                group.add("DepositDetailsBlock", wrap("DepositEntry", new JsonArray()));
                groups.put(groupKey, group);
            }
            group.addProperty("TotalDepositsCurrentValue", dec(group, "TotalDepositsCurrentValue").add(current));

            JsonObject entry = new JsonObject();
            entry.addProperty("DepositID", str(deposit, "number"));
            entry.addProperty("AccountNumber", str(account, "account"));
            entry.addProperty("TermNewAccountNumber", str(deposit, "number"));
            entry.addProperty("DepositAggregationInd", keyDeposit); // a key deposit sums its entries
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
            entry.addProperty("NextExitPointValue", maturity); // its next exit is its maturity
            entry.addProperty("MinimalInterestForCalc", rate);
            entry.addProperty("IsPlacementAllowed", "True");
            entry.addProperty("IsPlacementWithdrawalAllowed", "True");
            entry.addProperty("IsFutureWithdrawalAllowed", "False");
            entry.addProperty("IsRenewalAllowed", "True");
            entry.addProperty("ChannelLeftRenewals", "999"); // unlimited, as the app reads "999"
            entry.addProperty("IsPlacementOnlyRenewalAllowed", "True");
            entry.addProperty("IsPlacementAndInterestRenewalAllowed", "True");
            entry.addProperty("IsUnRenewalAllowed", "False");
            entry.addProperty("RenewalCode", "0"); // not renewed at maturity unless the user renews it
            entry.addProperty("IsCancelFutureWithdrawalAllowed", "False");
            entry.addProperty("IsStandingOrder", false);
            entry.addProperty("ProductCode", code);
            entry.addProperty("ProductCategory", "7"); // the interest category the app reads: 7 = fixed (non-change) interest, as the data's rates are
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
        details.addProperty("ProductFamily", productFamily(str(product, "type"), str(account, "currency")));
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
        details.addProperty("IsWF", "N");
        details.addProperty("RenewCode", call.field("renewCode") != null ? call.field("renewCode") : "");
        details.addProperty("ChannelMaxRenewals", "0");
        details.addProperty("RenewDescription", "");
        details.addProperty("BonusType", "00");
        details.addProperty("ZakinRegulationSign", "False");
        JsonObject mainTrack = new JsonObject();
        mainTrack.addProperty("FixedRate", rate.toPlainString());
        mainTrack.addProperty("BaseFixedRate", rate.toPlainString());
        mainTrack.addProperty("FixedEffectiveRate", rate);
        mainTrack.addProperty("BonusFromBase", 0.0);
        details.add("MainTrack", mainTrack);
        JsonObject currentAccount = new JsonObject();
        currentAccount.addProperty("AccountNumber", str(account, "account"));
        currentAccount.addProperty("AccountBalance", money(dec(account, "balance")));
        JsonObject generic = genericData(call.user(), reference);
        JsonObject placement = new JsonObject();
        placement.add("PlacementDetails", details);
        placement.add("DepositCurrentAccountInfo", currentAccount);
        placement.add("GenericData", generic);
        placement.addProperty("OshDeviation", "False");
        placement.add("SolbelioModeInfo", solbelio(call, "Deposit of " + money(amount) + " in " + str(product, "name")
                + " until " + maturityDate));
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
            JsonObject arrears = new JsonObject();
            arrears.addProperty("ArrearsBalance", "0");
            arrears.addProperty("ArrearsInterestBalance", "0");
            entry.add("ArrearsAccountInfo", arrears);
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
        // An account that needs more than one signature keeps the transfer waiting for the other signers.
        boolean waiting = account.has("signatures") && account.get("signatures").getAsInt() > 1;
        if (!simulation) {
            synchronized (data) {
                String description = "Transfer to " + (creditName.isEmpty()
                        ? creditBank + "-" + creditBranch + "-" + creditAccountNumber : creditName);
                JsonObject submitted = call.body.deepCopy();
                submitted.addProperty("state", waiting ? "Waiting" : future ? "Future" : "Executed");
                submitted.addProperty("description", description);
                reference = str(data.submit("transfer", submitted), "reference");
                if (waiting) {
                    // booked when the other signers sign
                } else if (future) {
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
            result.addProperty("IsWF", waiting ? "Y" : "N");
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

    static JsonArray single(JsonObject object) {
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
            case "ForeignByDate":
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

        // The block is always there (the list reads it); without the future flag it holds no entries.
        {
            JsonArray future = new JsonArray();
            BigDecimal estimated = dec(account, "balance");
            List<JsonObject> futures = "false".equalsIgnoreCase(call.query("IsFutureTransactionFlag"))
                    ? new ArrayList<>() : objects(account.getAsJsonArray("futureTransactions"));
            futures.sort((a, b) -> str(a, "date").compareTo(str(b, "date")));
            int futureOrder = 0;
            for (JsonObject f : futures) {
                estimated = estimated.add(dec(f, "amount"));
                JsonObject entry = new JsonObject();
                entry.addProperty("OperationDate", str(f, "date"));
                entry.addProperty("ValueDate", str(f, "date"));
                entry.addProperty("OperationDescription", str(f, "description"));
                entry.addProperty("OperationDescription2", str(f, "description2"));
                entry.addProperty("OperationDescription3", "");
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
        entry.addProperty("OperationDescriptionToDisplay", str(t, "description"));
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
        entry.addProperty("OperationDetailsServiceName", CurrentAccountAnswers.service(t));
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
