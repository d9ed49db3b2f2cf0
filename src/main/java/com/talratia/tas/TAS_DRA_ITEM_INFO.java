package com.talratia.tas;

/**
 * Result structure the native engine fills in; Java only passes it through.
 */
public final class TAS_DRA_ITEM_INFO {
    private transient long handle;

    public TAS_DRA_ITEM_INFO() {
        this.handle = 0L;
    }

    static long handleOf(TAS_DRA_ITEM_INFO info) {
        return info == null ? 0L : info.handle;
    }
}
