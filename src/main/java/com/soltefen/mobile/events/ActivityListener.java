/*
 * Declares the callback for events about the foreground Activity and, by extending
 * NetworkChangeListener, also takes that listener's network-change calls. The nested enum names
 * the kinds of events, and its helper hands back all of them.
 */
package com.soltefen.mobile.events;

import android.app.Activity;

import com.soltefen.mobile.bus.NetworkChangeReceiver.NetworkChangeListener;

public interface ActivityListener extends NetworkChangeListener {

    enum EventType {

        Touch,
        Activity,
        Fragment,
        StartScreenName,
        Key,
        Tilt,
        View,
        Web,
        Dialog,
        Crash,
        Custom,
        sessionAggregation,
        PayLoad,
        PageUnload,
        AppBackground,
        Debug,
        Metrics,
        NetworkConnected,
        NetworkLost;

        /**
         * Builds a new array each call, holding all 19 constants in declaration order; the list is
         * written out by hand, so a new constant must be added here too.
         */
        public static EventType[] all() {
            return new EventType[]{EventType.Touch, EventType.Activity, EventType.Fragment, EventType.StartScreenName, EventType.Key,
                    EventType.Tilt,EventType.View, EventType.Web,EventType.Dialog, EventType.Crash, EventType.Custom, EventType.sessionAggregation,
                    EventType.PayLoad, EventType.PageUnload, EventType.AppBackground,
                    EventType.Debug, EventType.Metrics, EventType.NetworkConnected, EventType.NetworkLost};
        }
    }

    /**
     * Receives the Activity now in the foreground and the timestamp of the event.
     */
    void onActivityEvent(Activity foreground, long timeStamp);
}
