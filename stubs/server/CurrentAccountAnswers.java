/*
 * Stand-in for the bank's gateway server (not the bank's code): the answers of the current-account world's
 * lobbies (checks, bill payments, salary events, the revenues-and-expenses cash flow) and of their rows' details (a
 * transaction's by its kind, a salary event's payments, a standing order's transfers, a check's picture, a statement's
 * envelopes), computed from BankData (the "currentAccountChecks", "currentAccountBills", "currentAccountSalaries",
 * "currentAccountCategories" and "quadeDexDeclarations" entries, the account's transactions, orders and draftChecks, the
 * salary and gold transfers the user made) and the request's account, dates and types.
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
                entry.addProperty("PictureID", str(check, "number"));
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
            for (JsonObject event : salaryEvents(data, call.user(), account)) {
                String date = str(event, "date");
                if (!str(event, "employerType").equals(call.field("EmployerType"))
                        || date.compareTo(from) < 0 || date.compareTo(to) > 0) {
                    continue;
                }
                JsonObject entry = new JsonObject();
                // The app reads the transaction and value dates as ddMMyyyy.
                entry.addProperty("TransactionDate", date.substring(6) + date.substring(4, 6) + date.substring(0, 4));
                String valueDate = str(event, "valueDate");
                entry.addProperty("InternalValueDate", valueDate.substring(6) + valueDate.substring(4, 6) + valueDate.substring(0, 4));
                entry.addProperty("ExternalValueDate", valueDate.substring(6) + valueDate.substring(4, 6) + valueDate.substring(0, 4));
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
            JsonObject query = new JsonObject();
            query.add("SalariesEventsBlock", wrap("SalariesEventEntry", entries));
            query.addProperty("TotalTransfersAmount", money(total));
            return ok(wrap("SalariesEventsQuery", query));
        });

        // An event's payments (path: account, urn, employer type, status, status description), one entry a beneficiary.
        answers.titan("sme/salaries/salariesEventDetails", call -> {
            JsonObject account = BankData.account(call.user(), call.param(0));
            for (JsonObject event : salaryEvents(data, call.user(), account)) {
                if (!str(event, "urn").equals(call.param(1))) {
                    continue;
                }
                JsonArray entries = new JsonArray();
                for (JsonObject payment : objects(event.getAsJsonArray("payments"))) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("BeneficiaryFirstName", str(payment, "name"));
                    entry.addProperty("BeneficiaryLastName", "");
                    entry.addProperty("BeneficiaryIDNumber", str(payment, "id"));
                    entry.addProperty("BeneficiaryID", str(payment, "id"));
                    entry.addProperty("BeneficiaryBank", str(payment, "bank"));
                    entry.addProperty("BeneficiaryBankName", BankJobs.bankName(data, str(payment, "bank")));
                    entry.addProperty("BeneficiaryBranch", str(payment, "branch"));
                    entry.addProperty("BeneficiaryBranchName", ForeignAnswers.branchName(data, str(payment, "bank"), str(payment, "branch")));
                    entry.addProperty("BeneficiaryAccount", str(payment, "account"));
                    entry.addProperty("BeneficiarySalaryAmount", dec(payment, "amount"));
                    entry.addProperty("BeneficiaryTransferStatusCode", str(event, "statusCode"));
                    entry.addProperty("BeneficiaryTransferStatus", str(event, "status"));
                    entry.addProperty("BeneficiaryComment", str(event, "description"));
                    entries.add(entry);
                }
                return ok(wrap("SalariesEventDetails", wrap("SalaryPaymentBlock", wrap("SalaryPaymentEntry", entries))));
            }
            return BankAnswers.error("E400404", "The event was not found.");
        });

        registerTransactionDetails(answers, data);
        registerOrdersAndChecks(answers, data);
        registerLists(answers, data);
    }

    /**
     * A transaction's details by its kind: a transaction of the data file names its service in its "details" (the list's
     * OperationDetailsServiceName) with what the service tells beyond the list's row. Each answer finds the transaction
     * by its Urn, in the path or the body.
     */
    private static void registerTransactionDetails(BankAnswers answers, BankData data) {
        answers.titan("outgoingTransferDetails", call -> {
            JsonObject[] found = transaction(call.user(), call.param(1), "OutgoingTransferDetails");
            if (found == null) {
                return notFound();
            }
            JsonObject details = fields(found[1]);
            details.addProperty("BeneficiaryBankName", BankJobs.bankName(data, str(details, "BeneficiaryBankID")));
            details.addProperty("BeneficiaryBranchName", ForeignAnswers.branchName(data, str(details, "BeneficiaryBankID"), str(details, "BeneficiaryBranchID")));
            return ok(wrap("OutgoingTransferDetails", details));
        });
        answers.titan("debitIncomingTransferDetails", call -> {
            JsonObject[] found = transaction(call.user(), call.param(1), "DebitIncomingTransferDetails");
            if (found == null) {
                return notFound();
            }
            JsonObject details = fields(found[1]);
            details.addProperty("CreditAmount", dec(found[1], "amount").abs());
            return ok(wrap("DebitIncomingTransferDetails", details));
        });
        answers.titan("creditIncomingTransferDetails", call -> {
            JsonObject[] found = transaction(call.user(), call.field("Urn"), "CreditIncomingTransferDetails");
            return found == null ? notFound() : ok(wrap("CreditIncomingTransferDetails", fields(found[1])));
        });
        // A term deposit's placement: the deposit the details name, and the placement's amount the transaction's.
        answers.titan("termDepositDetails", call -> {
            JsonObject[] found = transaction(call.user(), call.field("Urn"), "TetmDepositDetails");
            if (found == null) {
                return notFound();
            }
            JsonObject named = fields(found[1]);
            for (JsonObject deposit : objects(found[0].getAsJsonArray("deposits"))) {
                if (str(deposit, "number").equals(str(named, "deposit"))) {
                    JsonObject details = new JsonObject();
                    details.addProperty("DepositAccountNumber", str(deposit, "number"));
                    details.addProperty("DepositAccountBalance", money(dec(deposit, "amount")));
                    details.addProperty("ProductCode", str(deposit, "productCode"));
                    details.addProperty("ProductLongName", str(deposit, "name"));
                    details.addProperty("PlacementNumber", named.get("placement").getAsInt());
                    details.addProperty("PlacementBalance", dec(found[1], "amount").abs());
                    return ok(wrap("TermDepositDetails", details));
                }
            }
            return notFound();
        });
        // The securities actions of the days asked: each transaction of that kind, its value in shekels the transaction's amount.
        answers.titan("securities/portfolioInfo/historicalActionsInPortfolio", call -> {
            String from = BankJobs.normalizeDate(call.field("BeginDate"), "00000000");
            String to = BankJobs.normalizeDate(call.field("EndDate"), "99999999");
            JsonArray entries = new JsonArray();
            for (JsonObject account : BankData.accounts(call.user())) {
                for (JsonObject t : objects(account.getAsJsonArray("transactions"))) {
                    if (service(t).equals("HistoricalActionsInPortfolio") && str(t, "date").compareTo(from) >= 0
                            && str(t, "date").compareTo(to) <= 0) {
                        JsonObject entry = fields(t);
                        entry.addProperty("ExecutedDate", str(t, "date"));
                        entry.addProperty("TmuraInILS", dec(t, "amount").setScale(2, java.math.RoundingMode.HALF_UP));
                        entries.add(entry);
                    }
                }
            }
            JsonObject portfolio = new JsonObject();
            portfolio.add("HistoricalActionsBlock", wrap("HistoricalActionsEntry", entries));
            return ok(wrap("HistoricalActionsInPortfolio", portfolio));
        });
        // The SWIFT message of a transfer abroad (a transaction's Urn) or of a gold transfer the user made (its reference).
        answers.titan("swiftTransferDetails", call -> {
            JsonObject[] found = transaction(call.user(), call.param(1), "SwiftTransferDetails");
            JsonObject account = BankData.account(call.user(), call.param(0));
            JsonArray lines = new JsonArray();
            if (found != null) {
                JsonObject named = fields(found[1]);
                swift(lines, call.param(1), str(found[1], "date"), str(named, "currency"), dec(named, "foreignAmount"), found[0],
                        str(named, "bic"), str(named, "iban"), str(named, "beneficiary"), str(named, "comment"));
            }
            for (JsonObject gold : data.submitted("goldTransfer")) {
                if (found == null && str(gold, "reference").equals(call.param(1))) {
                    StringBuilder iban = new StringBuilder();
                    JsonObject blocks = gold.has("BeneficiaryIBAN") && gold.get("BeneficiaryIBAN").isJsonObject()
                            ? gold.getAsJsonObject("BeneficiaryIBAN") : new JsonObject();
                    for (int i = 1; i <= 6; i++) {
                        iban.append(str(blocks, "BeneficiaryIBAN" + i));
                    }
                    swift(lines, str(gold, "reference"), str(gold, "date"), "ILS", dec(gold, "TransferAmount"), account,
                            "", iban.toString(), str(gold, "BeneficiaryName"), str(gold, "TransferComment"));
                }
            }
            if (lines.size() == 0) {
                return notFound();
            }
            JsonObject block = new JsonObject();
            block.add("MessageLine", lines);
            return ok(wrap("SwiftTransferDetails", wrap("SwiftMessage", wrap("BlockEntry", single(block)))));
        });
    }

    /**
     * The standing orders' notes (the data file's "currentAccountStandingOrderComments") and an order's transfers between
     * two dates: one each period from its last transfer back, as many as it has made; a check's picture, found by its
     * number among the account's checks.
     */
    private static void registerOrdersAndChecks(BankAnswers answers, BankData data) {
        answers.titan("debitAuthorizations/standingOrders/comments/queryInfo", call -> {
            JsonArray comments = new JsonArray();
            for (com.google.gson.JsonElement comment : data.root().getAsJsonArray("currentAccountStandingOrderComments")) {
                JsonObject entry = new JsonObject();
                entry.addProperty("Comment", comment.getAsString());
                comments.add(entry);
            }
            return ok(wrap("standingOrdersComments", wrap("CommentsBlock", wrap("CommentEntry", comments))));
        });
        answers.titan("debitAuthorizations/standingOrderDetails", call -> {
            JsonObject account = BankData.account(call.user(), call.field("AccountNumber"));
            String from = BankJobs.normalizeDate(call.field("FromDate"), "00000000");
            String to = BankJobs.normalizeDate(call.field("ToDate"), "99999999");
            for (JsonObject order : objects(account.getAsJsonArray("standingOrders"))) {
                if (!str(order, "sequence").equals(call.field("SequenceNumber"))) {
                    continue;
                }
                JsonArray transfers = new JsonArray();
                java.time.LocalDate day = java.time.LocalDate.parse(str(order, "lastDate"), java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
                int made = dec(order, "origin").subtract(dec(order, "left")).intValue();
                for (int i = 0; i < made; i++, day = day.minusMonths(Math.max(1, Integer.parseInt(str(order, "frequencyCode"))))) {
                    String date = day.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
                    if (date.compareTo(from) < 0 || date.compareTo(str(order, "creationDate")) < 0) {
                        break;
                    }
                    if (date.compareTo(to) <= 0) {
                        JsonObject transfer = new JsonObject();
                        transfer.addProperty("TransferDate", date);
                        transfer.addProperty("TransferAmount", dec(order, "amount"));
                        transfer.addProperty("TransferCurrency", str(account, "currencyName"));
                        transfer.addProperty("TransferCurrencyCode", str(account, "currency"));
                        transfer.addProperty("TransferStatus", "Executed");
                        transfer.addProperty("TransferStatusCode", "0");
                        transfers.add(transfer);
                    }
                }
                JsonObject details = new JsonObject();
                details.addProperty("BankID", str(order, "bank"));
                details.addProperty("BankName", BankJobs.bankName(data, str(order, "bank")));
                details.addProperty("BranchID", str(order, "branch"));
                details.addProperty("BranchName", ForeignAnswers.branchName(data, str(order, "bank"), str(order, "branch")));
                details.addProperty("Currency", str(account, "currency"));
                details.addProperty("CurrencyName", str(account, "currencyName"));
                details.addProperty("DataInitialDate", from);
                details.addProperty("OpositeAccountNumber", str(order, "account"));
                details.addProperty("OpositeName", str(order, "name"));
                details.addProperty("Product", "StandingOrder");
                details.addProperty("StandingOrderAmount", dec(order, "amount"));
                details.addProperty("StandingOrderNatureDescription", str(order, "frequency") + " standing order");
                details.addProperty("NumOfTransfers", String.valueOf(transfers.size()));
                details.addProperty("TotalTransferAmount", dec(order, "amount").multiply(BigDecimal.valueOf(transfers.size())));
                details.addProperty("TotalTransferCurrency", str(account, "currency"));
                details.addProperty("NumOfFailedTransfers", "0");
                details.addProperty("FailedTransferAmount", BigDecimal.ZERO);
                details.addProperty("FailedTransferCurrency", str(account, "currency"));
                details.add("TransfersBlock", wrap("TransferEntry", transfers));
                return ok(wrap("StandingOrderDetails", details));
            }
            return notFound();
        });
        // A check's picture, front and back (PNG, base64): the check whose number the request gives (as its picture's id or its image's).
        answers.titan("checks/image", call -> {
            for (JsonObject account : BankData.accounts(call.user())) {
                java.util.List<JsonObject> all = checks(data, account, "DepositedChecks");
                all.addAll(checks(data, account, "CashedChecks"));
                all.addAll(checks(data, account, "PostponedChecks"));
                for (JsonObject declaration : objects(data.root().getAsJsonArray("quadeDexDeclarations"))) {
                    for (JsonObject check : str(declaration, "account").equals(str(account, "account"))
                            ? objects(declaration.getAsJsonArray("checks")) : new java.util.ArrayList<JsonObject>()) {
                        JsonObject deposited = check.deepCopy();
                        deposited.addProperty("depositDate", str(declaration, "depositDate"));
                        all.add(deposited);
                    }
                }
                for (JsonObject check : all) {
                    String number = str(check, "number");
                    if (number.equals(call.field("pictureID")) || number.equals(call.field("identifyImage"))) {
                        JsonObject image = new JsonObject();
                        image.addProperty("FrontalCheckImage", checkPicture("Bank " + str(check, "bank") + " Branch " + str(check, "branch")
                                + " Account " + str(check, "account"), "Check " + number + "   " + money(dec(check, "amount"))));
                        image.addProperty("BackCheckImage", checkPicture("Deposited to " + BankData.formatAccountId(account),
                                str(check, "depositDate").isEmpty() ? "" : "On " + str(check, "depositDate")));
                        return ok(wrap("CheckImage", image));
                    }
                }
            }
            return notFound();
        });
    }

    /** A plain picture of a check's side: a white slip with its two lines, as base64 PNG. */
    static String checkPicture(String first, String second) {
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(600, 260, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = picture.createGraphics();
        graphics.setColor(java.awt.Color.WHITE);
        graphics.fillRect(0, 0, 600, 260);
        graphics.setColor(java.awt.Color.DARK_GRAY);
        graphics.drawRect(8, 8, 583, 243);
        graphics.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, 26));
        graphics.drawString(first, 30, 100);
        graphics.drawString(second, 30, 170);
        graphics.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(picture, "png", png);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return java.util.Base64.getEncoder().encodeToString(png.toByteArray());
    }

    /**
     * The last-transactions tab's categories (the data file's "currentAccountCategories"), the last transactions of several
     * accounts at once (the account switch's choice), the accounts of the account's postponed (concession) checks (its
     * "draftAccounts" in "currentAccountChecks"), and the deposit statement's check and coupon envelopes: the checks and
     * bills of the account's "quadeDexDeclarations" entry.
     */
    private static void registerLists(BankAnswers answers, BankData data) {
        answers.titan("lastTransactions/categoriesList", call -> {
            JsonArray categories = new JsonArray();
            for (JsonObject category : objects(data.root().getAsJsonArray("currentAccountCategories"))) {
                JsonObject entry = new JsonObject();
                entry.addProperty("TransactionCategoryCode", str(category, "code"));
                entry.addProperty("TransactionCategoryName", str(category, "name"));
                categories.add(entry);
            }
            return ok(wrap("TransactionCategoriesList", wrap("TransactionCategoriesBlock", wrap("TransactionCategoryEntry", categories))));
        });
        answers.titan("lastTransactions/aggregation", call -> {
            JsonArray entries = new JsonArray();
            JsonObject asked = call.body.has("AccountsBlock") ? call.body.getAsJsonObject("AccountsBlock") : new JsonObject();
            for (JsonObject one : objects(asked.getAsJsonArray("AccountEntry"))) {
                JsonObject account = BankData.findAccount(call.user(), str(one, "AccountNumber"));
                if (account == null) {
                    continue;
                }
                JsonObject transactions = BankJobs.lastTransactions(account, call);
                for (JsonObject operation : objects(transactions.getAsJsonArray("OperationEntry"))) {
                    // Here the operation and check numbers are whole numbers.
                    operation.addProperty("OperationNumber", operation.get("OperationOrder").getAsInt());
                    if (str(operation, "CheckNumber").isEmpty()) {
                        operation.remove("CheckNumber");
                    }
                }
                JsonObject info = new JsonObject();
                info.addProperty("AccountID", str(account, "account"));
                info.addProperty("BankID", str(account, "bank"));
                info.addProperty("BranchID", str(account, "branch"));
                info.addProperty("ControlDigits", str(account, "controlDigits"));
                JsonObject entry = new JsonObject();
                entry.addProperty("AccountName", str(account, "name"));
                entry.addProperty("AccountNickName", str(account, "nickName"));
                entry.add("NewAccountInfo", info);
                entry.add("LastTransactions", transactions);
                entries.add(entry);
            }
            return ok(wrap("LastTransactionsAggregation", wrap("AccountLastTransactionsBlock", wrap("AccountLastTransactionsEntry", entries))));
        });
        answers.titan("checks/draftAccounts", call -> {
            JsonObject account = BankData.account(call.user(), call.param(0));
            JsonObject mine = data.root().getAsJsonObject("currentAccountChecks").getAsJsonObject(str(account, "account"));
            JsonArray entries = new JsonArray();
            for (JsonObject draft : objects(mine == null ? null : mine.getAsJsonArray("draftAccounts"))) {
                JsonObject info = new JsonObject();
                info.addProperty("DraftAccountBankID", str(draft, "bank"));
                info.addProperty("DraftAccountBranchID", str(draft, "branch"));
                info.addProperty("DraftAccountID", str(draft, "account"));
                info.addProperty("DraftAccountDescription", str(draft, "description"));
                JsonObject entry = new JsonObject();
                entry.add("DraftAccountInfo", info);
                entry.addProperty("DraftAccountStatus", str(draft, "statusCode"));
                entry.addProperty("DraftAccountStatusDescription", str(draft, "status"));
                entries.add(entry);
            }
            return ok(wrap("DraftAccounts", wrap("DraftAccountsBlock", wrap("DraftAccountEntry", entries))));
        });
        // A checks envelope of the statement (its envelope number in DepositNumber): each check as the bank scanned it.
        answers.titan("businessCase/customer/getCheckEnvelopeDetails", call -> {
            JsonObject declaration = declaration(data, call, "envelope");
            if (declaration == null || !declaration.has("checks")) {
                return notFound();
            }
            JsonArray checks = new JsonArray();
            BigDecimal scanned = BigDecimal.ZERO;
            int sequence = 0;
            for (JsonObject check : objects(declaration.getAsJsonArray("checks"))) {
                JsonObject entry = new JsonObject();
                entry.addProperty("AccountEntity", str(check, "bank"));
                entry.addProperty("AccountBranch", str(check, "branch"));
                entry.addProperty("AccountNum", str(check, "account"));
                entry.addProperty("BarCode", str(declaration, "barcode"));
                entry.addProperty("CheckAmount", money(dec(check, "amount")));
                entry.addProperty("CheckNumber", str(check, "number"));
                entry.addProperty("CheckFromNumber", str(check, "number"));
                entry.addProperty("CheckSequenceNumber", String.valueOf(++sequence));
                entry.addProperty("CheckStatus", str(declaration, "statusCode"));
                entry.addProperty("CheckStatusDescription", str(declaration, "status"));
                entry.addProperty("StatusName", str(declaration, "status"));
                entry.addProperty("CheckStatus633", "");
                entry.addProperty("Deposit633", "");
                entry.addProperty("DepositNumber", str(declaration, "depositNumber"));
                entry.addProperty("ImageID", str(check, "number"));
                entry.addProperty("ImageType", "png");
                entry.addProperty("PaymentDate", str(declaration, "depositDate"));
                entry.addProperty("RejectEnvelopFlag", "N");
                entry.addProperty("RejectReason1", "");
                entry.addProperty("RejectReason2", "");
                entry.addProperty("ReportTime", str(declaration, "createTime"));
                entry.addProperty("UpdateEnvelopFlag", "N");
                checks.add(entry);
                scanned = scanned.add(dec(check, "amount"));
            }
            JsonObject envelope = new JsonObject();
            envelope.addProperty("Barcode", str(declaration, "barcode"));
            envelope.addProperty("DepositNumber", str(declaration, "envelope"));
            envelope.addProperty("PerformerFirstName", str(declaration, "firstName"));
            envelope.addProperty("PerformerLastName", str(declaration, "lastName"));
            envelope.addProperty("DiffAmount", money(scanned.subtract(dec(declaration, "amount"))));
            envelope.addProperty("AmountScanned", scanned);
            envelope.addProperty("TotalScanned", checks.size());
            envelope.addProperty("ReportDate", str(declaration, "reportDate"));
            envelope.addProperty("ImageID", str(declaration, "barcode"));
            JsonObject details = new JsonObject();
            details.add("ChecksBlock", wrap("ChecksEntry", checks));
            details.add("EnvelopeDetails", envelope);
            return ok(wrap("BusinessCaseGetCheckEnvelopesDetails", details));
        });
        // A coupons envelope of the statement (its deposit number): each bill paid from it.
        answers.titan("businessCase/customer/getBillEnvelopeDetails", call -> {
            JsonObject declaration = declaration(data, call, "depositNumber");
            if (declaration == null || !declaration.has("bills")) {
                return notFound();
            }
            JsonArray bills = new JsonArray();
            BigDecimal paid = BigDecimal.ZERO;
            int sequence = 0;
            for (JsonObject bill : objects(declaration.getAsJsonArray("bills"))) {
                JsonObject entry = new JsonObject();
                entry.addProperty("BeneficiaryCode", str(bill, "code"));
                entry.addProperty("BeneficiaryName", str(bill, "name"));
                entry.addProperty("BillAmount", money(dec(bill, "amount")));
                entry.addProperty("BillSequence", String.valueOf(++sequence));
                entry.addProperty("BillType", "B");
                entry.addProperty("GroupNumber", "1");
                entry.addProperty("LeftReference", str(bill, "reference"));
                entry.addProperty("OperationDescription", "Bill payment - " + str(bill, "name"));
                entry.addProperty("OtherReference", "");
                entry.addProperty("PaymentMethod", "Cash");
                entry.addProperty("ReadFlag", "Y");
                entry.addProperty("RightReference", str(declaration, "depositNumber"));
                entry.addProperty("SequenceNumber", String.valueOf(sequence));
                bills.add(entry);
                paid = paid.add(dec(bill, "amount"));
            }
            JsonObject envelope = new JsonObject();
            envelope.addProperty("DiffAmount", money(paid.subtract(dec(declaration, "amount"))));
            envelope.addProperty("EnvBillsAmount", paid);
            envelope.addProperty("EnvBillsCount", bills.size());
            JsonObject details = new JsonObject();
            details.add("BillDetailsBlock", wrap("BillDetailsEntry", bills));
            details.add("EnvelopeEntry", envelope);
            return ok(wrap("BusinessCaseGetBillEnvelopeDetails", details));
        });
    }

    /** The account's statement entry whose key (its envelope or deposit number) the request's DepositNumber gives, or null. */
    private static JsonObject declaration(BankData data, BankAnswers.Call call, String key) {
        JsonObject account = BankData.account(call.user(), call.field("AccountNumber"));
        for (JsonObject declaration : objects(data.root().getAsJsonArray("quadeDexDeclarations"))) {
            if (str(declaration, "account").equals(str(account, "account")) && str(declaration, key).equals(call.field("DepositNumber"))) {
                return declaration;
            }
        }
        return null;
    }

    /** The lines of a customer transfer's SWIFT message (MT103). */
    private static void swift(JsonArray lines, String reference, String date, String currency, BigDecimal amount, JsonObject payer,
                              String bic, String iban, String beneficiary, String comment) {
        lines.add(":20:" + reference);
        lines.add(":23B:CRED");
        lines.add(":32A:" + date.substring(2) + currency + money(amount).replace('.', ','));
        lines.add(":50K:/" + str(payer, "bank") + str(payer, "branch") + str(payer, "account"));
        lines.add(str(payer, "name"));
        if (!bic.isEmpty()) {
            lines.add(":57A:" + bic);
        }
        lines.add(":59:/" + iban);
        lines.add(beneficiary);
        lines.add(":70:" + comment);
        lines.add(":71A:OUR");
    }

    private static JsonArray single(JsonObject entry) {
        JsonArray array = new JsonArray();
        array.add(entry);
        return array;
    }

    private static BankAnswers.Answer notFound() {
        return BankAnswers.error("E400404", "The details were not found.");
    }

    /** The service a transaction's details come from, "" for none. */
    static String service(JsonObject t) {
        return t.has("details") ? str(t.getAsJsonObject("details"), "service") : "";
    }

    /** A copy of what a transaction's details tell, its service's name left out. */
    private static JsonObject fields(JsonObject t) {
        JsonObject fields = t.getAsJsonObject("details").deepCopy();
        fields.remove("service");
        return fields;
    }

    /** The user's account and transaction of that Urn whose details come from the service, or null. */
    private static JsonObject[] transaction(JsonObject user, String urn, String service) {
        for (JsonObject account : BankData.accounts(user)) {
            for (JsonObject t : objects(account.getAsJsonArray("transactions"))) {
                if (str(t, "urn").equals(urn) && service(t).equals(service)) {
                    return new JsonObject[]{account, t};
                }
            }
        }
        return null;
    }

    /**
     * The account's salary and supplier events: the data file's "currentAccountSalaries" and the events the user's salary
     * and multiple transfers made (BankData.submitted("salaryEvent")), newest first, each with its payments.
     */
    static java.util.List<JsonObject> salaryEvents(BankData data, JsonObject user, JsonObject account) {
        java.util.List<JsonObject> events = new java.util.ArrayList<>();
        for (JsonObject made : data.submitted("salaryEvent")) {
            if (BankData.account(user, str(made, "AccountNumber")) != account) {
                continue;
            }
            JsonObject event = new JsonObject();
            event.addProperty("employerType", str(made, "EmployerType"));
            event.addProperty("date", str(made, "date"));
            event.addProperty("valueDate", str(made, "date"));
            event.addProperty("urn", str(made, "reference")); // the Urn of the transaction it booked
            event.addProperty("reference", str(made, "reference"));
            event.addProperty("status", "Executed");
            event.addProperty("statusCode", "3");
            event.addProperty("channel", "Mobile");
            event.addProperty("description", str(made, "PaymentDescription"));
            JsonArray payments = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject asked : objects(made.getAsJsonObject("SalaryPaymentBlock").getAsJsonArray("SalaryPaymentEntry"))) {
                JsonObject payment = new JsonObject();
                payment.addProperty("name", str(asked, "BeneficiaryName"));
                payment.addProperty("id", str(asked, "BeneficiaryIDNumber"));
                payment.addProperty("bank", str(asked, "BeneficiaryBank"));
                payment.addProperty("branch", str(asked, "BeneficiaryBranch"));
                payment.addProperty("account", str(asked, "BeneficiaryAccount"));
                payment.addProperty("amount", dec(asked, "BeneficiarySalaryAmount"));
                total = total.add(dec(asked, "BeneficiarySalaryAmount"));
                payments.add(payment);
            }
            event.addProperty("amount", total);
            event.addProperty("beneficiaries", String.valueOf(payments.size()));
            event.add("payments", payments);
            events.add(0, event);
        }
        JsonObject all = data.root().getAsJsonObject("currentAccountSalaries");
        if (all != null && all.has(str(account, "account"))) {
            events.addAll(objects(all.getAsJsonArray(str(account, "account"))));
        }
        return events;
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
