/*
 * Stand-in for the bank's gateway server (not the bank's code): the answers the transfer wizards need besides
 * those of BankJobs (the server's clock, ...), each computed from BankData and the request.
 */
package server;

import com.google.gson.JsonObject;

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
    }
}
