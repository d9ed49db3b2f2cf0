package com.talratia.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.talratia.taz.strings.StringCache;

import java.util.EnumSet;
import java.util.Iterator;

public final class ConnectivityMonitor {
    private Handler handler;
    private Context context = null;
    private EnumSet<NetworkEvent> activeEvents = null;
    private EventReceiver[] receivers = null;

    private native void o(String str, String str2);

    public final native void o(int i, Intent intent);

    public class EventReceiver extends BroadcastReceiver {
        protected final NetworkEvent event;

        EventReceiver(NetworkEvent networkEvent) {
            this.event = networkEvent;
        }

        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            // Fires for the action in stringKey74, or for any broadcast whose boolean extra is
            // absent or false.
            if (intent.getAction().equals(StringCache.stringKey74.getDecoded()) || !intent.getBooleanExtra(StringCache.stringKey75.getDecoded(), false)) {
                Logger2.logDebug(intent.getAction() + StringCache.stringKey198.getDecoded());
                // The event's ordinal becomes a one-bit mask, e.g. ordinal 3 gives 8, the same
                // encoding eventsFromMask reads.
                ConnectivityMonitor.this.o(1 << this.event.ordinal(), intent);
            }
        }

        public void reset() {
        }
    }

    public final class ConnectivityReceiver extends EventReceiver {
        /**
         * Registering a connectivity receiver delivers a sticky broadcast at once; this flag
         * swallows that first one.
         */
        private boolean ignoreFirst = true;

        @Override // com.talratia.device.ConnectivityMonitor.EventReceiver
        public final void reset() {
            this.ignoreFirst = true;
        }

        ConnectivityReceiver(NetworkEvent networkEvent) {
            super(networkEvent);
        }

        @Override // com.talratia.device.ConnectivityMonitor.EventReceiver, android.content.BroadcastReceiver
        public final void onReceive(Context context, Intent intent) {
            boolean eventMatches;
            Logger2.logDebug(intent.getAction());
            if (this.ignoreFirst) {
                this.ignoreFirst = false;
                Logger2.logDebug(StringCache.stringKey199.getDecoded());
            } else if (intent.hasExtra(StringCache.stringKey81.getDecoded())) {
                Logger2.logDebug(StringCache.stringKey200.getDecoded());
            } else {
                if (!PermissionChecker.checkPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
                    Logger2.logDebug("android.permission.ACCESS_NETWORK_STATE" + StringCache.stringKey24.getDecoded());
                    return;
                }
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringCache.stringKey82.getDecoded());
                if (connectivityManager == null) {
                    Logger2.logDebug(StringCache.stringKey201.getDecoded());
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Network activeNetwork = connectivityManager.getActiveNetwork();
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                    if (networkCapabilities == null) {
                        Logger2.logDebug(StringCache.stringKey202.getDecoded());
                        return;
                    } else {
                        Logger2.logDebug(networkCapabilities.toString());
                        // Transport 1 is TRANSPORT_WIFI; a Wi-Fi event needs Wi-Fi and every other
                        // event needs a non-Wi-Fi network.
                        eventMatches = (this.event == NetworkEvent.WifiConnEstablished && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) || (this.event != NetworkEvent.WifiConnEstablished && !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI));
                    }
                } else {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo == null) {
                        Logger2.logDebug(StringCache.stringKey203.getDecoded());
                        return;
                    }
                    // Type 1 is TYPE_WIFI; unlike the API 29 branch, this also requires the
                    // network to be connected.
                    eventMatches = activeNetworkInfo.isConnected() && ((this.event == NetworkEvent.WifiConnEstablished && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) || (this.event != NetworkEvent.WifiConnEstablished && activeNetworkInfo.getType() != ConnectivityManager.TYPE_WIFI));
                }
                if (eventMatches) {
                    Logger2.logDebug(StringCache.stringKey198.getDecoded());
                    ConnectivityMonitor.this.o(1 << this.event.ordinal(), intent);
                }
            }
        }
    }

    /**
     * Order matters: each ordinal is both a bit position in the masks and an index into receivers.
     */
    private enum NetworkEvent {
        ApkInstall,
        ApkUninstall,
        ApkUpdate,
        WifiConnEstablished,
        CellularConnEstablished;

        private static final NetworkEvent[] ALL = values();
        private static final int COUNT = ALL.length;

        public static NetworkEvent fromOrdinal(int i) {
            if (i < 0 || i >= COUNT) {
                return null;
            }
            return ALL[i];
        }
    }

    /**
     * Mask bits above the last ordinal are ignored, e.g. mask 0b11001 gives ApkInstall,
     * WifiConnEstablished and CellularConnEstablished.
     */
    private static EnumSet<NetworkEvent> eventsFromMask(int i) {
        EnumSet<NetworkEvent> noneOf = EnumSet.noneOf(NetworkEvent.class);
        for (NetworkEvent networkEvent : NetworkEvent.values()) {
            int ordinal = 1 << networkEvent.ordinal();
            if ((i & ordinal) == ordinal) {
                noneOf.add(networkEvent);
            }
        }
        return noneOf;
    }

    /**
     * Registers only events not already active, so repeating a mask never registers a receiver
     * twice.
     */
    private void registerEvents(int eventMask) {
        Logger2.logDebug(StringCache.stringKey206.getDecoded() + eventMask);
        try {
            EnumSet<NetworkEvent> eventsFromMask = eventsFromMask(eventMask);
            if (eventsFromMask.isEmpty()) {
                return;
            }
            EnumSet<NetworkEvent> newEvents = EnumSet.noneOf(NetworkEvent.class);
            // activeEvents is updated before registration, so a failed registration still leaves
            // the event marked active.
            Iterator<NetworkEvent> it = EnumSet.complementOf(this.activeEvents).iterator();
            while (it.hasNext()) {
                NetworkEvent next = it.next();
                if (eventsFromMask.contains(next)) {
                    newEvents.add(next);
                    this.activeEvents.add(next);
                }
            }
            if (newEvents.isEmpty()) {
                return;
            }
            Logger2.logDebug(StringCache.stringKey207.getDecoded() + newEvents);
            Iterator<NetworkEvent> newEventsIterator = newEvents.iterator();
            while (newEventsIterator.hasNext()) {
                NetworkEvent event = newEventsIterator.next();
                switch (event) {
                    case ApkInstall: {
                        IntentFilter intentFilter = new IntentFilter();
                        intentFilter.addAction(StringCache.stringKey71.getDecoded());
                        intentFilter.addDataScheme(StringCache.stringKey210.getDecoded());
                        // reset runs before registration so a connectivity receiver again ignores
                        // the sticky broadcast.
                        this.receivers[event.ordinal()].reset();
                        this.context.registerReceiver(this.receivers[event.ordinal()], intentFilter, null, this.handler);
                        break;
                    }
                    case ApkUninstall: {
                        IntentFilter uninstallFilter = new IntentFilter();
                        uninstallFilter.addAction(StringCache.stringKey72.getDecoded());
                        uninstallFilter.addAction(StringCache.stringKey73.getDecoded());
                        uninstallFilter.addDataScheme(StringCache.stringKey210.getDecoded());
                        this.receivers[event.ordinal()].reset();
                        this.context.registerReceiver(this.receivers[event.ordinal()], uninstallFilter, null, this.handler);
                        break;
                    }
                    case ApkUpdate: {
                        IntentFilter updateFilter = new IntentFilter();
                        updateFilter.addAction(StringCache.stringKey74.getDecoded());
                        updateFilter.addDataScheme(StringCache.stringKey210.getDecoded());
                        this.receivers[event.ordinal()].reset();
                        this.context.registerReceiver(this.receivers[event.ordinal()], updateFilter, null, this.handler);
                        break;
                    }
                    case WifiConnEstablished:
                    case CellularConnEstablished: {
                        IntentFilter connectionFilter = new IntentFilter();
                        connectionFilter.addAction(StringCache.stringKey80.getDecoded());
                        this.receivers[event.ordinal()].reset();
                        this.context.registerReceiver(this.receivers[event.ordinal()], connectionFilter, null, this.handler);
                        break;
                    }
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // Any failure is handed to native code with its message instead of being thrown.
            o(StringCache.stringKey213.getDecoded(), e.getMessage());
        }
    }

    /**
     * Only events that are currently active are unregistered, since unregistering an unknown
     * receiver throws.
     */
    private void unregisterEvents(int eventMask) {
        Logger2.logDebug(StringCache.stringKey205.getDecoded() + eventMask);
        EnumSet<NetworkEvent> eventsFromMask = eventsFromMask(eventMask);
        if (eventsFromMask.isEmpty()) {
            return;
        }
        EnumSet<NetworkEvent> removedEvents = EnumSet.noneOf(NetworkEvent.class);
        // Iterates over a copy because activeEvents is modified inside the loop.
        Iterator<NetworkEvent> it = EnumSet.copyOf(this.activeEvents).iterator();
        while (it.hasNext()) {
            NetworkEvent next = it.next();
            if (eventsFromMask.contains(next)) {
                removedEvents.add(next);
                this.activeEvents.remove(next);
            }
        }
        if (removedEvents.isEmpty()) {
            return;
        }
        Iterator<NetworkEvent> it2 = removedEvents.iterator();
        while (it2.hasNext()) {
            this.context.unregisterReceiver(this.receivers[it2.next().ordinal()]);
        }
    }

    /**
     * activeEvents is left unchanged here, so a later unregister would try these receivers again.
     */
    private void unregisterAll() {
        StringCache.EncodedString encodedString = StringCache.stringKey3;
        Logger2.logDebug(encodedString.getDecoded());
        Iterator<NetworkEvent> it = this.activeEvents.iterator();
        while (it.hasNext()) {
            this.context.unregisterReceiver(this.receivers[it.next().ordinal()]);
        }
    }

    private void shutdown() {
        StringCache.EncodedString encodedString = StringCache.stringKey3;
        Logger2.logDebug(encodedString.getDecoded());
        Logger2.logDebug(encodedString.getDecoded());
        Iterator<NetworkEvent> it = this.activeEvents.iterator();
        while (it.hasNext()) {
            this.context.unregisterReceiver(this.receivers[it.next().ordinal()]);
        }
        // Ends the handler thread's loop; receivers were removed first so no broadcasts reach a
        // dead looper.
        this.handler.getLooper().quit();
    }

    private ConnectivityMonitor(Context context) {
        Logger2.logDebug(StringCache.stringKey3.getDecoded());
        this.context = context.getApplicationContext();
        this.activeEvents = EnumSet.noneOf(NetworkEvent.class);
        // Broadcasts are delivered on this thread's looper; handler stays null until the thread
        // has started, so registering too early uses the main thread.
        new Thread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                try {
                    Looper.prepare();
                    ConnectivityMonitor.this.handler = new Handler();
                    Looper.loop();
                } catch (Throwable th) {
                    Logger2.logError(StringCache.stringKey204.getDecoded());
                    th.printStackTrace();
                }
            }
        }).start();
        // One receiver per event, indexed by ordinal; the two network events get the
        // sticky-skipping subclass.
        this.receivers = new EventReceiver[NetworkEvent.COUNT];
        int i = 0;
        while (true) {
            EventReceiver[] eventReceiverArr = this.receivers;
            if (i >= eventReceiverArr.length) {
                return;
            }
            if (NetworkEvent.WifiConnEstablished.ordinal() == i || NetworkEvent.CellularConnEstablished.ordinal() == i) {
                eventReceiverArr[i] = new ConnectivityReceiver(NetworkEvent.fromOrdinal(i));
            } else {
                eventReceiverArr[i] = new EventReceiver(NetworkEvent.fromOrdinal(i));
            }
            i++;
        }
    }
}
