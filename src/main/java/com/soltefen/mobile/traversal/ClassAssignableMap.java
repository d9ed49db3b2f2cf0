/*
 * A HashMap keyed by classes whose lookups also match a key that is a subclass or implementation
 * of a stored class, so one entry can serve a whole type hierarchy; an exact match is always tried
 * first.
 */
package com.soltefen.mobile.traversal;

import java.util.HashMap;
import java.util.Map;

public class ClassAssignableMap<V> extends HashMap<Class<?>, V> {

    @Override
    public boolean containsKey(Object key) {
        if (super.containsKey(key)) {
            return true;
        } else if (key instanceof Class) {
            Class<?> keyClass = (Class<?>) key;
            for (Class<?> mapClass : keySet()) {
                if (mapClass.isAssignableFrom(keyClass)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public V get(Object key) {
        V value = super.get(key);
        if (value != null) {
            return value;
        }
        if (key instanceof Class) {
            Class<?> candidate = null;
            Class<?> keyClass = (Class<?>) key;
            // With stored keys View and ViewGroup and a lookup of LinearLayout, both match and
            // ViewGroup replaces View because View is assignable from it; between unrelated
            // matching keys, the first in hash iteration order is kept.
            for (Map.Entry<Class<?>, V> entry : this.entrySet()) {
                if (entry.getKey().isAssignableFrom(keyClass)) {
                    // Pick the most specific class that can be assigned
                    if (candidate == null || candidate.isAssignableFrom(entry.getKey())) {
                        candidate = entry.getKey();
                        value = entry.getValue();
                    }
                }
            }
        }

        return value;
    }
}
