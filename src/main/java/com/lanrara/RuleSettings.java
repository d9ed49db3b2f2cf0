package com.lanrara;

import org.json.JSONObject;

/**
 * What every policy rule holds: its key, its index in the policy ("i"), whether it allows
 * everything under it ("a") and the transform for a field's value ("t": 1 keep, 2 randomize
 * numbers, 3 pseudonymize).
 */
public class RuleSettings {
    public final String name;
    public final int index;
    public final boolean enabled;
    public final int transform;

    public RuleSettings(String name, JSONObject json) {
        this.name = name;
        this.index = json.optInt("i", -1);
        this.enabled = json.optBoolean("a", false);
        this.transform = json.optInt("t", 1);
    }
}
