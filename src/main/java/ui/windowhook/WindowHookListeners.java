package ui.windowhook;

import java.util.Collections;
import java.util.List;

/**
 * Immutable view of the listeners for one window, read on every dispatched key or touch event.
 */
public class WindowHookListeners {

    private final List<KeyEventListener> keyListeners;
    private final List<TouchEventListener> touchListeners;

    /**
     * Create instance
     *
     * @param touchListeners Touch screen motion listeners
     * @param keyListeners Key event listeners
     */
    public WindowHookListeners(
            List<TouchEventListener> touchListeners, List<KeyEventListener> keyListeners) {
        // Read-only wrappers over the given lists, not copies, so a caller that keeps the original
        // lists could still change them.
        this.touchListeners = Collections.unmodifiableList(touchListeners);
        this.keyListeners = Collections.unmodifiableList(keyListeners);
    }

    /**
     * Window key listeners.
     *
     * @return Key listeners.
     */
    public List<KeyEventListener> getKeyListeners() {
        return keyListeners;
    }

    /**
     * Window touch event listeners.
     *
     * @return Touch event listeners.
     */
    public List<TouchEventListener> getTouchListeners() {
        return touchListeners;
    }
}
