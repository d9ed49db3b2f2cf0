/*
 * Groups the two timers that ScreenTracker starts and stops at separate points for one activity,
 * fragment or screen.
 */
package com.soltefen.mobile.bus;

public class ScreenTimerPair {

    public ScreenTimer screenTimer = new ScreenTimer();
    public ScreenTimer fragmentTimer = new ScreenTimer();

    public ScreenTimer getFragmentTimer() {
        return fragmentTimer;
    }

    public ScreenTimer getScreenTimer() {
        return screenTimer;
    }
}
