/*
 * Receives system connectivity broadcasts and tells every registered listener whether the device
 * is now connected. Listeners are held in a plain list, added and removed through the methods
 * here, and are notified in the order they were added.
 */
package com.soltefen.mobile.bus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.ConnectivityUtils;

import java.util.ArrayList;
import java.util.Collection;

public class NetworkChangeReceiver extends BroadcastReceiver {

    public static final Logger LOG = LogFactory.getLogger(NetworkChangeReceiver.class);

    public interface NetworkChangeListener {
        void onNetworkChanged(boolean networkConnected);
    }

    public Collection<NetworkChangeListener> listeners = new ArrayList<>();

    public void clearListeners() {
        listeners.clear();
    }

    public void removeListener(NetworkChangeListener networkChangeListener) {
        listeners.remove(networkChangeListener);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        LOG.log('i', "Network connectivity change");
        // Broadcasts with any other action are only logged and reach no listener.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            boolean connected = ConnectivityUtils.isConnected(context);
            for (NetworkChangeListener listener : listeners) {
                // Each listener is called in its own try block, so one that throws is logged and
                // the remaining listeners are still notified.
                try {
                    listener.onNetworkChanged(connected);
                } catch (Throwable t) {
                    LOG.log('i', "Error when notifying listener of type %s", listener.getClass());
                }
            }
        }
    }

    public void addListener(NetworkChangeListener NetworkChangeListener) {
        listeners.add(NetworkChangeListener);
    }
}
