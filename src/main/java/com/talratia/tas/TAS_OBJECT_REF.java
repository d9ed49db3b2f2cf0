package com.talratia.tas;

/**
 * Out-parameter for an engine object.
 */
public final class TAS_OBJECT_REF {
    private long handle;

    public long getHandle() {
        return handle;
    }

    public TAS_OBJECT get_value() {
        return new TAS_OBJECT(handle);
    }
}
