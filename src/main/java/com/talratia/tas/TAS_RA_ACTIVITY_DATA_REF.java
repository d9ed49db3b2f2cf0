package com.talratia.tas;

/**
 * Out-parameter for activity data.
 */
public final class TAS_RA_ACTIVITY_DATA_REF {
    private long handle;

    public long getHandle() {
        return handle;
    }

    public TAS_RA_ACTIVITY_DATA get_value() {
        return new TAS_RA_ACTIVITY_DATA(handle);
    }
}
