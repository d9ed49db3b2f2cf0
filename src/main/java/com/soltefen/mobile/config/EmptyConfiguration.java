/*
 * Stateless ConfigNode that stands in for an absent configuration. Every lookup returns the
 * caller's default or nothing, section, merge and snapshot return this same object, and writes are
 * rejected. One shared INSTANCE is handed out through getInstance.
 */
package com.soltefen.mobile.config;

import android.util.Pair;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class EmptyConfiguration implements ConfigNode {

    public static final Iterator<Pair<String, Object>> EMPTY_ITERATOR = new Iterator<Pair<String, Object>>() {
        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public Pair<String, Object> next() {
            return null;
        }
    };

    public static final EmptyConfiguration INSTANCE = new EmptyConfiguration();

    public static EmptyConfiguration getInstance() {
        return INSTANCE;
    }

    @Override
    public <T> T get(String key) {
        return getOrDefault(key, null);
    }

    @Override
    public ConfigNode section(String key) {
        // Returning itself lets chained lookups such as section("a").getList(...) run without null
        // checks and still yield the caller's default.
        return this;
    }

    @Override
    public Number getNumber(String key, Number val) {
        return getOrDefault(key, val);
    }

    @Override
    public Map<String, Object> asMap() {
        return Collections.emptyMap();
    }

    @Override
    public <T> T getOrDefault(String key, T val) {
        return val;
    }

    @Override
    public void remove(String key) {
        // Nothing is stored, so every key is reported as missing.
        throw new IllegalArgumentException("key " + key + " does not exist");
    }

    @Override
    public boolean contains(String key) {
        return false;
    }

    @Override
    public int getVersion() {
        // With version 3, the version-1 test in EncryptionManager.onConfig never forces a
        // re-encryption for this node.
        return 3;
    }

    @Override
    public <T> Collection<T> getList(String key, Collection<T> val) {
        return val;
    }

    @Override
    public Collection<ConfigNode> getChildren(String key) {
        return Collections.emptyList();
    }

    @Override
    public Iterator<Pair<String, Object>> iterator() {
        return EMPTY_ITERATOR;
    }

    @Override
    public void set(String key, Object value) {
        // EncryptionManager.storeEncryptedKey calls set on its current node; with this node the
        // exception is caught and logged there, and the group's handler is not registered.
        throw new UnsupportedOperationException("setSyntheticConfig");
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public ConfigNode merge(ConfigNode other) {
        return this;
    }

    @Override
    public <T> T getValueOr(String key, T value) {
        return value;
    }

    @Override
    public ConfigNode snapshot() {
        return this;
    }

    @Override
    public String toString() {
        return new JSONObject().toString();
    }
}
