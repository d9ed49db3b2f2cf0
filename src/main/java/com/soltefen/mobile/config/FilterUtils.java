/*
 * Supplies what filters are evaluated with: a cached snapshot of device attributes, type-check
 * helpers, and the LogicalOperator and ComparisonOperator enums. FieldFilter fetches a device
 * attribute through getConfigValue, which rebuilds the shared snapshot from a non-null DeviceInfo
 * and otherwise reuses the last one. FieldFilter then passes the attribute, together with the
 * configured value, to a ComparisonOperator.
 */
package com.soltefen.mobile.config;

import com.soltefen.mobile.device.DeviceInfo;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.Keep;

import java.util.Collection;
import java.util.Map;

public class FilterUtils {

    /**
     * Rebuilt from each non-null DeviceInfo passed in; reused only when none is given.
     * Initialization is not synchronized.
     */
    public static ConfigSnapshot sharedConfig;
    public static final Logger LOGGER = LogFactory.getLogger(FilterUtils.class);

    public static boolean isStringPair(Object field, Object value) {
        return areBothStrings(field, value);
    }

    public static boolean isNumberPair(Object field, Object value) {
        return areBothNumbers(field, value);
    }


    public static boolean areBothNumbers(Object field, Object value) {
        return field instanceof Number && value instanceof Number;
    }

    public static boolean areBothStrings(Object field, Object value) {
        return field instanceof String && value instanceof String;
    }

    public static boolean isVersionObject(Object field) {
        return field instanceof Version;
    }

    public static boolean isVersion(Object value) {
        return value instanceof Version;
    }

    public static boolean isString(Object value) {
        return value instanceof String;
    }

    public static boolean isNumber(Object value) {
        return value instanceof Number;
    }

    public static boolean isStringValue(Object value) {
        return value instanceof String;
    }

    public static boolean containsIgnoreCaseValue(Collection list, String value) {
        return containsIgnoreCase(list, value);
    }

    /**
     * Elements are cast to String and matched ignoring case, so "iOS" matches an element "ios".
     */
    public static boolean containsIgnoreCase(Collection list, String value) {
        for (String element : (Collection<String>) list) {
            if (element.equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks up a value of the shared configuration snapshot.
     *
     * @param platformInfo source of the snapshot; when null, the last snapshot is reused
     * @param configKey    the attribute name to query
     * @return the value stored under the key, or null
     */
    public static Object getConfigValue(DeviceInfo platformInfo,
                                 String configKey) {
        ConfigSnapshot snapshot = sharedConfig;
        if (platformInfo != null || snapshot == null) {
            // build a snapshot from the current device info
            snapshot = new ConfigSnapshot(platformInfo);
            sharedConfig = snapshot;
        }
        return snapshot.get(configKey);
    }

    public static class ConfigSnapshot {

        public final Map<String, Object> values;

        public ConfigSnapshot(DeviceInfo platformInfo) {
            // Lookups go to the map toMap returned when the snapshot was built.
            this.values = platformInfo.toMap();
        }

        public Object get(String name) {
            return values.get(name);
        }

        @Keep
        public Map<String, Object> getValues() {
            return values;
        }
    }

    public interface BinaryPredicate {

        /**
         * In the ComparisonOperator implementations, field receives the filter's configured value
         * and value receives the device attribute, as FieldFilter calls them.
         */
        boolean test(Object field, Object value);
    }

    public enum LogicalOperator {
        and,
        or,
        xor;

        public static LogicalOperator[] all() {
            return new LogicalOperator[]{and, or, xor};
        }
    }


    public enum ComparisonOperator implements BinaryPredicate {
        eq {

            @Override
            public boolean test(Object field, Object value) {
                // Strings compare ignoring case. A Version device value is compared with
                // Version.from of the configured value. Anything else falls back to equals, so an
                // Integer 5 and a Long 5 do not match.
                if (FilterUtils.isStringPair(field, value)) {
                    return ((String) field).equalsIgnoreCase((String) value);
                }
                if (value instanceof Version) {
                    return ((Version) value).compareTo(Version.from(field)) == 0;
                }
                return field.equals(value);
            }
        },
        nq {

            @Override
            public boolean test(Object field, Object value) {
                // Exact negation of eq, including its case-insensitive string rule.
                return !eq.test(field, value);
            }
        },
        gt {

            @Override
            public boolean test(Object field, Object value) {
                if (FilterUtils.isNumberPair(field, value)) {
                    // Numbers compare as doubles with the device value on the left: configured 3
                    // and device 3.5 give 3.5 > 3, true. Version device values compare by
                    // compareTo, and any other pair, such as two strings, gives false.
                    return ((Number) value).doubleValue() > ((Number) field).doubleValue();
                }
                if (value instanceof Version) {
                    return ((Version) value).compareTo(Version.from(field)) > 0;
                }
                return false;
            }
        },
        lt {

            @Override
            public boolean test(Object field, Object value) {
                if (FilterUtils.isNumberPair(field, value)) {
                    // Mirror of gt: configured 3 and device 2 give 2 < 3, true.
                    return ((Number) value).doubleValue() < ((Number) field).doubleValue();
                }
                if (value instanceof Version) {
                    return ((Version) value).compareTo(Version.from(field)) < 0;
                }
                return false;
            }
        },
        s {

            @Override
            public boolean test(Object field, Object value) {
                // Case-sensitive prefix test of the device string by the configured string:
                // configured "And" matches device "Android", while configured "and" does not.
                return isStringPair(field, value) && ((String) value).startsWith((String) field);
            }
        },
        c {

            @Override
            public boolean test(Object field, Object value) {
                // With two strings, the device string must contain the configured one.
                if (isStringPair(field, value)) {
                    return ((String) value).contains((String) field);
                }
                // A configured collection means membership. A Version device value is looked up
                // among Version.fromAll of the collection, a String is matched case-insensitively
                // (["a","B"] with device "b" matches), and other values use contains.
                if (field instanceof Collection) {
                    if (value instanceof Version) {
                        return Version.fromAll((Collection) field).contains(value);
                    }
                    if (value instanceof String) {
                        return containsIgnoreCase(
                                (Collection) field, (String) value);
                    }
                    return ((Collection) field).contains(value);
                }
                return false;
            }
        };

        public static ComparisonOperator[] all() {
            // Each call returns a new array in declaration order, so callers may change it without
            // affecting others.
            return new ComparisonOperator[]{
                    eq, nq, gt, lt, s, c
            };
        }
    }
}
