package com.soltefen.mobile.config;

import android.util.Pair;

import com.soltefen.mobile.util.MaskingConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A configuration node over a map parsed from the configuration's JSON. Nested maps are read as
 * nodes of the same version.
 */
public class MapConfigNode implements ConfigNode {

    public final Map<String, Object> values;
    public final int version;
    public final MaskingConfig maskingConfig;

    public MapConfigNode(Map<String, Object> values, int version, MaskingConfig maskingConfig) {
        this.values = values == null ? new HashMap<String, Object>() : values;
        this.version = version;
        this.maskingConfig = maskingConfig;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        return (T) values.get(key);
    }

    @Override
    @SuppressWarnings("unchecked")
    public ConfigNode section(String key) {
        Object value = values.get(key);
        if (value instanceof Map) {
            return new MapConfigNode((Map<String, Object>) value, version, maskingConfig);
        }
        return EmptyConfiguration.getInstance();
    }

    @Override
    public Number getNumber(String key, Number val) {
        Object value = values.get(key);
        return value instanceof Number ? (Number) value : val;
    }

    @Override
    public Map<String, Object> asMap() {
        return values;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(String key, T val) {
        Object value = values.get(key);
        if (value == null) {
            return val;
        }
        try {
            return (T) value;
        } catch (ClassCastException e) {
            return val;
        }
    }

    @Override
    public void remove(String key) {
        values.remove(key);
    }

    @Override
    public boolean contains(String key) {
        return values.containsKey(key);
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> Collection<T> getList(String key, Collection<T> val) {
        Object value = values.get(key);
        return value instanceof Collection ? (Collection<T>) value : val;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Collection<ConfigNode> getChildren(String key) {
        Object value = values.get(key);
        if (!(value instanceof Collection)) {
            return Collections.emptyList();
        }
        List<ConfigNode> children = new ArrayList<>();
        for (Object item : (Collection<Object>) value) {
            if (item instanceof Map) {
                children.add(new MapConfigNode((Map<String, Object>) item, version, maskingConfig));
            }
        }
        return children;
    }

    @Override
    public Iterator<Pair<String, Object>> iterator() {
        final Iterator<Map.Entry<String, Object>> entries = values.entrySet().iterator();
        return new Iterator<Pair<String, Object>>() {
            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Pair<String, Object> next() {
                Map.Entry<String, Object> entry = entries.next();
                return new Pair<>(entry.getKey(), entry.getValue());
            }
        };
    }

    @Override
    public void set(String key, Object value) {
        values.put(key, value);
    }

    @Override
    public boolean isEmpty() {
        return values.isEmpty();
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public ConfigNode merge(ConfigNode other) {
        Map<String, Object> merged = new HashMap<>(values);
        if (other != null) {
            merged.putAll(other.asMap());
        }
        return new MapConfigNode(merged, version, maskingConfig);
    }

    @Override
    public <T> T getValueOr(String key, T value) {
        return getOrDefault(key, value);
    }

    @Override
    public ConfigNode snapshot() {
        return new MapConfigNode(new HashMap<>(values), version, maskingConfig);
    }

    @Override
    public String toString() {
        return new org.json.JSONObject(values).toString();
    }
}
