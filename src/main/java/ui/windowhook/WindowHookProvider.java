package ui.windowhook;

import android.view.Window;

/**
 * Provider of window hooks (listeners).
 */
public interface WindowHookProvider {

    /**
     * Get touch listener
     * @return touch listener or null.
     */
    TouchEventListener getTouchListener(Window window);

    /**
     * Get key listener
     * @return key listener or null.
     */
    KeyEventListener getKeyListener();

}
