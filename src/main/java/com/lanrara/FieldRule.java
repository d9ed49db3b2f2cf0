package com.lanrara;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FieldRule extends RuleSettings {
    public final int[] indices;
    /**
     * Fixed patterns, the same for every rule: digits only, letters only, and 1 to 25 characters.
     */
    public final String[] patterns = new String[]{"^[0-9]+$", "^[a-zA-Z]+$", "^.{1,25}$"};
    public ArrayList<Integer> ignoredIds = null;

    public FieldRule(String name, JSONObject json) throws JSONException {
        super(name, json);
        int i = 0;
        JSONArray optJSONArray = json.optJSONArray("r");
        if (optJSONArray == null || optJSONArray.length() <= 0) {
            this.indices = new int[0];
            return;
        }
        this.indices = new int[optJSONArray.length()];
        while (i < optJSONArray.length()) {
            // Indices in "r" count from 1 and are kept from 0, so [1,3] becomes [0,2].
            this.indices[i] = optJSONArray.getInt(i) - 1;
            i++;
        }
    }
}
