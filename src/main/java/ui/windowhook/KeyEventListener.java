package ui.windowhook;

import android.view.KeyEvent;

/**
 * Listener of key events
 */
public interface KeyEventListener {

    /**
     * Key handler
     *
     * @param keyEvent key event
     */
    void onKey(KeyEvent keyEvent);
}
