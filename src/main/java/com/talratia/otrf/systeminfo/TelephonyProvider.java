/*
 * Ignores the lookup name and returns the "phone" system service, so every expression is rendered
 * against the same TelephonyManager.
 */
package com.talratia.otrf.systeminfo;

import android.content.Context;
import android.telephony.TelephonyManager;

final class TelephonyProvider extends ContextProvider {
	public TelephonyProvider(Context context) {
		super(context);
	}

	@Override
	public final synchronized Object lookup(String expression) {
		return (TelephonyManager) context.getSystemService("phone");
	}
}
