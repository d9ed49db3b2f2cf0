package com.talratia.tas;

/**
 * An engine object (a session) known by its native pointer.
 */
public final class TAS_OBJECT {
    private final long pointer;

    public TAS_OBJECT(long pointer) {
        this.pointer = pointer;
    }

    public long getPointer() {
        return pointer;
    }

    public long getHandle() {
        return pointer;
    }
}
