/*
 * Wraps one native handle, allocated by TasNativeHandles.o() in the public constructor and freed
 * by TasNativeHandles.o(long) when the object is finalized. Every accessor forwards the stored
 * handle together with this wrapper to the matching TasNativeHandles native, so after release they
 * pass 0L.
 */
package com.talratia.tas;

public final class TasNativeHandle {
    /**
     * Zero means no native object; transient keeps the raw pointer out of Java serialization.
     */
    private transient long nativeHandle;
    protected transient boolean ownsHandle;

    private TasNativeHandle(long handle) {
        this.ownsHandle = true;
        this.nativeHandle = handle;
    }

    private String getName() {
        return TasNativeHandles.w(this.nativeHandle, this);
    }

    private int getStatus() {
        return TasNativeHandles.o(this.nativeHandle, this);
    }

    private String getLabel() {
        return TasNativeHandles.c(this.nativeHandle, this);
    }

    /**
     * Lets other classes in the package read the raw pointer, mapping a null wrapper to 0L, which
     * invokeBound relies on.
     */
    protected static long handleOf(TasNativeHandle handle) {
        return handle == null ? 0L : handle.nativeHandle;
    }

    private String getDescription() {
        return TasNativeHandles.f(this.nativeHandle, this);
    }

    private String getDetails() {
        return TasNativeHandles.h(this.nativeHandle, this);
    }

    /**
     * Release is private and reached from here, so native memory is held until the garbage
     * collector finalizes the wrapper; finalization is deprecated in recent Java and may run late
     * or not at all.
     */
    @Override
    protected final void finalize() {
        this.release();
    }

    /**
     * Synchronized so that concurrent calls free at most once; ownsHandle is cleared before the
     * native free, and a handle this wrapper does not own is zeroed without being freed.
     */
    private synchronized void release() {
        if (this.nativeHandle != 0L) {
            if (this.ownsHandle) {
                this.ownsHandle = false;
                TasNativeHandles.o(this.nativeHandle);
            }

            this.nativeHandle = 0L;
        }

    }

    public final void setLabel(String value) {
        TasNativeHandles.c(this.nativeHandle, this, value);
    }

    public final void setDescription(String value) {
        TasNativeHandles.f(this.nativeHandle, this, value);
    }

    public final void setName(String value) {
        TasNativeHandles.w(this.nativeHandle, this, value);
    }

    public TasNativeHandle() {
        this(TasNativeHandles.o());
    }

    private void setState(int value) {
        TasNativeHandles.o(this.nativeHandle, this, value);
    }

    public final void setDetails(String value) {
        TasNativeHandles.o(this.nativeHandle, this, value);
    }
}
