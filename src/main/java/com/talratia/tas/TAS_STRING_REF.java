package com.talratia.tas;

/**
 * Out-parameter for a string.
 */
public final class TAS_STRING_REF {
    private String value;

    public String get_value() {
        return value;
    }

    public void set_value(String value) {
        this.value = value;
    }
}
