package com.talratia.device;

import android.content.Context;

import com.talratia.taz.strings.StringCache;

public final class LocationProviderFactory {
    private static LocationSource createLocationProvider(Context context) {
        boolean z = false;
        try {
            // A static check result of 0 is the only value that allows the reflective provider.
            if (((Integer) Class.forName(StringCache.stringKey37.getDecoded()).getMethod(StringCache.stringKey47.getDecoded(), Context.class).invoke(null, context)).intValue() == 0) {
                z = true;
            }
        } catch (Exception e) {
            Logger2.logDebug(e.toString());
        }
        LocationProvider locationProvider = null;
        if (z) {
            try {
                locationProvider = new LocationProvider(context);
                Logger2.logDebug(StringCache.stringKey194.getDecoded());
            } catch (Exception e) {
                Logger2.logDebug(e.toString());
            }
        }
        // Any failed check or construction falls back to LocationFinder, so a non-null source is
        // always returned.
        if (locationProvider == null) {
            Logger2.logDebug(StringCache.stringKey195.getDecoded());
            return new LocationFinder(context);
        }
        return locationProvider;
    }
}
