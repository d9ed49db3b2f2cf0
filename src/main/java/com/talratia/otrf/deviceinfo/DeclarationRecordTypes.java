package com.talratia.otrf.deviceinfo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import com.talratia.otrf.codec.ByteEncoder;
import com.talratia.otrf.strings.StringConstants;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Static telephony readers. The per-slot getters report failures as ErrorCode values, as an int or
 * its decimal string, instead of throwing. Valid slots are 0 to MAX_SLOT_COUNT - 1.
 */
public final class DeclarationRecordTypes {
    private static final int IDLE_CODE = TelephonyManager.CALL_STATE_IDLE;

    /**
     * CALL_STATE_IDLE is 0, so this starts at -1, which no real state uses. The first callback
     * therefore always counts as a change, even when it reports IDLE.
     */
    public static int lastCallState = IDLE_CODE - 1;
    private static Object callStateLock = new Object();

    private static final int MAX_SLOT_COUNT = 3;

    /**
     * Same value as the initial lastCallState. Writing it back makes the next callback count as a
     * change again.
     */
    private static int UNSET_CODE = -1;

    /**
     * Each code is a single bit at or above 0x10000 (65536), so none can equal a smaller real
     * value such as a SIM state. As strings, NO_PERMISSION is "524288" and UNSUPPORTED_API is
     * "131072".
     */
    private enum ErrorCode {
        GENERAL_ERROR(0x10000),
        UNSUPPORTED_API(0x20000),
        WRONG_SLOT_INDEX(0x40000),
        NO_PERMISSION(0x80000);

        private final int code;

        private ErrorCode(int c) {
            this.code = c;
        }

        public int getCode() {
            return code;
        }
    }

    public static final class CallStateLabels {
        private static String EMPTY_VALUE = "";
        public static final String OFFHOOK_LABEL = StringConstants.OFFHOOK_STATE_NAME.get();
        public static final String IDLE_LABEL = StringConstants.IDLE_STATE_NAME.get();
        public static final String RINGING_LABEL = StringConstants.RINGING_STATE_NAME.get();

        /**
         * Calling this empty static method forces class initialisation, which resolves the three
         * labels above.
         */
        private static void initialize() {

        }
    }

    /**
     * Keeps at most one call-state listener. Both start and stop lock the class. API 31+ uses a
     * TelephonyCallback on a single-thread executor, and earlier releases use a PhoneStateListener
     * on a dedicated HandlerThread.
     */
    static final class CallStateMonitor {
        private static volatile boolean isListening;
        private static HandlerThread listenerThread;
        private static ExecutorService callbackExecutor;
        private static TelephonyCallbackWrapper telephonyCallback;
        private static volatile PhoneStateListener phoneStateListener;

        public static synchronized void stopListening(Context context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                final TelephonyManager telephonyManager = getTelephonyManager(context);
                // getTelephonyManager returns null unless READ_PHONE_STATE passes both checks. In
                // that case no unregistration happens here.
                if (telephonyManager != null && telephonyCallback != null) {
                    telephonyManager.unregisterTelephonyCallback(telephonyCallback);
                }
                if (callbackExecutor != null) {
                    callbackExecutor.shutdown();
                    callbackExecutor = null;
                }
            } else {
                if (listenerThread != null) {
                    if (phoneStateListener != null) {
                        final TelephonyManager telephonyManager = getTelephonyManager(context);
                        if (telephonyManager != null) {
                            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
                        }
                        phoneStateListener = null;
                    }
                    listenerThread.quit();
                    listenerThread = null;
                }
            }
            isListening = false;
        }

        @SuppressLint("MissingPermission")
        static synchronized void startListening(Context context) {
            // Calls made while already listening do nothing.
            if (isListening) {
                return;
            }

            final TelephonyManager telephonyManager = getTelephonyManager(context);

            // Nothing is registered and isListening stays false, so a later call can try again.
            if (telephonyManager == null) {
                Logger2.log(StringConstants.NO_TELEPHONY_MANAGER.get());
                return;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                telephonyCallback = new TelephonyCallbackWrapper(new TelephonyCallback.CallStateListener() {
                    @Override
                    public void onCallStateChanged(int state) {
                        // Uses the same lock as getCallState, so comparing and updating
                        // lastCallState cannot interleave with a poll.
                        synchronized (callStateLock) {
                            if (lastCallState != state) {
                                // Only IDLE and OFFHOOK are passed to p. RINGING and unknown
                                // states are logged and recorded as the last state but not passed
                                // on.
                                switch (state) {
                                    case TelephonyManager.CALL_STATE_IDLE:
                                    Logger2.log(StringConstants.CALL_STATE_IDLE_LOG.get());
                                    p(state);
                                    break;
                                    case TelephonyManager.CALL_STATE_OFFHOOK:
                                    Logger2.log(StringConstants.CALL_STATE_OFFHOOK_LOG.get());
                                    p(state);
                                    break;
                                    case TelephonyManager.CALL_STATE_RINGING:
                                    Logger2.log(StringConstants.CALL_STATE_RINGING_LOG.get());
                                    break;
                                    default:
                                    Logger2.log(StringConstants.UNKNOWN_CALL_STATE_PREFIX.get() + state);
                                }
                                lastCallState = state;
                            } else Logger2.log(StringConstants.CALL_STATE_UNCHANGED.get());
                        }
                    }
                });
                // Callbacks arrive on this one thread, so they are handled in order.
                callbackExecutor = Executors.newSingleThreadExecutor();
                telephonyManager.registerTelephonyCallback(callbackExecutor, telephonyCallback);
            } else {
                listenerThread = new HandlerThread(StringConstants.CALL_STATE_THREAD_NAME.get());
                listenerThread.start();
                new Handler(listenerThread.getLooper()).post(new Runnable() {
                    @Override
                    @SuppressWarnings("deprecation")
                    public void run() {
                        // The listener is built inside the posted runnable, on the handler thread,
                        // so its callbacks run on that thread's looper and not on the caller's.
                        telephonyManager.listen(phoneStateListener = new PhoneStateListener() {
                            @Override
                            public void onCallStateChanged(int state, String incomingNumber) {
                                synchronized (callStateLock) {
                                    if (lastCallState != state) {
                                        switch (state) {
                                            case TelephonyManager.CALL_STATE_IDLE:
                                            Logger2.log(StringConstants.CALL_STATE_IDLE_LOG.get());
                                            p(state);
                                            break;
                                            case TelephonyManager.CALL_STATE_OFFHOOK:
                                            Logger2.log(StringConstants.CALL_STATE_OFFHOOK_LOG.get());
                                            p(state);
                                            break;
                                            case TelephonyManager.CALL_STATE_RINGING:
                                            Logger2.log(StringConstants.CALL_STATE_RINGING_LOG.get());
                                            break;
                                            default:
                                            Logger2.log(StringConstants.UNKNOWN_CALL_STATE_PREFIX.get() + state);
                                        }
                                        lastCallState = state;
                                    } else Logger2.log(StringConstants.CALL_STATE_UNCHANGED.get());
                                }
                            }
                        }, PhoneStateListener.LISTEN_CALL_STATE);

                        Looper.myLooper();
                        Looper.loop();

                        // Reached only after the looper quits, which stopListening triggers.
                        Logger2.log(StringConstants.CALL_STATE_LOOP_ENDED.get());
                    }
                });
            }
            // On the older path this is set before the posted runnable has run, so registration
            // may still be pending.
            isListening = true;
        }

        /**
         * registerTelephonyCallback needs a TelephonyCallback subclass that also implements
         * CallStateListener. This wrapper is that subclass and forwards each state to the given
         * listener.
         */
        private static final class TelephonyCallbackWrapper extends TelephonyCallback implements TelephonyCallback.CallStateListener {
            private CallStateListener delegate;

            public TelephonyCallbackWrapper(CallStateListener delegate) {
                this.delegate = delegate;
            }

            @Override
            public void onCallStateChanged(int state) {
                delegate.onCallStateChanged(state);
            }
        }
    }

    private static native void p(long newState);

    /**
     * Reads the carrier codes from the system properties, each cut to four characters and joined with ';'.
     *
     * @param context Application context
     * @return the joined codes, or an empty string
     */
    private static String getCarrierCodes(Context context) {
        String carriers = DeviceInfo.getSystemProperty(context, StringConstants.CARRIER_PROPERTY_KEY.get());

        // The fallback key is read only when the first key yields null or an empty string.
        if (carriers == null || carriers.isEmpty()) {
            carriers = DeviceInfo.getSystemProperty(context, StringConstants.CARRIER_PROPERTY_FALLBACK_KEY.get());
        }

        String result = "";

        if (carriers != null && !carriers.isEmpty()) {
            // Tokens longer than four characters are cut to four, and shorter ones are kept whole.
            // For example, "310260,46001" becomes "3102;4600".
            String[] tokens = carriers.split(",");
            for (int i = 0; i < tokens.length; i++) {
                if (tokens[i].length() > 4) {
                    tokens[i] = tokens[i].substring(0, 4);
                }

                result += tokens[i] + ";";
            }
            // Drops the separator added after the last token.
            result = result.substring(0, result.length() - 1);
        }

        return result;
    }

    private static String getSimOperatorName(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if (telephonyManager == null) {
            Logger2.log(StringConstants.NO_TELEPHONY_MANAGER.get());
            return "";
        }

        if (telephonyManager.getSimState() != TelephonyManager.SIM_STATE_READY) {
            /* Return an empty string unless the SIM is ready. */
            return "";
        }

        return telephonyManager.getSimOperatorName();
    }

    /**
     * Get the phone number of the SIM card
     *
     * @param context   Application context
     * @return          Mobile number of the SIM card
     */
    @SuppressLint("MissingPermission")
    private static String getPhoneNumber(Context context) {
        // READ_PHONE_NUMBERS is required only when both the device and the app's target SDK are at
        // least R. Otherwise READ_PHONE_STATE or READ_SMS is enough.
        boolean permitted = ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) && (AppInfoUtils.getTargetSdkVersion(context) >= Build.VERSION_CODES.R)) ?
                (PermissionChecker.checkPermission(context, android.Manifest.permission.READ_PHONE_NUMBERS)) :
                (PermissionChecker.checkPermission(context, android.Manifest.permission.READ_PHONE_STATE) || PermissionChecker.checkPermission(context, android.Manifest.permission.READ_SMS));
        String buf = "";

        if (permitted) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            if (telephonyManager == null) {
                Logger2.log(StringConstants.NO_TELEPHONY_MANAGER.get());
                return "";
            }

            // The number is never returned as read. The result is the ByteEncoder output, or ""
            // when it is absent, not permitted, or the charset is unsupported.
            String plainBuf = telephonyManager.getLine1Number();

            if (plainBuf != null) {
                try {
                    buf = ByteEncoder.encode(new ByteArrayInputStream(plainBuf.getBytes(StringConstants.PHONE_NUMBER_CHARSET.get())), StringConstants.PHONE_NUMBER_ENCODING.get());
                } catch (UnsupportedEncodingException ignored) {
                }
            }
        }

        return buf;
    }

    /**
     * Checks whether the calling process holds either of the permissions that gate the cell
     * location lookup.
     *
     * @param context Application context
     * @return true if one of the permissions has been granted
     */
    private static boolean hasPhoneIdentityPermission(Context context) {

        // This initial value is always overwritten below.
        int permission = PackageManager.PERMISSION_GRANTED;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                AppInfoUtils.getTargetSdkVersion(context) >= Build.VERSION_CODES.Q){
            // On Q+ with a Q+ target, a missing permission here is only logged and does not change
            // the result.
            if (context.checkCallingOrSelfPermission(StringConstants.CELL_LOCATION_PERMISSION_API29.get()) != PackageManager.PERMISSION_GRANTED) {
                Logger2.log(StringConstants.CELL_LOCATION_PERMISSION_API29_MISSING.get());
            }
        }

        // The result depends only on the primary permission or, failing that, the fallback one.
        permission = context.checkCallingOrSelfPermission(StringConstants.CELL_LOCATION_PERMISSION.get());

        if (permission == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return context.checkCallingOrSelfPermission(StringConstants.CELL_LOCATION_PERMISSION_FALLBACK.get()) ==
                    PackageManager.PERMISSION_GRANTED;
        }
    }

    @SuppressWarnings("MissingPermission")
    private static String getSimSerialNumber(Context context) {
        TelephonyManager telephonyManager = getTelephonyManager(context);

        if (telephonyManager == null) {
            Logger2.log(StringConstants.NO_TELEPHONY_MANAGER.get());
            return "";
        }
        // Read only below Q. From Q on, "" is returned without calling the manager.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return telephonyManager.getSimSerialNumber();
        } else {
            return "";
        }
    }

    private static void stopCallStateMonitor(Context context) {
        CallStateMonitor.stopListening(context);
    }

    private static void startCallStateMonitor(Context context) {
        CallStateMonitor.startListening(context);
    }

    /**
     * The poll also updates lastCallState under the listeners' lock. A later callback that reports
     * the same state is then logged as unchanged and not passed to p.
     */
    private static String getCallState(Context context) {
        synchronized (callStateLock) {
            String legibleState = "";

            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            if (tm == null) {
                Logger2.log(StringConstants.NO_TELEPHONY_MANAGER_FOR_CALL_STATE.get());
                lastCallState = UNSET_CODE;
                return legibleState;
            }

            int state = tm.getCallState();

            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    Logger2.log(StringConstants.CALL_STATE_IDLE_LOG.get());
                    legibleState = CallStateLabels.IDLE_LABEL;
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Logger2.log(StringConstants.CALL_STATE_OFFHOOK_LOG.get());
                    legibleState = CallStateLabels.OFFHOOK_LABEL;
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    Logger2.log(StringConstants.CALL_STATE_RINGING_LOG.get());
                    legibleState = CallStateLabels.RINGING_LABEL;
                    break;
                // Unknown states give "" but are still stored as the last state.
                default:
                    Logger2.log(StringConstants.UNKNOWN_CALL_STATE_PREFIX.get() + state);
            }

            lastCallState = state;

            Logger2.log(StringConstants.CALL_STATE_LOG_PREFIX.get() + legibleState);
            return legibleState;
        }
    }

    @SuppressWarnings("MissingPermission")
    private static String getSubscriberId(Context context) {
        TelephonyManager telephonyManager = getTelephonyManager(context);
        if (telephonyManager == null) {
            Logger2.log(StringConstants.NO_TELEPHONY_MANAGER.get());
            return "";
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return telephonyManager.getSubscriberId();
        }
        return "";
    }

    @SuppressWarnings("MissingPermission")
    private static String getMcc(Context context, int slot) {
        // Both PermissionChecker and ManifestPermissionChecker must pass. Either failure returns
        // NO_PERMISSION as a string.
        if (!PermissionChecker.isPermissionGranted(context, Manifest.permission.READ_PHONE_STATE)) {
            return String.valueOf(ErrorCode.NO_PERMISSION.getCode());
        }

        if (!ManifestPermissionChecker.isPermissionRequested(context, Manifest.permission.READ_PHONE_STATE)) {
            return String.valueOf(ErrorCode.NO_PERMISSION.getCode());
        }

        String result = "";

        SubscriptionManager subscriptionManager = null;

        // Below API 22 the manager stays null, so the null check below returns UNSUPPORTED_API.
        // From API 22, a null manager gives "".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            subscriptionManager = (SubscriptionManager)context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        } else {
            result = String.valueOf(ErrorCode.UNSUPPORTED_API.getCode());
        }

        if (subscriptionManager == null) {
            Logger2.log(StringConstants.NO_SUBSCRIPTION_MANAGER.get());
            return result;
        }

        // The slot is checked after the manager lookup, so a missing manager takes precedence over
        // a bad slot.
        if ((slot < 0) || (slot >= MAX_SLOT_COUNT)) {
            result = String.valueOf(ErrorCode.WRONG_SLOT_INDEX.getCode());
            return result;
        }

        SubscriptionInfo subscriptionInfo = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot);

        // An empty slot gives "" rather than an error code.
        if (subscriptionInfo != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String ret = subscriptionInfo.getMccString();
                if (ret != null) {
                    result = ret;
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                result = String.valueOf(subscriptionInfo.getMcc());
            }
        }

        return result;
    }

    @SuppressWarnings("MissingPermission")
    /*package*/ static TelephonyManager getTelephonyManager(Context context) {
        // Null means the permission failed one of the checks. Callers treat it the same as a
        // missing service.
        boolean granted = PermissionChecker.isPermissionGranted(context, Manifest.permission.READ_PHONE_STATE);

        if (!granted) {
            return null;
        }

        boolean requested = ManifestPermissionChecker.isPermissionRequested(context, Manifest.permission.READ_PHONE_STATE);

        if (!requested) {
            return null;
        }

        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Returns either a TelephonyManager SIM state or an ErrorCode; the two ranges do not overlap.
     * This reads the service directly, with no permission checks.
     */
    private static int getSimState(Context context, int slot) {
        int result = ErrorCode.GENERAL_ERROR.getCode();

        TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

        if (tm == null) {
            Logger2.log(StringConstants.NO_TELEPHONY_MANAGER.get());
            return result;
        }

        if ((slot < 0) || (slot >= MAX_SLOT_COUNT)) {
            result = ErrorCode.WRONG_SLOT_INDEX.getCode();
            return result;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            result = tm.getSimState(slot);
        } else {
            result = ErrorCode.UNSUPPORTED_API.getCode();
        }

        return result;
    }

    /**
     * A fixed bound, not the number of slots the device reports.
     */
    private static int getSlotCount() {
        return MAX_SLOT_COUNT;
    }

    @SuppressWarnings("MissingPermission")
    private static String getMnc(Context context, int slot) {
        if (!PermissionChecker.isPermissionGranted(context, Manifest.permission.READ_PHONE_STATE)) {
            return String.valueOf(ErrorCode.NO_PERMISSION.getCode());
        }

        if (!ManifestPermissionChecker.isPermissionRequested(context, Manifest.permission.READ_PHONE_STATE)) {
            return String.valueOf(ErrorCode.NO_PERMISSION.getCode());
        }

        String result = "";

        SubscriptionManager subscriptionManager = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            subscriptionManager = (SubscriptionManager)context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        } else {
            result = String.valueOf(ErrorCode.UNSUPPORTED_API.getCode());
        }

        if (subscriptionManager == null) {
            Logger2.log(StringConstants.NO_SUBSCRIPTION_MANAGER.get());
            return result;
        }

        if ((slot < 0) || (slot >= MAX_SLOT_COUNT)) {
            result = String.valueOf(ErrorCode.WRONG_SLOT_INDEX.getCode());
            return result;
        }

        SubscriptionInfo subscriptionInfo = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot);

        if (subscriptionInfo != null) {
            // The string getter keeps leading zeros, so an MNC of "01" stays "01". The int getter
            // used below Q gives "1".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String ret = subscriptionInfo.getMncString();
                if (ret != null) {
                    result = ret;
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                result = String.valueOf(subscriptionInfo.getMnc());
            }
        }

        return result;
    }

    /**
     * The LAC digits are appended straight after the operator with no separator. For example,
     * "310260" with LAC 1234 gives "3102601234". The LAC is read only below O on GSM phones, when
     * allowed and permitted. Otherwise, or when the LAC is 0 or less, the result is the operator
     * alone.
     */
    private static String getSimOperatorWithLac(Context context, boolean allowLocation) {

        String ret;
        int lac = 0;

        TelephonyManager tm = getTelephonyManager(context);

        if (tm == null) {
            Logger2.log(StringConstants.NO_TELEPHONY_MANAGER.get());
            return "";
        }

        String operator = tm.getSimOperator();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && tm.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
            if (allowLocation) {

                boolean permitted = hasPhoneIdentityPermission(context);

                if (permitted) {

                    @SuppressLint("MissingPermission") GsmCellLocation gsmCellLocation = (GsmCellLocation) tm.getCellLocation();
                    if (gsmCellLocation != null) {
                        lac = gsmCellLocation.getLac();
                    }
                } else {
                    Logger2.log(StringConstants.LOCATION_NOT_PERMITTED.get());
                }
            } else {
                Logger2.log(StringConstants.LOCATION_NOT_PERMITTED.get());
            }
        }

        // A null or empty operator becomes "", and any other operator is kept unchanged.
        ret = (operator == null || operator.equals("")) ? "" : "" + operator;
        ret = (lac <= 0) ? ret : ret + Integer.toString(lac);
        Logger2.log(StringConstants.SIM_OPERATOR_LOG_PREFIX.get() + ret);

        return ret;
    }

    @SuppressWarnings("MissingPermission")
    private static String getIccId(Context context, int slot) {
        if (!PermissionChecker.isPermissionGranted(context, Manifest.permission.READ_PHONE_STATE)) {
            return String.valueOf(ErrorCode.NO_PERMISSION.getCode());
        }

        if (!ManifestPermissionChecker.isPermissionRequested(context, Manifest.permission.READ_PHONE_STATE)) {
            return String.valueOf(ErrorCode.NO_PERMISSION.getCode());
        }

        String result = "";

        SubscriptionManager subscriptionManager = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            subscriptionManager = (SubscriptionManager)context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        } else {
            result = String.valueOf(ErrorCode.UNSUPPORTED_API.getCode());
        }

        if (subscriptionManager == null) {
            Logger2.log(StringConstants.NO_SUBSCRIPTION_MANAGER.get());
            return result;
        }

        if ((slot < 0) || (slot >= MAX_SLOT_COUNT)) {
            result = String.valueOf(ErrorCode.WRONG_SLOT_INDEX.getCode());
            return result;
        }

        SubscriptionInfo subscriptionInfo = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot);

        // With no active subscription in the slot, the result is "".
        if (subscriptionInfo != null) {
            result = subscriptionInfo.getIccId();
        }

        return result;
    }


}
