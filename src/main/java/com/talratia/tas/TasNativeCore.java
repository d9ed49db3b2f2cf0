/*
 * Declares the bulk of the native API as static methods overloaded on a few short names. The
 * overloads are told apart by parameter lists that combine a raw long handle with info objects
 * such as TAS_VERSION_INFO, TAS_DRA_ITEM_INFO, TAS_RA_RISK_ASSESSMENT, TAS_BEHAVE_SCORE and
 * TAS_STATUS_INFO. TasNativeWrappers calls into it only after checking that atasImpl is
 * initialized, passes 0L wherever a wrapper object is null, and returns the int results to its own
 * callers unchanged. JNI links overloaded natives by mangled signature, so renaming the class,
 * moving its package or changing any parameter type stops the matching native symbol from being
 * found.
 */
package com.talratia.tas;

public final class TasNativeCore {
    public static final native int c();
    public static final native int c(int value);
    public static final native int c(long handle);
    /**
     * The (handle, info) and (handle, info, value) shapes repeat for each info type; callers pair
     * the info object's own handle with the object itself, as getVersionInfo does through
     * TAS_VERSION_INFO.handleOf.
     */
    public static final native int c(long handle, TAS_DRA_ITEM_INFO info);
    public static final native int c(long handle, TAS_RA_RISK_ASSESSMENT info);
    public static final native int c(long handle, TAS_VERSION_INFO info);
    public static final native void c(long handle, TAS_DRA_ITEM_INFO info, int value);
    public static final native void c(long handle, TAS_VERSION_INFO info, int value);
    public static final native long d(int value);
    public static final native void d(long handle);
    public static final native int f();
    public static final native int f(long handle, TAS_BEHAVE_SCORE info);
    public static final native int f(long handle, TAS_DRA_ITEM_INFO info);
    public static final native int f(long handle, TAS_RA_RISK_ASSESSMENT info);
    /**
     * Private, as are q and three other TAS_STATUS_INFO overloads, so no other class can call
     * them; tasWired reads status through TasRaNative.w instead.
     */
    private static native int f(long handle, TAS_STATUS_INFO info);
    public static final native int f(long handle, TAS_VERSION_INFO info);
    /**
     * Called by setObjectString with the handle of a TAS_OBJECT_REF, after that ref has been
     * checked for null.
     */
    public static final native int f(long handle, String value);
    /**
     * Called by setActivityDataValue, which passes 0L as the handle when the activity is null and
     * forwards name and value as given.
     */
    public static final native int f(long handle, String name, String value);
    public static final native int f(long handle, byte[] buffer, long[] size);
    public static final native int f(String value);
    /**
     * readStringRef calls this either with a null buffer or with a byte array one longer than the
     * requested size; the one-element long[] carries the size in and lets native code write a
     * length back, since Java passes primitives by value.
     */
    public static final native int f(byte[] buffer, long[] size);
    /**
     * A one-element long[] is the usual JNI way to hand a long back to the caller; the o overloads
     * below use the same shape.
     */
    public static final native int f(long[] handleRef);
    public static final native int f(long[] handleRef, String value);
    public static final native long f(int value);
    /**
     * Called by freeActivityData with the handle of a non-null TAS_RA_ACTIVITY_DATA_REF.
     */
    public static final native void f(long handle);
    public static final native void f(long handle, TAS_BEHAVE_SCORE info, int value);
    public static final native void f(long handle, TAS_DRA_ITEM_INFO info, int value);
    public static final native void f(long handle, TAS_DRA_ITEM_INFO info, String value);
    public static final native void f(long handle, TAS_RA_RISK_ASSESSMENT info, int value);
    public static final native void f(long handle, TAS_RA_RISK_ASSESSMENT info, String value);
    private static native void f(long handle, TAS_STATUS_INFO info, int value);
    public static final native void f(long handle, TAS_VERSION_INFO info, int value);
    public static final native int h();
    public static final native int h(int value);
    public static final native int h(long handle, TAS_DRA_ITEM_INFO info);
    public static final native int h(long handle, TAS_VERSION_INFO info);
    public static final native String h(long handle, TAS_RA_RISK_ASSESSMENT info);
    public static final native void h(long handle);
    public static final native void h(long handle, TAS_VERSION_INFO info, int value);
    public static final native int o();
    public static final native int o(long handle, int type, long itemHandle, TAS_DRA_ITEM_INFO info);
    public static final native int o(long handle, TAS_BEHAVE_SCORE info);
    public static final native int o(long handle, TAS_STATUS_INFO info);
    public static final native int o(long handle, TAS_VERSION_INFO info);
    public static final native int o(long handle, String value);
    public static final native int o(long handle, String name, int type, byte[] buffer, long[] size);
    public static final native int o(long handle, String name, int type, long[] result);
    /**
     * Called by attachObjectToActivity with the object handle, the reason string, the
     * activity-data handle and the attributes flags, each handle being 0L when its object is null.
     */
    public static final native int o(long handle, String name, long dataHandle, int flags);
    public static final native int o(long handle, String name, long objectHandle, long dataHandle, TAS_RA_RISK_ASSESSMENT info, int flags);
    public static final native int o(long handle, String name, long itemHandle, TAS_DRA_ITEM_INFO info);
    public static final native int o(long handle, String name, String value);
    public static final native int o(long handle, String name, byte[] buffer, long[] size);
    public static final native int o(long handle, String name, int[] result);
    public static final native int o(long handle, byte[] buffer, long[] size);
    public static final native int o(long handle, int[] result);
    /**
     * Called by setConfig with the configuration string passed through as given, including null.
     */
    public static final native int o(String value);
    public static final native int o(byte[] buffer, long size, String name, int[] result);
    public static final native int o(byte[] buffer, long[] size);
    public static final native int o(long[] handleRef);
    public static final native int o(long[] handleRef, String value);
    public static final native long o(int value);
    public static final native String o(long handle, TAS_DRA_ITEM_INFO info);
    public static final native String o(long handle, TAS_RA_RISK_ASSESSMENT info);
    public static final native void o(long handle);
    public static final native void o(long handle, TAS_BEHAVE_SCORE info, int value);
    public static final native void o(long handle, TAS_BEHAVE_SCORE info, String value);
    public static final native void o(long handle, TAS_DRA_ITEM_INFO info, int value);
    public static final native void o(long handle, TAS_DRA_ITEM_INFO info, long value);
    public static final native void o(long handle, TAS_DRA_ITEM_INFO info, String value);
    public static final native void o(long handle, TAS_RA_RISK_ASSESSMENT info, int value);
    public static final native void o(long handle, TAS_RA_RISK_ASSESSMENT info, String value);
    private static native void o(long handle, TAS_STATUS_INFO info, int value);
    public static final native void o(long handle, TAS_VERSION_INFO info, int value);
    private static native void q(long handle);
    public static final native int w();
    public static final native int w(long handle);
    public static final native int w(long handle, TAS_BEHAVE_SCORE info, int value);
    public static final native int w(long handle, TAS_DRA_ITEM_INFO info);
    private static native int w(long handle, TAS_STATUS_INFO info);
    public static final native int w(long handle, TAS_VERSION_INFO info);
    public static final native long w(int value);
    public static final native String w(long handle, TAS_BEHAVE_SCORE info);
    public static final native String w(long handle, TAS_RA_RISK_ASSESSMENT info);
    public static final native void w(long handle, TAS_DRA_ITEM_INFO info, int value);
    public static final native void w(long handle, TAS_RA_RISK_ASSESSMENT info, String value);
    public static final native void w(long handle, TAS_VERSION_INFO info, int value);
    /**
     * Called by getActivityDataStatus; a null activity still reaches native code, as handle 0L.
     */
    public static final native int x(long handle);
    /**
     * Called by getVersionInfo with the struct's own handle from TAS_VERSION_INFO.handleOf and the
     * struct itself.
     */
    public static final native int x(long handle, TAS_VERSION_INFO info);
    public static final native long x(int value);
    public static final native long x(long handle, TAS_DRA_ITEM_INFO info);
    public static final native int y(int value);
    public static final native int y(long handle);
    public static final native int y(long handle, TAS_VERSION_INFO info);
    public static final native String y(long handle, TAS_DRA_ITEM_INFO info);
    public static final native void y(long handle, TAS_VERSION_INFO info, int value);
}
