/*
 * Declares the natives behind TasNativeHandle, TasNativeSession and TasNativeHelper, each taking a
 * raw long handle and often the Java wrapper that owns it. The no-argument o() and w() supply the
 * handles that those two wrapper constructors store, and o(long) and w(long) are what their
 * release methods call to free them. Changing any parameter type, the class name or its package
 * changes the JNI signature that the native library must export.
 */
package com.talratia.tas;

public final class TasNativeHandles {
    public static final native String c(long handle, TasNativeHandle owner);

    public static final native void c(long handle, TasNativeHandle owner, String value);

    public static final native long f();

    public static final native long f(long handle, NativeParams params);

    public static final native String f(long handle, TasNativeHandle owner);

    public static final native void f(long handle);

    public static final native void f(long handle, TasNativeHandle owner, String value);

    public static final native String h(long handle, TasNativeHandle owner);

    /**
     * Used by bindObject, with both handles coming from wrappers that map null to 0L.
     */
    public static final native int o(long handle, long objectHandle);

    public static final native int o(long handle, NativeParams params);

    public static final native int o(long handle, TasNativeHandle owner);

    /**
     * This and the next overload are private, so the eight-argument public form is the one
     * invokeBound uses.
     */
    private static native int o(long handle, TasNativeHandle owner, long sessionHandle, TasNativeSession session, int count, int flags);

    private static native int o(long handle, TasNativeHandle owner, long sessionHandle, TasNativeSession session, int count, long value, int flags);

    public static final native int o(long handle, TasNativeHandle owner, long sessionHandle, TasNativeSession session, int count, NativeParams[] params, int value, int flags);

    /**
     * The result becomes the handle of a new TasNativeHandle and is later passed to o(long) below.
     */
    public static final native long o();

    /**
     * Returns the string behind TasNativeSession.getInfo; the matching setter below takes the same
     * session wrapper.
     */
    public static final native String o(long handle, TasNativeSession owner);

    public static final native void o(long handle);

    public static final native void o(long handle, NativeParams params, int value);

    public static final native void o(long handle, NativeParams params, long value);

    public static final native void o(long handle, TasNativeHandle owner, int value);

    public static final native void o(long handle, TasNativeHandle owner, String value);

    public static final native void o(long handle, TasNativeSession owner, String value);

    /**
     * The result becomes the handle of a new TasNativeSession, which its release passes to
     * w(long).
     */
    public static final native long w();

    public static final native String w(long handle, TasNativeHandle owner);

    public static final native void w(long handle);

    public static final native void w(long handle, TasNativeHandle owner, String value);

}
