package com.lanrara;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FilterRule extends RuleSettings {
    public FieldRule defaultRule = null;
    public final int[] indices;
    public final ArrayList<FieldRule> rules;

    public static final class IgnoreRule {
        public final ArrayList<Integer> ignoredIndices = new ArrayList<>();
        public final String key;

        /**
         * Key form is "$ignore-<n>-<n>.../<field>"; the part after the last "/" names the field.
         */
        public IgnoreRule(String str) {
            this.key = str.substring(str.lastIndexOf("/") + 1);
            String[] split = str.substring(0, str.lastIndexOf("/")).split("-");
            int i = 0;
            // With no numbers every index from 0 to 13 is ignored.
            if (split.length == 1) {
                while (i < 14) {
                    this.ignoredIndices.add(i);
                    i++;
                }
                return;
            }
            while (i < split.length - 1) {
                // Numbers count from 1, so "$ignore-2-5/x" ignores indices 1 and 4 of field x.
                this.ignoredIndices.add(Integer.parseInt(split[i + 1]) - 1);
                i++;
            }
        }
    }

    /**
     * Exact name first, then a "[*]" pattern, otherwise the "$all" rule, which may be null.
     */
    public final FieldRule findRule(String key) {
        Iterator<FieldRule> it = this.rules.iterator();
        while (it.hasNext()) {
            FieldRule fieldRule = it.next();
            if (fieldRule.name.equals(key)) {
                return fieldRule;
            }
        }
        it = this.rules.iterator();
        while (it.hasNext()) {
            boolean equals = false;
            FieldRule candidate = it.next();
            String wildcard = "[*]";
            // each "[*]" in the rule name matches a numeric index in the key
            try {
                StringBuilder stringBuilder = new StringBuilder(candidate.name);
                int i = stringBuilder.indexOf(wildcard);
                if (i != -1) {
                    while (true) {
                        if (i == -1) {
                            equals = stringBuilder.toString().equals(key);
                            break;
                        }
                        // The key needs "[" where the pattern has "[*]", or this rule does not
                        // fit.
                        if (key.length() <= i || key.charAt(i) != '[') {
                            break;
                        }
                        int start = i + 1;
                        // Putting the parsed number back in makes e.g. "a[*].b" match "a[3].b";
                        // "a[03].b" does not match, since 03 becomes 3.
                        stringBuilder.replace(i, i + 3, "[" + Integer.parseInt(key.substring(start, key.indexOf(']', i))) + "]");
                        i = stringBuilder.indexOf(wildcard, start);
                    }
                }
            } catch (Exception unused) {
                equals = false;
            }
            if (equals) {
                return candidate;
            }
        }
        return this.defaultRule;
    }

    public FilterRule(String name, JSONObject json) throws JSONException {
        super(name, json);
        JSONObject optJSONObject = json.optJSONObject("d");
        this.rules = new ArrayList<>();
        if (optJSONObject != null) {
            Iterator<String> keys = optJSONObject.keys();
            ArrayList<IgnoreRule> arrayList = new ArrayList<>();
            while (keys.hasNext()) {
                String key = keys.next();
                if (key.equals("$all")) {
                    this.defaultRule = new FieldRule(key, optJSONObject.getJSONObject(key));
                } else if (key.startsWith("$ignore")) {
                    try {
                        arrayList.add(new IgnoreRule(key));
                    } catch (Exception unused) {
                    }
                } else {
                    this.rules.add(new FieldRule(key, optJSONObject.getJSONObject(key)));
                }
            }
            // Ignore entries are applied only after every rule is read, since the key order in the
            // object is not fixed.
            Iterator<IgnoreRule> it = arrayList.iterator();
            while (it.hasNext()) {
                IgnoreRule ignoreRule = it.next();
                FieldRule fieldRule = findRule(ignoreRule.key);
                // The default rule never gets ignore lists, even when a key falls back to it.
                if (fieldRule != null && fieldRule != this.defaultRule) {
                    if (fieldRule.ignoredIds == null) {
                        // The first list is taken as is; later ones add only indices not there
                        // yet.
                        fieldRule.ignoredIds = ignoreRule.ignoredIndices;
                    } else {
                        Iterator<Integer> it2 = ignoreRule.ignoredIndices.iterator();
                        while (it2.hasNext()) {
                            Integer num = it2.next();
                            if (!fieldRule.ignoredIds.contains(num)) {
                                fieldRule.ignoredIds.add(num);
                            }
                        }
                    }
                }
            }
        }
        JSONArray optJSONArray = json.optJSONArray("r");
        int i = 0;
        if (optJSONArray == null || optJSONArray.length() <= 0) {
            this.indices = new int[0];
            return;
        }
        this.indices = new int[optJSONArray.length()];
        while (i < optJSONArray.length()) {
            this.indices[i] = optJSONArray.getInt(i) - 1;
            i++;
        }
    }
}
