/*
 * Drives SDK start-up: checks the device ABI, loads the native libraries, verifies the native
 * engine, packs client info and integer-keyed values into native parameters, and calls into native
 * code. initializeInternal and startInternal share these steps and differ in the native call they
 * make. On a result of 0 or -9, both mark the SDK initialized, save state to shared preferences
 * and then start, schedule, cancel or stop TasService. refreshService later replays the saved
 * job-service choice. Failures return negative codes: -10 for a rejected ABI, -2 for library load
 * failures, -1 when the TasNativeLoader check is non-zero, and -3 for any exception.
 */
package com.talratia.tas;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.talratia.taz.service.ServiceScheduler;
import com.talratia.taz.service.TasService;
import com.talratia.taz.strings.StringCache;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * @hide
 */
public class atasImpl {

    public static final String LOG_TAG = StringCache.LOG_TAG.get();

    public static final String PREFS_NAME = StringCache.PREFS_NAME.get();
    public static final String KEY_ACTIVE = StringCache.ACTIVE_KEY.get();
    public static final String KEY_JOB_SERVICE = StringCache.JOB_SERVICE_KEY.get();
    public static final String KEY_INTERVAL_MILLIS = StringCache.INTERVAL_KEY.get();

    public static final String EXTRA_SERVICE_FLAG = StringCache.SERVICE_FLAG_EXTRA.get();

    /**
     * Read and written under the class lock; it decides whether getJobIntervalMillis reads the
     * saved preference or calls the native f.
     */
    private static boolean initialized = false;
    /**
     * Created lazily and reused by putCacheEntry, so successive initializeWithTimeout calls share
     * one map and overwrite key 1 in it.
     */
    private static Map<Integer, Object> objectCache = null;

    public static boolean isInitialized() {
        boolean retVal = false;
        synchronized (atasImpl.class) {
            retVal = atasImpl.initialized;
        }
        return retVal;
    }

    public static void setInitialized(boolean initialized1) {
        synchronized (atasImpl.class) {
            atasImpl.initialized = initialized1;
        }
    }

    public static int TasInitializeImpl(final Context context, final TAS_CLIENT_INFO tci
            , final int flags, final boolean configRequired, final TasNativeSession session
            , final int timeout) {

        return initializeInternal(context, tci, flags, configRequired, session, null, timeout);

    }

    public static int TasStartImpl(final Context context, final TAS_CLIENT_INFO tci
            , final int flags, final boolean configRequired
            , final Map<Integer, Object> objectsMap, final String loggerName, final int timeout ) {

        return startInternal(context, tci, flags, configRequired, objectsMap, loggerName, timeout);
    }

    /**
     * Each map entry becomes one NativeParams that owns a fresh native context, with the key as
     * the option and the value wrapped in a TAS_OBJECT.
     */
    private static NativeParams createParams(int option, long value) {

        NativeParams params = new NativeParams();
        params.setOption(option);
        params.setObject(new TAS_OBJECT(value));

        return params;
    }

    private static long getJobIntervalMillis(Context context) {

        // Defaults to 15 minutes (900000 ms), which is returned unchanged when the job scheduler
        // is not in use.
        long retVal = TimeUnit.MINUTES.toMillis(15);

        boolean jobService = TasService.useJobService(context);
        if(!jobService) return retVal;

        if ( !atasImpl.isInitialized() ) {
            SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            retVal = preferences.getLong(KEY_INTERVAL_MILLIS, retVal);
        } else {
            retVal  = f();
        }

        return retVal;
    }

    /**
     * Returns the map typed as Object; initializeWithTimeout casts it back to Map<Integer,
     * Object>.
     */
    private static Object putCacheEntry(int key, long value) {
        if (objectCache == null) {
            objectCache = new HashMap<>();
        }
        objectCache.put(key, value);
        return objectCache;
    }

    private static int initializeInternal(final Context context, final TAS_CLIENT_INFO tci
            , final int flags, final boolean configRequired, final TasNativeSession session
            , final Map<Integer, Object> objectsMap, final int timeout) {

        try {
            if (context == null) {
                throw new NullPointerException(StringCache.NULL_CONTEXT_MESSAGE.get());
            }
            if (tci == null) {
                throw new NullPointerException(StringCache.NULL_CLIENT_INFO_MESSAGE.get());
            }

            // Only the application context is passed on, so the steps below never hold an
            // activity-scoped context.
            final Context appContext = context.getApplicationContext();

            // Bit 0x8 selects location collection; for example, flags 0x48 sets it. The same value
            // is later saved as the active preference.
            final boolean collectLocation = ((flags & 8) != 0);

            int retVal = checkEnvironment(appContext, configRequired, collectLocation);
            if (retVal != 0) {
                return retVal;
            }

            TasNativeHandle clientInfo = new TasNativeHandle();
            clientInfo.setDescription(tci.getClientId());
            clientInfo.setLabel(tci.getClientKey());
            clientInfo.setName(tci.getComment());
            clientInfo.setDetails(tci.getVendorId());

            // create objects array
            NativeParams[] params = null;

            // A null or empty map gives a zero-length array, never null, so params.length can be
            // passed below.
            int objectsSize = 0;
            if (objectsMap != null && objectsMap.size() > 0) {
                objectsSize = objectsMap.size();
            }

            params = new NativeParams[objectsSize];

            if (objectsSize > 0) {
                // set array
                int i = 0;
                for (Map.Entry<Integer, Object> entry : objectsMap.entrySet()) {
                    long val = 0;
                    try {
                        // The cast unboxes only a Long; an Integer or null value throws and stays
                        // 0.
                        val = (long) entry.getValue();
                    } catch (Exception e) {
                        // values that are not a Long are passed as 0
                    }
                    // Map iteration order sets the array order; for a HashMap that order is
                    // unspecified.
                    params[i] = createParams(entry.getKey(), val);
                    i++;
                }
            }

            retVal = TasNativeHelper.invokeBound(clientInfo, session, flags, params, params.length, timeout);
            // -9 counts as success for the follow-up steps, and its code is still returned to the
            // caller.
            if(retVal == 0 || retVal == -9){
                setInitialized(true);

                // The service is wanted only when bits 0x40 and 0x2 are both clear; for example,
                // flags 0x8 gives true, while 0x48 or 0x0A gives false.
                final boolean isForeground = (flags & 0x40) == 0;
                final boolean useJobService = isForeground && (flags & 2) == 0;

                // The interval is read before saveState clears the preferences; since initialized
                // was just set, it comes from the native f whenever the job scheduler is used.
                final long intervalMillis = getJobIntervalMillis(appContext);

                saveState(appContext, collectLocation, useJobService, intervalMillis);
                // start or stop the background service
                updateService(appContext, useJobService, true);
            }

            return retVal;

        } catch (NullPointerException ex ) {
            Log.e(LOG_TAG, StringCache.INIT_ERROR_PREFIX.get() + ex.getMessage());
        } catch (Exception ex) {
            Log.e(LOG_TAG, StringCache.INIT_ERROR_PREFIX.get() + ex.getMessage());
        }

        return -3;
    }

    public static int initializeWithTimeout(final Context context, final TAS_CLIENT_INFO tci
            , final int flags, final boolean configRequired, final TasNativeSession session
            , final long objectValue, final int timeout) {
        Map<Integer, Object> objectsMap = null;
        // Zero means no object; any other value is stored under key 1 and becomes a single
        // parameter with option 1.
        if(objectValue != 0) {
            objectsMap = (Map<Integer, Object>)putCacheEntry(1, objectValue);
        }

        return initializeInternal(context, tci, flags, configRequired, session, objectsMap, timeout);
    }

    public static int initializeWithMap(final Context context, final TAS_CLIENT_INFO tci
            , final int flags, final boolean configRequired, final TasNativeSession session
            , final Map<Integer, Object> objectsMap, final int timeout) {

        return initializeInternal(context, tci, flags, configRequired, session, objectsMap, timeout);

    }

    public static int checkEnvironment(Context context, boolean configRequired, boolean collectLocation)
    {
        String cpuabi;
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            // Only the first, most preferred ABI is compared on API 21 and later.
            cpuabi = Build.SUPPORTED_ABIS[0];
        } else {
            cpuabi = Build.CPU_ABI;
        }
        String rejectedAbi = StringCache.REJECTED_ABI.get();
        String otherRejectedAbi = StringCache.OTHER_REJECTED_ABI.get();
        String lastRejectedAbi = StringCache.LAST_REJECTED_ABI.get();
        
        // the SDK refuses to run on these ABIs
        if ( cpuabi.equals(rejectedAbi) || cpuabi.equals(otherRejectedAbi) || cpuabi.equals(lastRejectedAbi) ) {
            Log.e(LOG_TAG, StringCache.UNSUPPORTED_ABI_MESSAGE.get());
            return -10;
        }
        
        // Libraries must be loaded before NativeEngineCheck runs, since its native method can only
        // link once they are loaded.
        if (loadNativeLibraries(context, configRequired) != 0) {
            StringCache.LIBRARY_LOAD_FAILED_NOTE.get();

            return -2;
        }

        if (!NativeEngineCheck.isNativeLoaded()) {
            return -2;
        }

        if(TasNativeLoader.o(context, collectLocation) != 0) {
            return -1;
        }

        return 0;
    }

    private static void updateService(Context appContext, boolean useJobService, boolean state) {

        Context context = appContext.getApplicationContext();
        Intent service = new Intent(context, TasService.class);
        // The state flag travels as an Intent extra for the service to read: true after
        // initialization, false from refreshService.
        service.putExtra(EXTRA_SERVICE_FLAG, state);

        boolean isJobService = TasService.useJobService(context);
        
        // useJobService is the caller's start-or-stop choice, while isJobService picks the
        // mechanism: the scheduler when TasService.useJobService holds, a plain started service
        // otherwise.
        if(useJobService) {
            if(isJobService) {
            	StringCache.SCHEDULE_JOB_NOTE.get();
                ServiceScheduler.schedule(context, TasService.class, getJobIntervalMillis(context));
            } else {
            	StringCache.START_SERVICE_NOTE.get();
                context.startService(service);
            }
        } else {
            if(isJobService) {
            	StringCache.CANCEL_JOB_NOTE.get();
                ServiceScheduler.cancel(context);
            } else {
            	StringCache.STOP_SERVICE_NOTE.get();
                context.stopService(service);
            }
        }
    }

    private static void saveState(Context context, boolean active, boolean useJobService, long intervalMillis) {

        SharedPreferences defaultPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor preferenceEditor = defaultPreferences.edit();
        // clear drops any keys left from earlier runs so that only these three remain; apply
        // writes them asynchronously.
        preferenceEditor.clear();
        preferenceEditor.putBoolean(KEY_ACTIVE, active);
        preferenceEditor.putBoolean(KEY_JOB_SERVICE, useJobService);
        preferenceEditor.putLong(KEY_INTERVAL_MILLIS, intervalMillis);
        preferenceEditor.apply();

    }

    public static void refreshService(Context context) {

        SharedPreferences defaultPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Defaults to false when nothing was saved, which leads updateService to cancel the job or
        // stop the service.
        final boolean useJobService = defaultPreferences.getBoolean(KEY_JOB_SERVICE, false);

        updateService(context, useJobService, false);
    }

    private static int loadNativeLibraries( Context context, boolean configRequired ) {
        String libName = StringCache.CORE_LIBRARY.get();
        boolean loaded = false;

        try {
            // The core library is mandatory, and its failure returns -2 at once.
            NativeLibLoader.loadLibrary(context, libName);
            loaded = true;
        } catch ( UnsatisfiedLinkError ule ) {
            Log.e(LOG_TAG, StringCache.LIBRARY_LOAD_ERROR_PREFIX.get() + ule.getMessage());
            return -2;
        }

        try {
            String libNameTest = StringCache.BUNDLE_LIBRARY.get() + "";
            if( NativeLibLoader.hasLibraryEntry( libNameTest, context ) )
                NativeLibLoader.loadLibrary(context, libNameTest);
            else
                NativeLibLoader.loadLibrary(context, libNameTest);
        } catch ( UnsatisfiedLinkError ule ) {
            loaded = false;
        }

        // The four part libraries are loaded in order only when the bundle library failed, and any
        // failure among them returns -2.
        if( !loaded ) {
            try {
                NativeLibLoader.loadLibrary(context, StringCache.FIRST_PART_LIBRARY.get() + "");
                NativeLibLoader.loadLibrary(context, StringCache.SECOND_PART_LIBRARY.get() + "");
                NativeLibLoader.loadLibrary(context, StringCache.THIRD_PART_LIBRARY.get() + "");
                NativeLibLoader.loadLibrary(context, StringCache.FOURTH_PART_LIBRARY.get() + "");
            } catch (UnsatisfiedLinkError ule) {
                Log.e(LOG_TAG, StringCache.LIBRARY_LOAD_ERROR_PREFIX.get() + ule.getMessage());
                return -2;
            }
        }

        // When every library came through the system loader, the extracted copies are not needed
        // and are removed in the background.
        if(!NativeLibLoader.loaded) {
            NativeLibLoader.deleteLibDirAsync(context);
        }

        StringCache.LIBRARIES_READY_NOTE.get();
        StringCache.LIBRARIES_READY_DETAIL.get();

        return 0;
    }
    
    /**
     * Follows the same steps as initializeInternal, but the native call goes through TasDispatcher
     * with a logger name instead of a session.
     */
    private static int startInternal(final Context context, final TAS_CLIENT_INFO tci
            , final int flags, final boolean configRequired
            , final Map<Integer, Object> objectsMap, final String loggerName, final int timeout) {

        try {
            if (context == null) {
                throw new NullPointerException(StringCache.NULL_CONTEXT_MESSAGE.get());
            }
            if (tci == null) {
                throw new NullPointerException(StringCache.NULL_CLIENT_INFO_MESSAGE.get());
            }

            Context appContext = context.getApplicationContext();
            
            final boolean collectLocation = ((flags & 8) != 0);

            int retVal = checkEnvironment(appContext, configRequired, collectLocation);
            if (retVal != 0) {
                return retVal;
            }

            TasNativeHandle clientInfo = new TasNativeHandle();

            clientInfo.setDescription(tci.getClientId());
            clientInfo.setLabel(tci.getClientKey());
            clientInfo.setName(tci.getComment());
            clientInfo.setDetails(tci.getVendorId());

            // create objects array
            NativeParams[] params = null;

            int objectsSize = 0;
            if (objectsMap != null && objectsMap.size() > 0) {
                objectsSize = objectsMap.size();
            }

            params = new NativeParams[objectsSize];

            if (objectsSize > 0) {
                // set array
                int i = 0;
                for (Map.Entry<Integer, Object> entry : objectsMap.entrySet()) {
                    long val = 0;
                    try {
                        val = (long) entry.getValue();
                    } catch (Exception e) {
                        // values that are not a Long are passed as 0
                    }
                    params[i] = createParams(entry.getKey(), val);
                    i++;
                }
            }

            retVal = TasDispatcher.dispatch(clientInfo, flags, params, params.length, loggerName, timeout);

            if(retVal == 0 || retVal == -9){
                setInitialized(true);

                final boolean isForeground = (flags & 0x40) == 0;
                final boolean useJobService = isForeground && (flags & 2) == 0;

                final long intervalMillis = getJobIntervalMillis(appContext);

                saveState(appContext, collectLocation, useJobService, intervalMillis);
                // start or stop the background service
                updateService(appContext, useJobService, true);
            }
            
            return retVal;

        } catch (NullPointerException ex ) {
            Log.e(LOG_TAG, StringCache.INIT_ERROR_PREFIX.get() + ex.getMessage());
        } catch (Exception ex) {
            Log.e(LOG_TAG, StringCache.INIT_ERROR_PREFIX.get() + ex.getMessage());
        }

        return -3;
    }

    public static int startWithLogger(Context context, TasCallbacks.LoggerCallbackInterface logger, Object loggerData) {
        int retVal = loadNativeLibraries(context, false);
        if(retVal == 0) {
            // -2 is preset so that an UnsatisfiedLinkError from the bind leaves the
            // library-failure code as the result.
            retVal = -2;
            try {
                retVal = TasNativeHelper.bindObject(new TasNativeRef(), null);
            } catch (UnsatisfiedLinkError ule) {
                StringCache.LOGGER_BIND_FAILED_NOTE.get();
            }
        }
        
        return retVal;
    }

    private static native long f();
}
