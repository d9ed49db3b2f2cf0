package com.lanrara;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PolicyGroup extends RuleSettings {
    public final ArrayList<EventRule> events;
    public final MatchRule[] conditions;

    /**
     * Looks for an event by the hash of its name first, then by the conditions; null when nothing
     * fits.
     */
    public final SensitiveDataMatchers.CheckPair findMatch(String str) {
        String hashString = SensitiveDataMatchers.hashString(str);
        for (EventRule eventRule : this.events) {
            if (hashString.equals(eventRule.name)) {
                return new SensitiveDataMatchers.CheckPair(null, eventRule);
            }
        }
        for (MatchRule matchRule : this.conditions) {
            // Each condition is tested with the matcher chosen by its matchMode.
            if (matchRule.matchers[matchRule.matchMode].matches(str)) {
                for (EventRule event : this.events) {
                    // A matching condition counts only if an event has the name in its ruleId.
                    if (event.name.equals(matchRule.ruleId)) {
                        return new SensitiveDataMatchers.CheckPair(matchRule, event);
                    }
                }
            }
        }
        return null;
    }

    public PolicyGroup(String name, JSONObject json) throws JSONException {
        super(name, json);
        // "d" is required and throws if absent; "f" below may be left out.
        JSONObject eventsJson = json.getJSONObject("d");
        this.events = new ArrayList<>();
        Iterator<String> keys = eventsJson.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            this.events.add(new EventRule(key, eventsJson.getJSONObject(key)));
        }
        JSONArray optJSONArray = json.optJSONArray("f");
        int i = 0;
        if (optJSONArray == null || optJSONArray.length() <= 0) {
            this.conditions = new MatchRule[0];
            return;
        }
        this.conditions = new MatchRule[optJSONArray.length()];
        while (i < optJSONArray.length()) {
            this.conditions[i] = new MatchRule(optJSONArray.getJSONArray(i));
            i++;
        }
    }
}
