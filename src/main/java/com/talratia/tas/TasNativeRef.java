/*
 * Holds a raw native handle and has no code to free it; the protected constructor leaves the
 * handle at 0, and handleOf maps a null ref to 0L for bindObject.
 */
package com.talratia.tas;

public final class TasNativeRef {
    private transient long handle;

    private TasNativeRef(long handle) {
        this.handle = handle;
    }

    protected static long handleOf(TasNativeRef ref) {
        return ref == null ? 0L : ref.handle;
    }

    protected TasNativeRef() {
        this.handle = 0L;
    }


}
