/*
 * Replaces a window's callback with a DispatchingWindowCallback that passes key and touch events
 * on to listeners collected from the given providers. Each install call builds fresh lists: it
 * asks every provider for its touch listener for that window and for its key listener, and it
 * drops null answers.
 */
package ui.windowhook;

import android.view.Window;

import java.util.ArrayList;
import java.util.List;

public class WindowHookInstaller {

    private final List<WindowHookProvider> listeners;

    public WindowHookInstaller(List<WindowHookProvider> listeners) {
        this.listeners = listeners;
    }

    public void install(Window window) {
        Window.Callback defaultWindowCallback = window.getCallback();
        // A window without a callback gets an empty one, so the dispatcher always has a non-null
        // delegate.
        if (defaultWindowCallback == null) {
            defaultWindowCallback = new EmptyWindowCallback();
        }
        List<TouchEventListener> touchEventListeners = new ArrayList<>();
        List<KeyEventListener> keyEventListeners = new ArrayList<>();
        for (WindowHookProvider hook : listeners) {
            TouchEventListener windowTouchHook = hook.getTouchListener(window);
            if (windowTouchHook != null) {
                touchEventListeners.add(windowTouchHook);
            }
            KeyEventListener keyHook = hook.getKeyListener();
            if (keyHook != null) {
                keyEventListeners.add(keyHook);
            }
        }
        WindowHookListeners hookListeners = new WindowHookListeners(
                touchEventListeners, keyEventListeners);
        // Installing twice on one window would nest one dispatcher inside another;
        // WindowHookLifecycleCallbacks tracks which activities are already hooked.
        window.setCallback(new DispatchingWindowCallback(defaultWindowCallback, hookListeners));
    }
}
