package com.soltefen.mobile.config;

import android.util.Pair;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * One node of the SDK configuration: a map of keys to values, where a value can be a nested node
 * or a list of nodes. The version tells where the configuration came from (0 and 1 the loaded
 * ones, 2 one merged with the server's, 3 the empty one).
 */
public interface ConfigNode extends Iterable<Pair<String, Object>> {

    /**
     * The configuration versions a listener takes unless it names others.
     */
    Collection<Integer> DEFAULT_EVENT_TYPES = Collections.unmodifiableList(Arrays.asList(0, 1, 2, 3));

    <T> T get(String key);

    /**
     * The nested node under the key; an empty node when there is none.
     */
    ConfigNode section(String key);

    Number getNumber(String key, Number val);

    Map<String, Object> asMap();

    <T> T getOrDefault(String key, T val);

    void remove(String key);

    boolean contains(String key);

    int getVersion();

    <T> Collection<T> getList(String key, Collection<T> val);

    Collection<ConfigNode> getChildren(String key);

    void set(String key, Object value);

    boolean isEmpty();

    int size();

    /**
     * A node holding this node's entries with the other's entries over them.
     */
    ConfigNode merge(ConfigNode other);

    <T> T getValueOr(String key, T value);

    ConfigNode snapshot();
}
