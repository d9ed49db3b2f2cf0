package com.soltefen.mobile.config;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A dotted version number ("2.10.1"), compared part by part as numbers; missing parts count as 0.
 */
public class Version implements Comparable<Version> {

    public final int[] parts;

    public Version(String version) {
        String[] items = version.trim().split("\\.");
        parts = new int[items.length];
        for (int i = 0; i < items.length; i++) {
            parts[i] = Integer.parseInt(items[i].trim());
        }
    }

    /**
     * The version a configuration value names, or null when it names none.
     */
    public static Version from(Object value) {
        if (value instanceof Version) {
            return (Version) value;
        }
        if (value == null) {
            return null;
        }
        try {
            return new Version(String.valueOf(value));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static List<Version> fromAll(Collection<?> values) {
        List<Version> versions = new ArrayList<>();
        for (Object value : values) {
            Version version = from(value);
            if (version != null) {
                versions.add(version);
            }
        }
        return versions;
    }

    @Override
    public int compareTo(Version other) {
        if (other == null) {
            return 1;
        }
        int length = Math.max(parts.length, other.parts.length);
        for (int i = 0; i < length; i++) {
            int mine = i < parts.length ? parts[i] : 0;
            int theirs = i < other.parts.length ? other.parts[i] : 0;
            if (mine != theirs) {
                return mine < theirs ? -1 : 1;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Version && compareTo((Version) other) == 0;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        int length = parts.length;
        while (length > 0 && parts[length - 1] == 0) {
            length--;
        }
        for (int i = 0; i < length; i++) {
            hash = 31 * hash + parts[i];
        }
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                text.append('.');
            }
            text.append(parts[i]);
        }
        return text.toString();
    }
}
