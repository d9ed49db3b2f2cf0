/*
 * Declares static JNI entry points whose bodies live in a native library, which must be loaded
 * before any of them is called or the JVM throws UnsatisfiedLinkError. Each passes a raw long
 * handle, usually together with the Java wrapper or parameter object it belongs to. Every member
 * except the seven-argument int overload is private, so that overload is the only one other Java
 * classes can call.
 */
package com.talratia.tas;

public final class TasNativeBindings {
    private static native String c(long handle, TasNativeHandle owner);

    private static native void c(long handle, TasNativeHandle owner, String value);

    private static native long f();

    private static native long f(long handle, NativeParams params);

    private static native String f(long handle, TasNativeHandle owner);

    private static native void f(long handle);

    private static native void f(long handle, TasNativeHandle owner, String value);

    private static native String h(long handle, TasNativeHandle owner);

    private static native int o(long handle, NativeParams params);

    private static native int o(long handle, TasNativeHandle owner);

    /**
     * Passes a context handle, the TasNativeHandle wrapper, a field count, a NativeParams array,
     * an int, a string and flags in one crossing; because the overloads share a name, JNI links
     * each one by its full parameter signature, so changing any parameter type or their order
     * breaks linking.
     */
    public static final native int o(long contextHandle,
                                     TasNativeHandle handle,
                                     int fieldCount,
                                     NativeParams[] params,
                                     int paramValues,
                                     String objectPtr,
                                     int flags);

    private static native long o();

    private static native void o(long handle);

    private static native void o(long handle, NativeParams params, int value);

    private static native void o(long handle, NativeParams params, long value);

    private static native void o(long handle, TasNativeHandle owner, int value);

    private static native void o(long handle, TasNativeHandle owner, String value);

    private static native String w(long handle, TasNativeHandle owner);

    private static native void w(long handle, TasNativeHandle owner, String value);
}
