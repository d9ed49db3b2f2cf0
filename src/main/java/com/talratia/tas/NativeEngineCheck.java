/*
 * Reports whether the native method is linked and returns an expected fixed value; a missing
 * native binding gives false.
 */
package com.talratia.tas;

final public class NativeEngineCheck {
	private static native long f();
	
	public static boolean isNativeLoaded() {
		boolean isNativeLoaded = false;
		try {
			long value = NativeEngineCheck.f();
			if ( value == 89813L ) {
				isNativeLoaded = true;
			}
		} catch ( UnsatisfiedLinkError ule ) {
			// native code not available
		}
		return isNativeLoaded;					
	}
}
