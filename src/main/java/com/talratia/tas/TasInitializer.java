package com.talratia.tas;

import android.content.Context;

/**
 * Initialize the risk assessment client.
 */
public class TasInitializer extends TasCallbacks {
  
    /**
     * @param context The application context
     * @param tciInfo Client information
     * @return Result code of the initialization
     */
    public static int initialize(Context context, TAS_CLIENT_INFO tciInfo, int initFlags, int timeout)
    {
        return atasImpl.TasInitializeImpl(context, tciInfo, initFlags, false, null, timeout);
    }
}
