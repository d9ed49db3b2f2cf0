/*
 * Stand-in for the bank's gateway server (not the bank's code): the answers of the cash withdrawal without a card
 * (money orders for the account holder, and their cancelling) and the contact details and company requests it reads, computed from
 * BankData and the request.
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

final class CashWithdrawAnswers {

    private CashWithdrawAnswers() {
    }

    static void register(BankAnswers answers, BankData data) {
        // GetContactInfoData: the user's phone numbers (the mobile of the data file) and mail address.
        answers.titan("contactInfo/getContactInfo", call -> {
            String mobile = str(call.user(), "mobile");
            JsonObject phone = new JsonObject();
            phone.addProperty("PhoneNumberWithPrefix", mobile);
            phone.addProperty("PhonePrefix", mobile.length() > 3 ? mobile.substring(0, 3) : "");
            phone.addProperty("PhoneNumber", mobile.length() > 3 ? mobile.substring(3) : mobile);
            phone.addProperty("PhoneType", "M");
            phone.addProperty("InUse", "Y");
            phone.addProperty("SMSOpen", "Y");
            phone.addProperty("SetByBanker", "N");
            phone.addProperty("IsDefault", "Y");
            JsonArray phones = new JsonArray();
            if (!mobile.isEmpty()) {
                phones.add(phone);
            }
            JsonObject info = new JsonObject();
            info.add("PhoneNumberArray", wrap("PhoneNumberEntry", phones));
            return ok(wrap("GetContactInfo", info));
        });

        // GetCompanyTransDataWF: the company's requests waiting in its workflow for the account asked (TransStatusRequest).
        answers.titan("signatureManagement/getCompanyTransRequestsWF", call -> {
            JsonArray entries = new JsonArray();
            JsonObject status = data.root().getAsJsonObject("actionsStatus");
            for (JsonObject action : objects(status != null ? status.getAsJsonArray("waiting") : new JsonArray())) {
                if (call.field("AccountNumber") != null && !str(action, "account").equals(call.field("AccountNumber"))) {
                    continue;
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("TransRequestID", action.get("TransRequestID").getAsInt());
                entry.addProperty("TransRequestType", str(action, "TransRequestType"));
                entry.addProperty("StatusAction", "SENT_TO_FIX".equals(str(action, "state")) ? "SENT_TO_FIX" : "InApproval");
                entry.addProperty("Amount", dec(action, "Amount"));
                entry.addProperty("BusinessDay", str(action, "BusinessDay"));
                entry.addProperty("FirstName", str(action, "creatorFirstName"));
                entry.addProperty("LastName", str(action, "creatorLastName"));
                entry.addProperty("CreatorId", Integer.parseInt(str(action, "creatorId").isEmpty() ? "0" : str(action, "creatorId")));
                entry.addProperty("TransRequestRemarks", str(action, "Remarks"));
                // the bank's reference of the transaction, none while it waits
                entry.addProperty("ReferenceNum", str(action, "reference"));
                entry.addProperty("DebitAccountNumber", Integer.parseInt(str(action, "account")));
                entry.addProperty("TransFutureFlag", "N");
                entry.addProperty("OpenBankPaymentFlag", "N");
                entry.addProperty("FlgWereSignaturesModifIed", "N");
                entries.add(entry);
            }
            JsonObject requests = new JsonObject();
            requests.add("GetCompanyTransRequestsBlock", wrap("GetCompanyTransRequestsEntry", entries));
            return ok(wrap("GetCompanyTransRequestsWF", requests));
        });

        // MoneyOrderInfoData: the bank's terms for money orders (moneyOrders in the data file) and the account's open order.
        answers.titan("moneyOrder/info", call -> {
            JsonObject terms = data.root().getAsJsonObject("moneyOrders");
            JsonObject info = new JsonObject();
            info.addProperty("WithdrawalMultiple", dec(terms, "withdrawalMultiple").intValue());
            info.addProperty("OrderMax", dec(terms, "orderMax").intValue());
            info.addProperty("ValidityDuration", dec(terms, "validityDuration").intValue());
            JsonObject order = openOrder(data, call.field("AccountNumber"));
            if (order != null) {
                JsonObject personal = new JsonObject();
                personal.addProperty("Amount", str(order, "Amount"));
                personal.addProperty("OrderNumber", str(order, "orderNumber"));
                info.add("PersonalOrderInfo", personal);
            }
            return ok(wrap("MoneyOrderInfo", info));
        });
        answers.titan("moneyOrder/bsPrePersonal", call -> personalOrder(data, call, false));
        answers.titan("moneyOrder/bsPersonal", call -> personalOrder(data, call, true));

        // MoneyOrderCancelParams (AccountNumber, Amount, OrderNumber): the account's open order of that number is cancelled.
        answers.titan("moneyOrder/bsCancel", call -> {
            synchronized (data) {
                JsonObject order = openOrder(data, call.field("AccountNumber"));
                if (order == null || !str(order, "orderNumber").equals(call.field("OrderNumber"))) {
                    return BankAnswers.error("RET011109", "The account has no open order " + call.field("OrderNumber") + ".");
                }
                order.addProperty("state", "Cancelled");
                JsonObject cancellation = new JsonObject();
                cancellation.addProperty("OrderNumber", str(order, "orderNumber"));
                return ok(wrap("MoneyOrderCancellation", cancellation));
            }
        });
    }

    /** The account's money order that is still open (the last one issued and not cancelled), or null. */
    private static JsonObject openOrder(BankData data, String account) {
        JsonObject open = null;
        for (JsonObject order : data.submitted("moneyOrder")) {
            if (str(order, "AccountNumber").equals(account) && "Open".equals(str(order, "state"))) {
                open = order;
            }
        }
        return open;
    }

    /**
     * MoneyOrderPersonalParams (AccountNumber, Option R new / U update, Amount, CustomerPhoneNum): the order for the
     * account holder, in multiples of the bank's withdrawal multiple, up to its maximum and the account's available
     * balance, with the code sent to the phone. The execution keeps the order (replacing the account's open one);
     * it goes to the company's workflow when the account needs more than one signature.
     */
    private static BankAnswers.Answer personalOrder(BankData data, BankAnswers.Call call, boolean execute) {
        JsonObject terms = data.root().getAsJsonObject("moneyOrders");
        JsonObject account = BankData.account(call.user(), call.field("AccountNumber"));
        BigDecimal amount = BankData.dec(call.field("Amount"), BigDecimal.ZERO);
        BigDecimal multiple = dec(terms, "withdrawalMultiple");
        BigDecimal available = dec(account, "balance").add(dec(account, "limit")).subtract(dec(account, "withheld"));
        String phone = call.field("CustomerPhoneNum") == null ? "" : call.field("CustomerPhoneNum").trim();
        if (amount.signum() <= 0 || multiple.signum() > 0 && amount.remainder(multiple).signum() != 0
                || amount.compareTo(dec(terms, "orderMax")) > 0) {
            return BankAnswers.error("RET011106", "The amount must be a multiple of " + money(multiple) + " up to "
                    + money(dec(terms, "orderMax")) + ".");
        }
        if (amount.compareTo(available) > 0) {
            return BankAnswers.error("RET011107", "The amount is more than the " + money(available) + " available in the account.");
        }
        if (phone.isEmpty()) {
            return BankAnswers.error("RET011108", "Please choose the phone the code is sent to.");
        }
        boolean workflow = account.has("signatures") && account.get("signatures").getAsInt() > 1;
        String line = "Cash withdrawal of " + money(amount) + " ILS from account " + str(account, "account")
                + "; the withdrawal code is sent to " + phone + ", valid for " + str(terms, "validityDuration") + " hours.";
        if (execute) {
            synchronized (data) {
                JsonObject previous = openOrder(data, str(account, "account"));
                if (previous != null) {
                    previous.addProperty("state", "Replaced");
                }
                JsonObject order = call.body.deepCopy();
                order.addProperty("AccountNumber", str(account, "account"));
                order.addProperty("state", workflow ? "Waiting" : "Open");
                JsonObject kept = data.submit("moneyOrder", order);
                kept.addProperty("orderNumber", String.valueOf(5500 + data.submitted("moneyOrder").size()));
                line += " Order " + str(kept, "orderNumber") + ", reference " + str(kept, "reference") + ".";
            }
        }
        JsonArray lines = new JsonArray();
        lines.add(wrap("SolbelioTextLine", new com.google.gson.JsonPrimitive(line)));
        JsonObject solbelio = new JsonObject();
        solbelio.addProperty("URNFlag", "1");
        solbelio.addProperty("URN", "");
        solbelio.addProperty("SolbelioReturnCode", "0");
        solbelio.addProperty("SolbelioNumberOfLines", "1");
        solbelio.addProperty("SolbelioFooterNumberOfLines", "0");
        solbelio.add("SolbelioTextBlockList", wrap("SolbelioTextList", lines));
        solbelio.add("SolbelioFooterBlockList", wrap("SolbelioFooterList", new JsonArray()));
        JsonObject order = new JsonObject();
        order.addProperty("IsWF", workflow ? "Y" : "N");
        order.add("SolbelioModeInfo", solbelio);
        return ok(wrap("PersonalMoneyOrder", order));
    }
}
