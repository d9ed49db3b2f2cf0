/*
 * Turns a filter description, given as JSON text, a JSONObject or a map, into a tree of Filter
 * objects. The object under "filter" is always wrapped in a CompositeFilter. Each of its operands
 * that has a logicalOperator key becomes a nested CompositeFilter built recursively, and every
 * other operand becomes a FieldFilter. Malformed conditions are rejected with
 * IllegalArgumentException.
 */
package com.soltefen.mobile.config;

import android.text.TextUtils;

import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.EnumUtils;
import com.soltefen.mobile.util.JsonUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FilterParser implements FilterReader {

    public static final String FILTER_KEY = "filter";
    public static final String VALUE_KEY = "value";
    public static final String VALUES_KEY = "values";
    public static final String LOGICAL_OPERATOR_KEY = "logicalOperator";
    public static final String OPERANDS_KEY = "operands";

    public final Collection<Filter> parseAll(List<Object> operands) {
        List<Filter> filters = new ArrayList<>();
        for (Map<String, Object> operand : (List<Map<String, Object>>) (List) operands) {
            // Only the key's presence decides; an operand carrying logicalOperator is read as a
            // group, and any field or operation on it is ignored.
            if (hasLogicalOperator(operand)) {
                filters.add(new CompositeFilter(getLogicalOperator(operand), parseAll(getOperands(operand))));
            } else {
                filters.add(parseCondition(operand));
            }
        }
        return filters;
    }

    public final FieldFilter parseCondition(Map<String, Object> operand) {
        FilterUtils.ComparisonOperator operation;
        String value = (String) operand.get("operation");
        boolean isNot;
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Expecting operation value");
        }
        // A leading "!" marks negation: "!gt" splits into "" and "gt", so the operator is gt with
        // isNot set.
        if (isNegated(value)) {
            operation = EnumUtils.fromName(FilterUtils.ComparisonOperator.class, value.split("!")[1]);
            isNot = true;
        } else {
            operation = EnumUtils.fromName(FilterUtils.ComparisonOperator.class, value);
            isNot = false;
        }
        // A null operator from the lookup is rejected, with the message quoting the text as
        // written, including any "!".
        if (operation == null) {
            throw new IllegalArgumentException(String.format("invalid operation, filter operation %s not recognized", value));
        }
        String field = (String) operand.get("field");
        if (field == null) {
            throw new IllegalArgumentException("Expecting filter value");
        }
        // When both keys are present "values" wins. Either value is stored unchecked, so its type
        // decides how the operator compares it later.
        if (operand.containsKey(VALUES_KEY)) {
            Object values = operand.get(VALUES_KEY);
            return new FieldFilter<>(field, operation, values, isNot);
        } else if (operand.containsKey(VALUE_KEY)) {
            Object val = operand.get(VALUE_KEY);
            return new FieldFilter<>(field, operation, val, isNot);
        }
        throw new IllegalArgumentException("expecting operand to have either value or values fields");
    }


    public final List<Object> getOperands(Map<String, Object> operand) {
        return (List<Object>) operand.get(OPERANDS_KEY);
    }

    public final FilterUtils.LogicalOperator getLogicalOperator(Map<String, Object> operand) {
        // Passes "and" as the fallback when the key is absent, which only happens at the top level
        // because nested groups are detected by that key.
        String val = CollectionUtils.valueOrDefault(operand, LOGICAL_OPERATOR_KEY,
                FilterUtils.LogicalOperator.and.name());
        return EnumUtils.fromName(FilterUtils.LogicalOperator.class, val);
    }

    public final boolean hasLogicalOperator(Map<String, Object> operand) {
        return operand.containsKey(LOGICAL_OPERATOR_KEY);
    }

    public final boolean isNegated(String operation) {
        return operation.startsWith("!");
    }

    /**
     * Parses given text (JSON format) to matching filter.
     *
     * @param filterText - filter JSON format
     * @return - the filter
     * @throws JSONException
     */
    @Override
    public Filter parse(String filterText) throws JSONException {
        JSONObject json = new JSONObject(filterText);
        return parseJson(json);
    }

    @Override
    public Filter parseMap(Map<String, Object> data) {
        // The "filter" object and its "operands" list are required; the top level is a
        // CompositeFilter even when it has a single operand.
        Map<String, Object> filter = (Map<String, Object>) data.get(FILTER_KEY);
        FilterUtils.LogicalOperator operator = getLogicalOperator(filter);
        List<Object> operands = (List<Object>) filter.get(OPERANDS_KEY);
        return new CompositeFilter(operator, parseAll(operands));
    }

    /**
     * Parses give JSON trail object to matching filter.
     *
     * @param json - input JSON object
     * @return - the filter
     * @throws JSONException - in case parsing fail.
     */
    @Override
    public Filter parseJson(JSONObject json) throws JSONException {
        Map<String, Object> data = JsonUtils.toMap(json);
        return parseMap(data);
    }
}
