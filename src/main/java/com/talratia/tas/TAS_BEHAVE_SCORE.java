package com.talratia.tas;

/**
 * Result structure the native engine fills in; Java only passes it through.
 */
public final class TAS_BEHAVE_SCORE {
    private transient long handle;

    public TAS_BEHAVE_SCORE() {
        this.handle = 0L;
    }

    static long handleOf(TAS_BEHAVE_SCORE info) {
        return info == null ? 0L : info.handle;
    }
}
