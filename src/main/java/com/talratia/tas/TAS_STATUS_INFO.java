package com.talratia.tas;

/**
 * Result structure the native engine fills in; Java only passes it through.
 */
public final class TAS_STATUS_INFO {
    private transient long handle;

    public TAS_STATUS_INFO() {
        this.handle = 0L;
    }

    static long handleOf(TAS_STATUS_INFO info) {
        return info == null ? 0L : info.handle;
    }
}
