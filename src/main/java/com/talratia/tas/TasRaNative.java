/*
 * Declares the natives that tasWired uses for session control. The no-argument o() is called from
 * TasStop, the single-string f, o and w are called for the user id, session reset and PUID, and
 * w(long, TAS_STATUS_INFO) is called for status reads. Like the other native classes, it links
 * only once the native library is loaded.
 */
package com.talratia.tas;

public final class TasRaNative {
    public static final native int f(long handle, TAS_STATUS_INFO info);

    public static final native int f(String userId);

    public static final native void f(long handle, TAS_STATUS_INFO info, int value);

    public static final native int o();

    public static final native int o(long handle, TAS_STATUS_INFO info);

    public static final native int o(String sessionId);

    public static final native long o(int value);

    public static final native void o(long handle);

    public static final native void o(long handle, TAS_STATUS_INFO info, int value);

    public static final native int w(long handle, TAS_STATUS_INFO info);

    public static final native int w(String puid);
}
