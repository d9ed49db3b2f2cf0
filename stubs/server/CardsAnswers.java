/*
 * Stand-in for the bank's gateway server (not the bank's code): the answers of the credit-card and check jobs
 * (a new card's activation, the card lists of the card actions, the card-provider sign-on, the partner coupon, a card's
 * charges and header, its bill's and its issuer's pages, an external card's pages). Each
 * is computed from BankData and the request; an activated card is kept so later card lists show it active, an issued
 * coupon so a later request gives the same one.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;

import static server.BankAnswers.ok;
import static server.BankAnswers.wrap;
import static server.BankData.dec;
import static server.BankData.money;
import static server.BankData.objects;
import static server.BankData.str;

final class CardsAnswers {

    private CardsAnswers() {
    }

    static void register(BankAnswers answers, BankData data) {
        answers.titan("creditCards/comments/newCardActivationInfo", call -> {
            JsonArray entries = new JsonArray();
            for (com.google.gson.JsonElement text : data.root().getAsJsonArray("cardActivationComments")) {
                JsonObject entry = new JsonObject();
                entry.addProperty("Comment", text.getAsString());
                entries.add(entry);
            }
            return ok(wrap("CreditCardsComments", wrap("CommentsBlock", wrap("CommentEntry", entries))));
        });

        // The partner coupon of the account the request names (its offer in the data file's "talmeliaOffers"): the
        // first request issues the coupon (status 01) and keeps it, a later one gives the same coupon (status 02);
        // an account without an offer isn't eligible (status 09).
        answers.titan("creditCards/getTalmeliaCoupon", call -> {
            JsonObject account = BankData.findAccount(call.user(), call.field("AccountNumber"));
            JsonObject offer = null;
            for (JsonObject candidate : objects(data.root().getAsJsonArray("talmeliaOffers"))) {
                if (account != null && str(candidate, "account").equals(str(account, "account"))) {
                    offer = candidate;
                }
            }
            JsonObject coupon = new JsonObject();
            if (offer == null) {
                coupon.addProperty("CouponStatus", "09");
                return ok(wrap("GetTalmeliaCoupon", coupon));
            }
            JsonObject issued = null;
            synchronized (data) {
                for (JsonObject earlier : data.submitted("talmeliaCoupon")) {
                    if (str(earlier, "account").equals(str(account, "account"))) {
                        issued = earlier;
                    }
                }
                coupon.addProperty("CouponStatus", issued == null ? "01" : "02");
                if (issued == null) {
                    JsonObject request = new JsonObject();
                    request.addProperty("account", str(account, "account"));
                    request.addProperty("branch", call.field("Branch") == null ? "" : call.field("Branch"));
                    issued = data.submit("talmeliaCoupon", request);
                }
            }
            coupon.addProperty("CouponCode", str(offer, "couponCode"));
            coupon.addProperty("CouponNumber", str(offer, "prefix") + str(account, "account") + str(issued, "reference"));
            coupon.addProperty("CouponDate", str(offer, "validUntil"));
            coupon.addProperty("PriceAmount", str(offer, "price"));
            coupon.addProperty("PriceCurrency", str(offer, "currency"));
            coupon.addProperty("DiscountAmount", str(offer, "discount"));
            coupon.addProperty("DiscountCurrency", str(offer, "currency"));
            return ok(wrap("GetTalmeliaCoupon", coupon));
        });

        answers.titan("getCurrentTimestamp", call -> {
            JsonObject now = new JsonObject();
            now.addProperty("Date", BankData.today());
            now.addProperty("CurrentTimestamp", System.currentTimeMillis());
            return ok(now);
        });

        // The check-deposit texts (checksInfoSME, checksTermsSME, ...): the module texts of the data file.
        answers.titan("checkDeposits/checksComments", call -> {
            JsonObject texts = data.root().getAsJsonObject("moreInfo").getAsJsonObject("CellularSMECheckDeposit");
            JsonArray comments = new JsonArray();
            String key = call.param(0) == null ? "" : call.param(0);
            if (texts.has("CellularSMECheckDeposit." + key)) {
                JsonObject comment = new JsonObject();
                comment.addProperty("Comment", texts.get("CellularSMECheckDeposit." + key).getAsString());
                comments.add(comment);
            }
            JsonObject body = new JsonObject();
            body.add("ChecksComments", comments);
            return ok(body);
        });

        // Deposits started and not finished are dropped when a new one starts.
        answers.titan("checkDeposits/deleteWaitingCheckDeposits", call -> {
            synchronized (data) {
                for (JsonObject deposit : data.submitted("checkDeposit")) {
                    if ("Open".equals(str(deposit, "state"))) {
                        deposit.addProperty("state", "Deleted");
                    }
                }
            }
            JsonObject status = new JsonObject();
            status.addProperty("ServiceStatus", "OK");
            return ok(status);
        });

        // The account's cards with their next ("F") or last ("P") monthly debit.
        answers.titan("creditCards/pastOrFutureDebits", call -> {
            JsonObject account = BankData.account(call.user(), call.param(0));
            boolean past = "P".equalsIgnoreCase(call.param(2));
            JsonArray entries = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            int transactions = 0;
            for (JsonObject card : objects(account.getAsJsonArray("cards"))) {
                String number = str(card, "number");
                if ((past ? str(card, "pastDebitMonth") : str(card, "nextDebitMonth")).isEmpty()) {
                    continue; // a card without a debit in that month (not yet active) has no entry
                }
                BigDecimal debit = past ? dec(card, "pastDebit") : dec(card, "nextDebit");
                int count = past ? dec(card, "pastTransactions").intValue() : dec(card, "nextTransactions").intValue();
                JsonObject entry = new JsonObject();
                entry.addProperty("CardLast4Digits", number.length() > 4 ? number.substring(number.length() - 4) : number);
                entry.addProperty("DebitMonth", past ? str(card, "pastDebitMonth") : str(card, "nextDebitMonth"));
                entry.addProperty("MonthlyNISDebitSum", money(debit));
                entry.addProperty("MonthlyUSDDebitSum", "0.00");
                entry.addProperty("MonthlyEURDebitSum", "0.00");
                entry.addProperty("MonthlyNumberOfTransactions", String.valueOf(count));
                entries.add(entry);
                total = total.add(debit);
                transactions += count;
            }
            JsonObject totals = new JsonObject();
            totals.addProperty("TotalNISDebitSum", money(total));
            totals.addProperty("TotalUSDDebitSum", "0.00");
            totals.addProperty("TotalEURDebitSum", "0.00");
            totals.addProperty("GrandTotalNISDebitSum", money(total));
            totals.addProperty("GrandTotalUSDDebitSum", "0.00");
            totals.addProperty("GrandTotalEURDebitSum", "0.00");
            totals.addProperty("TotalTransactionsNumber", String.valueOf(transactions));
            JsonObject block = new JsonObject();
            block.add("DebitsAndTotalsEntry", entries);
            block.add("TotalsBlock", totals);
            return ok(wrap("PastOrFutureDebits", wrap("DebitsAndTotalsEntryBlock", block)));
        });

        // The account's card framework and its debits: the next debit, and all later ones.
        answers.titan("creditCards/accountFutureDebitsTotal", call -> {
            JsonObject account = BankData.account(call.user(), call.param(0));
            BigDecimal framework = BigDecimal.ZERO;
            BigDecimal next = BigDecimal.ZERO;
            BigDecimal later = BigDecimal.ZERO;
            for (JsonObject card : objects(account.getAsJsonArray("cards"))) {
                framework = framework.add(dec(card, "framework"));
                next = next.add(dec(card, "nextDebit"));
                later = later.add(dec(card, "futureDebits"));
            }
            BigDecimal external = BigDecimal.ZERO;
            for (JsonObject card : objects(account.getAsJsonArray("externalCards"))) {
                external = external.add(dec(card, "nextDebit"));
            }
            JsonObject frameworkDetails = new JsonObject();
            frameworkDetails.addProperty("AccountFramework", money(framework));
            frameworkDetails.addProperty("AccountFrameworkNotUsed", money(framework.subtract(next).subtract(later).max(BigDecimal.ZERO)));
            JsonObject nextDebit = new JsonObject();
            nextDebit.addProperty("MonthlyNISDebitSum", money(next));
            nextDebit.addProperty("MonthlyUSDDebitSum", "0.00");
            nextDebit.addProperty("MonthlyEURDebitSum", "0.00");
            nextDebit.addProperty("TotalMonthlyNISDebitSum", money(next.add(external)));
            JsonObject laterDebits = new JsonObject();
            laterDebits.addProperty("GrandTotalNISDebitSum", money(later));
            laterDebits.addProperty("GrandTotalUSDDebitSum", "0.00");
            laterDebits.addProperty("GrandTotalEURDebitSum", "0.00");
            JsonObject totals = new JsonObject();
            totals.add("CreditFrameworkDetails", frameworkDetails);
            totals.add("DebitsAndTotalsForNextDebit", nextDebit);
            totals.add("DebitsAndTotalsWithoutNextDebit", laterDebits);
            return ok(wrap("AccountFutureDebitsTotal", totals));
        });

        answers.titan("creditCards/newCardActivation", call -> {
            JsonObject account = BankData.account(call.user(), call.field("AccountNumber"));
            JsonObject card = null;
            for (JsonObject candidate : objects(account.getAsJsonArray("cards"))) {
                if (str(candidate, "number").equals(call.field("CardNumber"))) {
                    card = candidate;
                }
            }
            if (card == null) {
                return BankAnswers.error("RET010012", "The card was not found.");
            }
            if (!BankData.bool(card, "activationAllowed")) {
                return BankAnswers.error("RET010018", "The card is already active.");
            }
            synchronized (data) {
                card.addProperty("activationAllowed", "False");
                JsonObject activation = new JsonObject();
                activation.addProperty("CardNumber", str(card, "number"));
                activation.addProperty("AccountNumber", str(account, "account"));
                data.submit("cardActivation", activation);
            }
            JsonObject activated = new JsonObject();
            activated.addProperty("NewCardActivation", "OK");
            return ok(activated);
        });

        // A card's new nickname (NewCardRequest): the user's card whose number ends with the request's card number
        // (the card lists give its last four digits) takes the name, which the card lists then show.
        answers.titan("creditCards/updateCreditCardNickname", call -> {
            String number = call.field("CardNumber");
            String name = call.field("CardName");
            if (number == null || number.isEmpty() || name == null || name.trim().isEmpty()) {
                return BankAnswers.error("RET010020", "The card or its new name is missing.");
            }
            for (JsonObject account : BankData.accounts(call.user())) {
                for (JsonObject card : objects(account.getAsJsonArray("cards"))) {
                    if (str(card, "number").endsWith(number)) {
                        synchronized (data) {
                            card.addProperty("name", name.trim());
                        }
                        JsonObject updated = new JsonObject();
                        updated.addProperty("CardNumber", number);
                        updated.addProperty("CardName", name.trim());
                        return ok(wrap("UpdateCreditCardNickname", updated));
                    }
                }
            }
            return BankAnswers.error("RET010012", "The card was not found.");
        });

        // The cards a card action (secret code "02", freeze "10") can be done for, with their issuer and its pages.
        answers.titan("creditCards/cardListAction", call -> {
            JsonObject account = BankData.account(call.user(), call.param(0));
            JsonObject issuers = data.root().getAsJsonObject("cardIssuers");
            JsonArray entries = new JsonArray();
            for (JsonObject card : objects(account.getAsJsonArray("cards"))) {
                JsonObject issuer = issuers.has(str(card, "family")) ? issuers.getAsJsonObject(str(card, "family")) : new JsonObject();
                String number = str(card, "number");
                JsonObject recover = new JsonObject();
                recover.addProperty("PageCode", "RECOVER");
                recover.addProperty("PageURL", str(issuer, "recoverUrl"));
                JsonArray urls = new JsonArray();
                urls.add(recover);
                JsonObject entry = new JsonObject();
                entry.addProperty("CardNumber", number.length() > 4 ? number.substring(number.length() - 4) : number);
                entry.addProperty("CardName", str(card, "name"));
                entry.addProperty("CardStatus", BankData.bool(card, "activationAllowed") ? "NotActive" : "Active");
                entry.addProperty("CardFamilyCode", str(card, "family"));
                entry.addProperty("CardFamilyDescription", str(card, "familyDesc"));
                entry.addProperty("CardTypeCode", "1");
                entry.addProperty("CardTypeDescription", str(card, "familyDesc"));
                entry.addProperty("CardValidityDate", str(card, "validity").isEmpty() ? "999912" : str(card, "validity"));
                entry.addProperty("OwnerName", str(call.user(), "firstName") + " " + str(call.user(), "lastName"));
                entry.addProperty("IssuerCode", str(issuer, "code"));
                entry.addProperty("IssuingCompanyName", str(issuer, "name"));
                entry.addProperty("IssuingCompanyHomePage", str(issuer, "homePage"));
                entry.add("IssuerURLsBlock", wrap("IssuerURLsEntry", urls));
                entries.add(entry);
            }
            return ok(wrap("CardsListForAction", wrap("CardsList", wrap("CardEntry", entries))));
        });

        // A card's header (CardExtendParams): its club, interest and commission, and the benefit balances of the
        // requested month (yyyyMM): the charges debited in it, a point for each 10.00.
        answers.titan("creditCards/creditCardExtendInfo", call -> {
            JsonObject card = card(call.user(), call.field("CardNumber"));
            if (card == null) {
                return BankAnswers.error("RET010012", "The card was not found.");
            }
            String month = call.field("RequestedMonth") == null ? BankData.today().substring(0, 6) : call.field("RequestedMonth");
            BigDecimal charged = BigDecimal.ZERO;
            for (JsonObject charge : charges(card, month, false)) {
                charged = charged.add(dec(charge, "amount"));
            }
            JsonObject info = new JsonObject();
            info.addProperty("ClubName", str(card, "club"));
            info.addProperty("CalcBeginDate", month + "01");
            info.addProperty("CalcEndDate", java.time.YearMonth.parse(month, java.time.format.DateTimeFormatter.ofPattern("yyyyMM"))
                    .atEndOfMonth().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE));
            info.addProperty("OpeningBalance", "0.00");
            info.addProperty("ClosingBalance", money(charged));
            info.addProperty("AccumulationPoints", String.valueOf(charged.intValue() / 10));
            info.addProperty("ConvertedPoints", "0");
            List<JsonObject> interest = objects(card.getAsJsonArray("interest"));
            for (int i = 0; i < interest.size() && i < 3; i++) {
                info.addProperty("Method" + (i + 1) + "Description", str(interest.get(i), "description"));
                info.addProperty("Method" + (i + 1) + "InterestRate", str(interest.get(i), "rate"));
            }
            info.addProperty("CommissionMessage", str(card, "commissionMessage"));
            info.addProperty("UpadteDate", BankData.today());
            return ok(wrap("CreditCardExtendInfo", info));
        });

        // The charges of the next debit (path: account, "C" for the query's card or "A" for all the account's cards).
        answers.titan("creditCards/cardCurrentDebitTransactions", call -> {
            JsonObject block = debitTransactions(call, null, "A".equals(call.param(1)));
            for (String currency : new String[] {"NIS", "USD", "EUR"}) {
                block.addProperty(currency + "TotalsEmmediateBill", "0.00");
                block.addProperty(currency + "TempTotalDebit", "0.00");
                block.addProperty(currency + "TotalEstimatedOnlineDebit", block.get(currency + "TotalDebit").getAsString());
            }
            JsonObject keys = new JsonObject();
            keys.addProperty("CardKeyStatus", "N");
            for (String total : new String[] {"TotalCredit", "TotalDiscountDebits", "TotalKeySavings", "TotalRoundedDebits"}) {
                keys.addProperty(total, "0.00");
            }
            block.add("DiscountKeyTotalsBlock", keys);
            return ok(wrap("CardCurrentDebitTransactions", block));
        });

        // The charges debited in a past month (path: account, the month as MMyyyy or a day yyyyMMdd in it, "C" for
        // the query's card or "A" for all the account's cards).
        answers.titan("creditCards/cardPastDebitTransactions", call -> {
            String date = call.param(1) == null ? "" : call.param(1);
            String month = date.length() == 6 ? date.substring(2) + date.substring(0, 2) : date.length() == 8 ? date.substring(0, 6) : "";
            return ok(wrap("CardPastDebitTransactions", debitTransactions(call, month, "A".equals(call.param(2)))));
        });

        // A bank card's monthly bill on its issuer's site (CardMonthlyBillParam), as the bank's sign-on opens it.
        for (String issuerName : new String[] {"Cal", "Max"}) {
            answers.titan("creditCards/get" + issuerName + "InternalCreditCardSSOSiteLinks", call -> {
                JsonObject card = card(call.user(), call.field("CardNumber"));
                if (card == null) {
                    return BankAnswers.error("RET010012", "The card was not found.");
                }
                String linkType = call.field("LinkType") == null ? "" : call.field("LinkType");
                String url = signedOn(call, str(issuer(data, card), "homePage") + "bill?card=" + last4(str(card, "number")) + "&linkType=" + linkType);
                JsonArray links = new JsonArray();
                links.add(link(url, linkType, "Monthly bill"));
                return ok(wrap("Get" + issuerName + "InternalCreditCardSSOSiteLinks", wrap("Urlentry", links)));
            });
        }

        // The keys the Cal site signs the user on with: the user, the account and the day, encoded.
        answers.titan("creditCards/linkToCalKeysEncryption", call -> {
            String keys = str(call.user(), "id") + "|" + str(BankData.account(call.user(), call.param(0)), "account") + "|" + BankData.today();
            JsonObject encrypted = new JsonObject();
            encrypted.addProperty("EncryptedData", java.util.Base64.getEncoder().encodeToString(keys.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            return ok(wrap("LinkToCalKeysEncryption", encrypted));
        });

        // Each card issuer's page for adding the account's card of another bank.
        answers.titan("creditCards/getExternalCreditCardProvidersSiteLinks", call -> {
            JsonObject account = BankData.account(call.user(), call.param(0));
            JsonArray links = new JsonArray();
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> issuer : data.root().getAsJsonObject("cardIssuers").entrySet()) {
                JsonObject provider = issuer.getValue().getAsJsonObject();
                JsonObject link = new JsonObject();
                link.addProperty("ProviderCode", str(provider, "code"));
                link.addProperty("URL", str(provider, "homePage") + "join?account=" + str(account, "account"));
                link.addProperty("URLDescription", str(provider, "name"));
                links.add(link);
            }
            return ok(wrap("GetExternalCreditCardProvidersSiteLinks", links));
        });

        // An external card's debits ("D") and charges ("C") pages on its issuer's site (path: account, card number,
        // owner's identity type and number, link type; query: the card's unique ID).
        for (String issuerName : new String[] {"Cal", "Isracard", "Max"}) {
            answers.titan("creditCards/get" + issuerName + "CreditCardProviderSSOSiteLinks", call -> {
                JsonObject card = null;
                for (JsonObject external : objects(BankData.account(call.user(), call.param(0)).getAsJsonArray("externalCards"))) {
                    if (str(external, "uniqueId").equals(call.query("CardUniqueID")) || str(external, "number").equals(call.param(1))) {
                        card = external;
                    }
                }
                if (card == null) {
                    return BankAnswers.error("RET010012", "The card was not found.");
                }
                String page = str(issuer(data, card), "homePage") + "card/%s?card=" + str(card, "uniqueId");
                JsonArray links = new JsonArray();
                links.add(link(signedOn(call, String.format(page, "debits")), "D", "Debits"));
                links.add(link(signedOn(call, String.format(page, "charges")), "C", "Charges"));
                JsonObject body = new JsonObject();
                body.add("URLEntries", links);
                return ok(body);
            });
        }
    }

    /** The user's card whose number ends with the given digits (the card lists give its last four), or null. */
    static JsonObject card(JsonObject user, String number) {
        for (JsonObject account : BankData.accounts(user)) {
            for (JsonObject card : objects(account.getAsJsonArray("cards"))) {
                if (number != null && !number.isEmpty() && str(card, "number").endsWith(number)) {
                    return card;
                }
            }
        }
        return null;
    }

    static JsonObject issuer(BankData data, JsonObject card) {
        JsonObject issuers = data.root().getAsJsonObject("cardIssuers");
        return issuers.has(str(card, "family")) ? issuers.getAsJsonObject(str(card, "family")) : new JsonObject();
    }

    static String last4(String number) {
        return number.length() > 4 ? number.substring(number.length() - 4) : number;
    }

    /**
     * A card's charges debited in a month (yyyyMM), or with month null those of its next debit (the first debit
     * date after today); of a past month only those already debited.
     */
    static List<JsonObject> charges(JsonObject card, String month, boolean next) {
        String nextDate = debitDate(card, false);
        List<JsonObject> charges = new java.util.ArrayList<>();
        for (JsonObject charge : objects(card.getAsJsonArray("charges"))) {
            String date = str(charge, "debitDate");
            if (next ? date.equals(nextDate) : date.startsWith(month) && date.compareTo(BankData.today()) <= 0) {
                charges.add(charge);
            }
        }
        return charges;
    }

    /** The date of a card's last debit (past) or of its next one, from its charges; "" when it has none. */
    static String debitDate(JsonObject card, boolean past) {
        String found = "";
        for (JsonObject charge : objects(card.getAsJsonArray("charges"))) {
            String date = str(charge, "debitDate");
            boolean debited = date.compareTo(BankData.today()) <= 0;
            if (debited == past && (found.isEmpty() || (past ? date.compareTo(found) > 0 : date.compareTo(found) < 0))) {
                found = date;
            }
        }
        return found;
    }

    /** The charges of the query's card (or all the account's cards) of a month (or their next debit), with totals. */
    private static JsonObject debitTransactions(BankAnswers.Call call, String month, boolean allCards) {
        JsonArray entries = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject card : objects(BankData.account(call.user(), call.param(0)).getAsJsonArray("cards"))) {
            if (!allCards && (call.query("CardNumber") == null || !str(card, "number").endsWith(call.query("CardNumber")))) {
                continue;
            }
            for (JsonObject charge : charges(card, month, month == null)) {
                JsonObject entry = new JsonObject();
                entry.addProperty("OrderNumerator", String.valueOf(entries.size() + 1));
                entry.addProperty("CardNumber", last4(str(card, "number")));
                entry.addProperty("PurchaseDate", str(charge, "date"));
                entry.addProperty("MerchantName", str(charge, "merchant"));
                entry.addProperty("MerchantSectorCodeDescription", str(charge, "sector"));
                entry.addProperty("DebitAmount", money(dec(charge, "amount")));
                entry.addProperty("PurchaseAmount", money(dec(charge, "amount")));
                for (String currency : new String[] {"DebitCurrencyCode", "PurchaseCurrencyCode"}) {
                    entry.addProperty(currency, "ILS");
                }
                for (String symbol : new String[] {"DebitCurrencySymbol", "CalDebitCurrencySymbol", "CalPurchaseCurrencySymbol"}) {
                    entry.addProperty(symbol, "\u20aa");
                }
                entry.addProperty("ImmediateDebit", "N");
                entry.addProperty("TempPurchaseFlag", "A");
                entry.addProperty("CardPresentedFlag", "Y");
                entries.add(entry);
                total = total.add(dec(charge, "amount"));
            }
        }
        JsonObject block = new JsonObject();
        block.add("CardDebitsTransactionsBlock", wrap("CardDebitsTransactionEntry", entries));
        block.addProperty("NISTotalDebit", money(total));
        block.addProperty("USDTotalDebit", "0.00");
        block.addProperty("EURTotalDebit", "0.00");
        return block;
    }

    /** A page of another site through the bank's sign-on (pkmscdsso), which signs the session on and redirects to it. */
    private static String signedOn(BankAnswers.Call call, String page) {
        return "https://" + call.host + "/pkmscdsso?" + page;
    }

    private static JsonObject link(String url, String linkType, String description) {
        JsonObject link = new JsonObject();
        link.addProperty("Url", url);
        link.addProperty("LinkType", linkType);
        link.addProperty("MobileSiteFlag", "Y");
        link.addProperty("Urldescription", description);
        return link;
    }

    /**
     * The bank site's sign-on (pkmscdsso?<page address with its parameters>): signs the session on to the page and
     * redirects to it.
     */
    static BankAnswers.Answer signOn(BankAnswers.Call call) {
        StringBuilder page = new StringBuilder();
        for (java.util.Map.Entry<String, String> parameter : call.query.entrySet()) {
            page.append(page.length() == 0 ? "" : "&").append(parameter.getKey()).append('=').append(parameter.getValue());
        }
        BankAnswers.Answer answer = new BankAnswers.Answer(302, null);
        answer.location = page.toString().startsWith("https://") ? page.toString() : "https://www.service-b.example/";
        return answer;
    }

    /**
     * The texts of a module of the bank's site (API/Modules/GetMoreInfo?moduleName=...), read as DropalData: one
     * information entry with the module's texts (title, text) from the data file, each title as the module's screens
     * look it up (the check-deposit texts carry their module's name, the loan texts don't).
     */
    static BankAnswers.Answer moreInfo(BankData data, BankAnswers.Call call) {
        JsonObject modules = data.root().getAsJsonObject("moreInfo");
        String module = call.query("moduleName");
        JsonArray items = new JsonArray();
        if (modules != null && module != null && modules.has(module)) {
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> text : modules.getAsJsonObject(module).entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("title", text.getKey());
                item.addProperty("text", text.getValue().getAsString());
                items.add(item);
            }
        }
        JsonObject information = new JsonObject();
        information.addProperty("title", module);
        information.add("info", items);
        JsonArray informations = new JsonArray();
        informations.add(information);
        JsonObject body = new JsonObject();
        body.add("informations", informations);
        return ok(body);
    }
}
