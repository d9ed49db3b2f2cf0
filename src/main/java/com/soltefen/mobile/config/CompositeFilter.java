package com.soltefen.mobile.config;

import com.soltefen.mobile.device.DeviceInfo;

import java.util.Collection;

/**
 * Joins its operands with a logical operator: all of them (and), any of them (or), or exactly one (xor).
 */
public class CompositeFilter implements Filter {

    public final FilterUtils.LogicalOperator operator;
    public final Collection<Filter> operands;

    public CompositeFilter(FilterUtils.LogicalOperator operator, Collection<Filter> operands) {
        this.operator = operator;
        this.operands = operands;
    }

    @Override
    public boolean matches(DeviceInfo field, Collection<String> known) {
        int matched = 0;
        for (Filter operand : operands) {
            if (operand.matches(field, known)) {
                matched++;
            }
        }
        switch (operator) {
            case or:
                return matched > 0;
            case xor:
                return matched == 1;
            default:
                return matched == operands.size();
        }
    }
}
