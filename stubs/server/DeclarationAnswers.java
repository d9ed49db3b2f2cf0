/*
 * Stand-in for the bank's gateway server (not the bank's code): the business case (jobs 1.6, 11.x). Its login goes to
 * the business-portfolio server: the business's number and phone ask for a code, which the server sends to that
 * phone, and the code opens a session for the business. The declarants and declarations come from the data file's
 * "businessCase" key.
 */
package server;

import static server.BankAnswers.ok;
import static server.BankAnswers.wrap;
import static server.BankData.objects;
import static server.BankData.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;

final class DeclarationAnswers {

    private DeclarationAnswers() {
    }

    static void register(BankAnswers answers, BankData data) {
        // The portfolio login shares its name with the app's login; it is the one that carries the business's phone.
        BankAnswers.Handler appLogin = answers.lobbyHandler("login");
        answers.lobby("login", call -> {
            if (call.field("PhoneNumber") == null) {
                return appLogin.answer(call);
            }
            if (business(data, call) == null) {
                return BankAnswers.error("E100125", "The business number or phone is wrong.");
            }
            JsonObject status = new JsonObject();
            status.addProperty("Status", "SUCCESS");
            return ok(wrap("BusinessCaseLogin", status));
        });

        answers.lobby("authentication", call -> {
            JsonObject business = business(data, call);
            if (business == null || !str(business, "otp").equals(call.field("OTP"))) {
                return BankAnswers.error("E100127", "The code is wrong.");
            }
            JsonObject login = new JsonObject();
            login.addProperty("Status", "SUCCESS");
            login.addProperty("MI6", BankData.md5Hex(call.field("Uid")));
            return answers.withSession(business, ok(wrap("Login", login)));
        });

        answers.titan("businessCase/declaresManagement", call -> {
            JsonArray declarants = new JsonArray();
            for (JsonObject declarant : objects(call.user().getAsJsonArray("declarants"))) {
                declarants.add(declarant.deepCopy());
            }
            JsonObject management = new JsonObject();
            management.add("BusinessCaseDeclaresManagementBlock", wrap("BusinessCaseDeclaresManagementEntry", declarants));
            management.addProperty("CashDeclarationLimit", str(call.user(), "cashDeclarationLimit"));
            return ok(wrap("Response", management));
        });

        answers.titan("businessCase/viewQuadeDex", call -> {
            JsonArray declarations = new JsonArray();
            for (JsonObject declaration : objects(call.user().getAsJsonArray("declarations"))) {
                declarations.add(declaration.deepCopy());
            }
            return ok(wrap("BusinessCaseViewQuadeDex", wrap("BusinessCaseViewQuadeDexBlock",
                    wrap("BusinessCaseViewQuadeDexEntry", declarations))));
        });

        answers.titan("businessCase/viewDeclarationDetails", call -> {
            for (JsonObject declaration : objects(call.user().getAsJsonArray("declarations"))) {
                if (str(declaration, "EnvelopeNum").equals(call.field("EnvelopeNum"))) {
                    return ok(wrap("Response", cashDetails(declaration)));
                }
            }
            return BankAnswers.error("E400404", "The declaration was not found.");
        });
    }

    /** A cash declaration's denominations, as the ItemNNN counts are named (NNN: the note or coin, 050 and 010 in agorot). */
    private static final String[] DENOMINATIONS = {"200", "100", "50", "20", "10", "5", "2", "1", "050", "010"};

    /**
     * A cash envelope's details: per denomination the declared count and amount and, once deposited, the amount the
     * branch counted (here the declared one) and the difference; and their totals.
     */
    private static JsonObject cashDetails(JsonObject declaration) {
        JsonObject details = new JsonObject();
        for (String key : new String[] {"DeclaresFirstName", "DeclaresLastName", "AccountNum", "Barcode",
                "DeclarationStatusCode", "DeclarationStatusDescription"}) {
            details.addProperty(key, str(declaration, key));
        }
        details.addProperty("EnvelopeNum", str(declaration, "EnvelopeNum"));
        BigDecimal total = BigDecimal.ZERO;
        for (String denomination : DENOMINATIONS) {
            BigDecimal count = BankData.dec(declaration, "Item" + denomination);
            BigDecimal value = new BigDecimal(denomination.startsWith("0") ? "0." + denomination.substring(1) : denomination);
            BigDecimal amount = count.multiply(value);
            total = total.add(amount);
            details.addProperty("Item" + denomination, count);
            details.addProperty("DeclaredAmountItem" + denomination, amount.toPlainString());
            details.addProperty("CountedAmountItem" + denomination, amount);
            details.addProperty("DifferenceAmountItem" + denomination, BigDecimal.ZERO);
            details.addProperty("QtyFakeItem" + denomination, "0");
        }
        details.addProperty("TotalDeclaredAmount", total);
        details.addProperty("TotalCountedAmount", total);
        details.addProperty("TotalDifferenceAmount", BigDecimal.ZERO);
        return details;
    }

    /** The business whose number ends the login's Uid and whose phone the login names (sent encrypted). */
    private static JsonObject business(BankData data, BankAnswers.Call call) {
        String uid = call.field("Uid");
        String phone = BankData.decrypt(call.field("PhoneNumber"));
        JsonObject root = data.root().getAsJsonObject("businessCase");
        List<JsonObject> businesses = objects(root != null ? root.getAsJsonArray("businesses") : new JsonArray());
        for (JsonObject business : businesses) {
            StringBuilder number = new StringBuilder(str(business, "id"));
            while (number.length() < 9) {
                number.insert(0, '0');
            }
            if (uid != null && uid.endsWith("1" + number) && str(business, "phone").equals(phone)) {
                return business;
            }
        }
        return null;
    }
}
