package com.soltefen.mobile.util;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

/**
 * A JSON object made from a map: keys can be renamed on the way in and left out.
 */
public class JsonMap extends JSONObject {

    public JsonMap() {
    }

    /**
     * The map's entries, with defaults for the keys it lacks, renamed keys under their new names and the
     * removed keys left out.
     */
    public JsonMap(Map<String, Object> values, Map<String, Object> defaults, Map<String, String> renameKeys,
                   Collection<String> toRemove) {
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            JsonUtils.put(this, entry.getKey(), JsonUtils.toJsonValue(entry.getValue()));
        }
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            String key = entry.getKey();
            String renamed = renameKeys.get(key);
            if (renamed != null) {
                JsonUtils.put(this, renamed, toJson(entry.getValue()));
            }
            if (!toRemove.contains(key)) {
                JsonUtils.put(this, key, toJson(entry.getValue()));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Object toJson(Object value) {
        if (value instanceof Map) {
            return new JsonMap((Map<String, Object>) value, Collections.emptyMap(), Collections.emptyMap(),
                    Collections.emptyList());
        }
        return JsonUtils.toJsonValue(value);
    }
}
