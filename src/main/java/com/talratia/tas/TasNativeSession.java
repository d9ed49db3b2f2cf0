/*
 * Wraps a native session handle in the same way TasNativeHandle wraps its handle, but allocates it
 * through TasNativeHandles.w() and frees it through TasNativeHandles.w(long). getInfo and setInfo
 * forward the handle together with this wrapper, and handleOf lets TasNativeHelper pass it to
 * invokeBound.
 */
package com.talratia.tas;

public class TasNativeSession {
    private transient long nativeHandle;
    protected transient boolean ownsHandle;

    private TasNativeSession(long handle) {
        this.ownsHandle = true;
        this.nativeHandle = handle;
    }

    private String getInfo() {
        return TasNativeHandles.o(this.nativeHandle, this);
    }

    protected static long handleOf(TasNativeSession session) {
        return session == null ? 0L : session.nativeHandle;
    }

    /**
     * The class is not final and finalize can be overridden, so a subclass override that does not
     * call super.finalize() skips release and keeps the native session allocated.
     */
    @Override
    protected void finalize() {
        this.release();
    }

    /**
     * Synchronized, with ownsHandle cleared before freeing, so a second call finds nativeHandle at
     * zero and does nothing.
     */
    private synchronized void release() {
        if (this.nativeHandle != 0L) {
            if (this.ownsHandle) {
                this.ownsHandle = false;
                TasNativeHandles.w(this.nativeHandle);
            }

            this.nativeHandle = 0L;
        }

    }

    public TasNativeSession() {
        this(TasNativeHandles.w());
    }

    private void setInfo(String value) {
        TasNativeHandles.o(this.nativeHandle, this, value);
    }
}
