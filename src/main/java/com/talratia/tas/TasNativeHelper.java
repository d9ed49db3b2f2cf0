/*
 * Package-private helpers that unwrap wrapper objects into raw handles, with null mapped to 0L,
 * before calling TasNativeHandles, returning the results unchanged.
 */
package com.talratia.tas;

final class TasNativeHelper {
    public static int bindObject(TasNativeRef ref, TAS_OBJECT object) {
        return TasNativeHandles.o(TasNativeRef.handleOf(ref), object == null ? 0L : object.getHandle());
    }

    /**
     * Passes each wrapper's raw handle alongside the wrapper itself, so native code receives both
     * the pointer and the Java object.
     */
    public static int invokeBound(TasNativeHandle handle, TasNativeSession session, int count, NativeParams[] params, int value, int flags) {
        return TasNativeHandles.o(TasNativeHandle.handleOf(handle), handle, TasNativeSession.handleOf(session), session, count, params, value, flags);
    }
}
