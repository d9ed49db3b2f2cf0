/*
 * Holds a native handle as a long; the static accessor maps a null wrapper to zero.
 */
package com.talratia.tas;

final public class NativeHandle {
	@SuppressWarnings("unused")
	private transient long handle;
	
	@SuppressWarnings("unused")
	private NativeHandle( long handle ) {
		this.handle = handle;
	}
	
	private static long getHandle( NativeHandle handle ) { 
		return ( handle == null ) ? 0 : handle.handle;
	} 

	protected NativeHandle() {
		handle = 0;
	}
}
