/*
 * Declares one package-private static native that takes any Object and a boolean and returns an
 * int.
 */
package com.talratia.tas;

public final class TasNativeLoader {
    static native int o(Object target, boolean enabled);
}
