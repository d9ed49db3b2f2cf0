/*
 * Wraps a native context pointer that holds an int option and a long object pointer, both read and
 * written through TasNativeHandles. The public constructor creates the context and owns it;
 * release, run from finalize, destroys the context at most once and then zeroes the pointer.
 */
package com.talratia.tas;

final public class NativeParams {
    private transient long nativePtr;
    protected transient boolean ownsHandle = true;
    
    private int readOption() {
        return TasNativeHandles.readFieldInt(nativePtr, this);
    };
    
    private static long getPointer(NativeParams params) {
        return (params == null ? 0 : params.nativePtr);
    }
    
    private NativeParams(long pointer) {
        this.nativePtr = pointer;
    }
    
    private TAS_OBJECT getNativeObject() {
        return new TAS_OBJECT(TasNativeHandles.readFieldLong(nativePtr, this));
    }
    
    @Override
    protected final void finalize()
    {
        release();
    }

    /**
     * Synchronized so that two concurrent calls cannot both see a non-zero pointer and destroy the
     * context twice.
     */
    private synchronized void release()
    {
        if (nativePtr != 0) {
            if (ownsHandle) {
                ownsHandle = false;
                TasNativeHandles.destroyContext(nativePtr);
            }
            nativePtr = 0;
        }
    }
    
    public NativeParams() {
        this(TasNativeHandles.createContext());
    }

    public final void setOption(int val) { 
        TasNativeHandles.writeFieldInt(nativePtr, this, val);
    }

    public final void setObject(TAS_OBJECT object) { 
        TasNativeHandles.writeFieldLong(nativePtr, this, object.getPointer());
    }
}
