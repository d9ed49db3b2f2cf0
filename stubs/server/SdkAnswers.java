/*
 * Stand-in for the analytics and privacy SDKs' own servers (not their makers' code): the privacy SDK's policy file
 * (com.lanrara: <QPServer>/connect/static/<segment>.json), built from the data file's "sdkPolicies". What the SDKs
 * upload (logs, recorded sessions) is kept by BankServer and read through BankServer.received(...).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static server.BankAnswers.ok;
import static server.BankData.objects;
import static server.BankData.str;

final class SdkAnswers {

    private SdkAnswers() {
    }

    static void register(BankAnswers answers, BankData data) {
        answers.path("/bid/connect/static/", call -> ok(lanraraPolicy(data.root().getAsJsonObject("sdkPolicies")
                .getAsJsonObject("lanrara"))));
    }

    /**
     * The policy as the SDK reads it: "v" version, "n" name, "s" log server, "m" mode, "wl" white list and "d" the
     * rule groups by channel ("0" for channel 1), each holding its hosts, a host its paths and a path its fields.
     * Hosts and paths are keyed by the SDK's name hash (the absolute String hash); fields by name.
     */
    private static JsonObject lanraraPolicy(JsonObject policy) {
        JsonObject answer = new JsonObject();
        answer.addProperty("v", str(policy, "version"));
        answer.addProperty("n", str(policy, "name"));
        answer.addProperty("s", str(policy, "logServer"));
        answer.addProperty("m", policy.get("mode").getAsInt());
        answer.add("wl", policy.getAsJsonArray("whiteList").deepCopy());
        JsonObject groups = new JsonObject();
        int index = 0;
        for (JsonObject rule : objects(policy.getAsJsonArray("rules"))) {
            JsonObject group = child(groups, String.valueOf(rule.get("channel").getAsInt() - 1), index++);
            JsonObject host = child(group.getAsJsonObject("d"), nameHash(str(rule, "host")), index++);
            JsonObject path = child(host.getAsJsonObject("d"), nameHash(str(rule, "path")), index++);
            JsonObject field = child(path.getAsJsonObject("d"), str(rule, "field"), index++);
            field.addProperty("t", rule.get("transform").getAsInt());
        }
        answer.add("d", groups);
        return answer;
    }

    private static JsonObject child(JsonObject parent, String key, int index) {
        if (!parent.has(key)) {
            JsonObject entry = new JsonObject();
            entry.addProperty("i", index);
            entry.add("d", new JsonObject());
            entry.add("f", new JsonArray());
            parent.add(key, entry);
        }
        return parent.getAsJsonObject(key);
    }

    private static String nameHash(String name) {
        return String.valueOf(Math.abs(name.hashCode()));
    }
}
