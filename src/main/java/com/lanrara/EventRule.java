package com.lanrara;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventRule extends RuleSettings {
    public final ArrayList<FilterRule> filters = new ArrayList<>();
    public final MatchRule[] conditions;

    /**
     * Hash match on filter names first; otherwise any fitting condition returns the current
     * filter.
     */
    public final SensitiveDataMatchers.CheckPair findMatch(String str) {
        FilterRule filterRule = null;
        String hashString = SensitiveDataMatchers.hashString(str);
        Iterator<FilterRule> it = this.filters.iterator();
        while (it.hasNext()) {
            filterRule = it.next();
            if (hashString.equals(filterRule.name)) {
                return new SensitiveDataMatchers.CheckPair(null, filterRule);
            }
        }
        Iterator<FilterRule> it2 = this.filters.iterator();
        FilterRule filterRule2 = filterRule;
        while (it2.hasNext()) {
            filterRule2 = it2.next();
            // The conditions do not depend on the filter, so a match always comes in the first
            // pass with the first filter.
            for (MatchRule matchRule : this.conditions) {
                if (matchRule.matchers[matchRule.matchMode].matches(str)) {
                    return new SensitiveDataMatchers.CheckPair(matchRule, filterRule2);
                }
            }
        }
        return null;
    }

    public EventRule(String name, JSONObject json) throws JSONException {
        super(name, json);
        // "d" is required here, unlike in FilterRule where it is optional.
        JSONObject filtersJson = json.getJSONObject("d");
        Iterator<String> keys = filtersJson.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            this.filters.add(new FilterRule(key, filtersJson.getJSONObject(key)));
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
