package com.talratia.tas;

/**
 * Data attached to a user activity notification, known by its native handle.
 */
public final class TAS_RA_ACTIVITY_DATA {
    private final long handle;

    public TAS_RA_ACTIVITY_DATA(long handle) {
        this.handle = handle;
    }

    public long getHandle() {
        return handle;
    }
}
