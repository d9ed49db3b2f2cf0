package com.soltefen.mobile.util;

import android.graphics.Point;
import android.graphics.Rect;

import com.soltefen.mobile.json.JsonSerializable;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers of the SDK: configurations become plain maps and lists, recorded values become JSON.
 */
public final class JsonUtils {

    private static final Logger LOG = LogFactory.getLogger(JsonUtils.class);

    private JsonUtils() {
    }

    public static Map<String, Object> toMap(String json) throws JSONException {
        return toMap(new JSONObject(json));
    }

    /**
     * Nested objects become maps and arrays lists; JSON null becomes null.
     */
    public static Map<String, Object> toMap(JSONObject json) throws JSONException {
        Map<String, Object> map = new LinkedHashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toPlain(json.get(key)));
        }
        return map;
    }

    private static List<Object> toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(toPlain(array.get(i)));
        }
        return list;
    }

    private static Object toPlain(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return toList((JSONArray) value);
        }
        return value == JSONObject.NULL ? null : value;
    }

    /**
     * A configuration must be a non-empty object.
     */
    public static void validate(Map<String, Object> map) throws JSONException {
        if (map == null || map.isEmpty()) {
            throw new JSONException("configuration is empty");
        }
    }

    /**
     * Turns JSON objects and arrays left inside a map into maps and lists, in place.
     */
    @SuppressWarnings("unchecked")
    public static void normalize(Map<String, Object> map) {
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            try {
                Object value = toPlain(entry.getValue());
                if (value instanceof Map) {
                    normalize((Map<String, Object>) value);
                }
                entry.setValue(value);
            } catch (JSONException e) {
                LOG.log('w', "can't normalize %s", entry.getKey());
            }
        }
    }

    /**
     * Puts a value, logging instead of throwing when it can't be put.
     */
    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            LOG.log('w', "can't put %s", key);
        }
    }

    public static String toDisplayString(Object value) {
        return value == null ? "null" : String.valueOf(toJsonValue(value));
    }

    /**
     * Points and rects as objects, serializable values as their JSON, collections as arrays.
     */
    public static Object toJsonValue(Object value) {
        if (value instanceof Point) {
            JSONObject point = new JSONObject();
            put(point, "x", ((Point) value).x);
            put(point, "y", ((Point) value).y);
            return point;
        }
        if (value instanceof Rect) {
            Rect rect = (Rect) value;
            JSONObject json = new JSONObject();
            put(json, "x", rect.left);
            put(json, "y", rect.top);
            put(json, "width", rect.width());
            put(json, "height", rect.height());
            return json;
        }
        if (value instanceof JsonSerializable) {
            return ((JsonSerializable) value).toJson();
        }
        if (value instanceof Collection) {
            return toJson((Collection<?>) value);
        }
        return value;
    }

    public static JSONArray toJson(Collection<?> values) {
        JSONArray array = new JSONArray();
        for (Object value : values) {
            array.put(toJsonValue(value));
        }
        return array;
    }

    public static JSONObject copy(JSONObject json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * The text between the first start key and the next end key after it; null when either is missing.
     */
    public static String extractBetween(String text, String startKey, String endKey) {
        int start = text.indexOf(startKey);
        if (start == -1) {
            return null;
        }
        start += startKey.length();
        int end = text.indexOf(endKey, start);
        return end == -1 ? null : text.substring(start, end);
    }
}
