package com.talratia.tas;

/**
 * In/out parameter for a length.
 */
public final class TAS_LONG_REF {
    private long value;

    public long get_value() {
        return value;
    }

    public void set_value(long value) {
        this.value = value;
    }
}
