/*
 * Forwards a dispatch to the native bindings, passing the handle's raw value together with the
 * handle object.
 */
package com.talratia.tas;

final class TasDispatcher {
    static public int dispatch(TasNativeHandle handle, int flags, NativeParams[] params, int paramCount, String logger, int timeout) {
        return TasNativeBindings.invokeWithFields(TasNativeHandle.handleOf(handle), handle, flags, params, paramCount, logger, timeout);
    }
}
