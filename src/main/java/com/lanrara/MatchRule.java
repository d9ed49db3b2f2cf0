package com.lanrara;

import org.json.JSONArray;
import org.json.JSONException;

final public class MatchRule {
    public final String pattern;
    public final int matchMode;
    public final String ruleId;
    /**
     * Indexed by matchMode: 0 is prefix, 1 is suffix, and 2 is contains, all tested against
     * pattern.
     */
    public final Matcher2[] matchers = new Matcher2[]{

            new Matcher2(){
                @Override
                public final boolean matches(String toMatch){
                    return toMatch.startsWith(pattern);
                }
            },

            new Matcher2(){
                @Override
                public final boolean matches(String toMatch){
                    return toMatch.endsWith(pattern);
                }
            },

            new Matcher2(){
                @Override
                public final boolean matches(String toMatch){
                    return toMatch.contains(pattern);
                }
            }
    };

    public interface Matcher2 {
        boolean matches(String input);
    }

    /**
     * Expects an array of the form [pattern, mode, id]. Mode is 1-based in the JSON, so 1 to 3 map
     * to matchers 0 to 2.
     */
    public MatchRule(JSONArray jsonArray) throws JSONException {
            pattern = jsonArray.getString(0);
            // change into zero based indexing
            matchMode = jsonArray.getInt(1) - 1;
            // The numeric id is kept as its decimal string.
            ruleId = ""+ jsonArray.getInt(2);
    }
}
