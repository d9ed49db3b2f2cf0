/*
 * Leaf filter that tests one device attribute against a configured value with a ComparisonOperator
 * and can invert the result. The attribute is read by name through FilterUtils.getConfigValue.
 */
package com.soltefen.mobile.config;

import com.soltefen.mobile.device.DeviceInfo;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.Collection;

public class FieldFilter<T> implements Filter {

    public static final Logger LOGGER = LogFactory.getLogger(FieldFilter.class);
    public String field;
    public FilterUtils.ComparisonOperator operation;
    public boolean negated;
    public T value;

    public FieldFilter(String field, FilterUtils.ComparisonOperator operation, T value, boolean negated) {
        this.field = field;
        this.operation = operation;
        this.negated = negated;
        this.value = value;
    }

    @Override
    public boolean matches(DeviceInfo platformInfo, Collection<String> known) {
        // fields listed as known are excluded from evaluation and always match
        boolean matches = known.contains(field);
        if (matches) {
            LOGGER.log('d', "filter exclude=%s", field);
        } else {
            // The configured value goes in as the operator's first argument and the device
            // attribute as its second. For example, gt with configured 10 and device 12 runs
            // test(10, 12), which checks 12 > 10 and matches.
            matches = operation.test(value, FilterUtils.getConfigValue(platformInfo, this.field));
            // Negation applies only to evaluated results, never to fields excluded as known.
            if (negated) {
                matches = !matches;
            }
        }
        return matches;
    }

    @Override
    public String toString() {
        return String.format("[field : %s; value : %s; operation : %s; isNot : %b]",
                field, value, operation, negated);
    }

    public FieldFilter(String field, FilterUtils.ComparisonOperator operation, boolean negated) {
        this.field = field;
        this.operation = operation;
        this.negated = negated;
    }
}
