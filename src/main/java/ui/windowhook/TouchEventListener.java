package ui.windowhook;

import android.view.MotionEvent;

/**
 * Listener of touch events
 */
public interface TouchEventListener {

    /**
     * Touch handler
     *
     * @param motionEvent touch screen motion event
     */
    void onTouch(MotionEvent motionEvent);
}
