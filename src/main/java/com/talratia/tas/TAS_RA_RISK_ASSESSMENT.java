package com.talratia.tas;

/**
 * Result structure the native engine fills in; Java only passes it through.
 */
public final class TAS_RA_RISK_ASSESSMENT {
    private transient long handle;

    public TAS_RA_RISK_ASSESSMENT() {
        this.handle = 0L;
    }

    static long handleOf(TAS_RA_RISK_ASSESSMENT info) {
        return info == null ? 0L : info.handle;
    }
}
