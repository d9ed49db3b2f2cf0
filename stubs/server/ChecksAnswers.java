/*
 * Stand-in bank answers for the checks jobs (check deposit, checkbook order, check cancellation, returned check) and
 * the biometric enrolment: each computed from the data file and the request, in the shape of the app's response
 * classes (Gson field names). Not the bank's code.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import static server.BankAnswers.ok;
import static server.BankData.dec;
import static server.BankData.objects;
import static server.BankData.str;

final class ChecksAnswers {

    private ChecksAnswers() {
    }

    static void register(BankAnswers answers, BankData data) {
        // ServiceStatusData: the user's biometric login is subscribed (ActionType S) or unsubscribed (U).
        answers.titan("touchID/subscriptionManage", call -> {
            synchronized (data) {
                call.user().addProperty("biometricSubscribed", "S".equals(call.field("ActionType")));
            }
            JsonObject status = new JsonObject();
            status.addProperty("ServiceStatus", "OK");
            return ok(status);
        });

        // SolterixResponse: a returned deposited check offered for collection again. The simulation tells its terms and
        // commission under a URN; the execution with that URN deposits it again (the check is then no longer offered).
        answers.titan("checks/bsSolterixReturnedCheckSimulation", call -> {
            JsonObject check = returnedCheck(data, call);
            if (check == null) {
                return BankAnswers.error("E520001", "This check cannot be deposited again.");
            }
            String urn = str(data.submit("solterixSimulation", call.body), "reference");
            BigDecimal commission = dec(data.root().getAsJsonObject("checks"), "solterixCommission");
            JsonObject mode = new JsonObject();
            mode.addProperty("URN", urn);
            mode.addProperty("URNFlag", "1");
            mode.addProperty("SolbelioNumberOfLines", 1);
            mode.addProperty("SolbelioFooterNumberOfLines", 1);
            mode.add("SolbelioTextBlockList", lines("SolbelioTextList", "SolbelioTextLine", "Check " + str(check, "number")
                    + " of " + BankData.money(dec(check, "amount")) + " ILS is deposited again for collection."));
            mode.add("SolbelioFooterBlockList", lines("SolbelioFooterList", "SolbelioFooterLine", "Commission "
                    + BankData.money(commission) + " ILS"));
            JsonObject returned = new JsonObject();
            returned.add("SolbelioMode", mode);
            return ok(BankAnswers.wrap("SolterixReturnedCheck", returned));
        });

        answers.titan("checks/bsSolterixReturnedCheckExecution", call -> {
            JsonObject check = returnedCheck(data, call);
            boolean simulated = false;
            for (JsonObject simulation : data.submitted("solterixSimulation")) {
                simulated |= str(simulation, "reference").equals(call.field("URN"));
            }
            if (check == null || !simulated) {
                return BankAnswers.error("E520002", "Please confirm the check's details again.");
            }
            synchronized (data) {
                check.addProperty("solterixAvailable", "N");
                check.addProperty("status", "Deposited again");
                data.submit("solterixReturnedCheck", call.body);
            }
            JsonObject execution = new JsonObject();
            execution.addProperty("DepositID", call.field("DepositID"));
            execution.addProperty("FormalCheckID", call.field("FormalCheckID"));
            execution.addProperty("OperationTime", new SimpleDateFormat("yyyyMMddHHmm").format(new Date()));
            JsonObject returned = new JsonObject();
            returned.add("ExecutionData", execution);
            return ok(BankAnswers.wrap("SolterixReturnedCheck", returned));
        });
    }

    /** The account's deposited check the request names (FormalCheckID), while it is returned and offered again. */
    private static JsonObject returnedCheck(BankData data, BankAnswers.Call call) {
        JsonObject accounts = data.root().getAsJsonObject("currentAccountChecks");
        JsonObject account = BankData.account(call.user(), call.field("AccountNumber"));
        if (accounts == null || account == null || !accounts.has(str(account, "account"))) {
            return null;
        }
        for (JsonObject check : objects(accounts.getAsJsonObject(str(account, "account")).getAsJsonArray("depositedChecks"))) {
            if (str(check, "number").equals(call.field("FormalCheckID")) && "Y".equals(str(check, "solterixAvailable"))) {
                return check;
            }
        }
        return null;
    }

    /** {listName: [{lineName: line}]}, a solbelio block of one line. */
    private static JsonObject lines(String listName, String lineName, String line) {
        JsonObject entry = new JsonObject();
        entry.addProperty(lineName, line);
        JsonArray list = new JsonArray();
        list.add(entry);
        JsonObject block = new JsonObject();
        block.add(listName, list);
        return block;
    }
}
