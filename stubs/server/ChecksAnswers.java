/*
 * Stand-in bank answers for the checks jobs (check deposit, checkbook order, check cancellation, returned check) and
 * the biometric enrolment: each computed from the data file and the request, in the shape of the app's response
 * classes (Gson field names). Not the bank's code.
 */
package server;

import com.google.gson.JsonObject;

import static server.BankAnswers.ok;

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
    }
}
