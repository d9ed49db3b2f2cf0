/*
 * Wraps an existing Window.Callback so that registered listeners see key and touch events before
 * the window handles them. dispatchKeyEvent and dispatchTouchEvent first pass the event to each
 * listener in the shared WindowHookListeners, in list order. They then return whatever the wrapped
 * callback returns, because the listeners return nothing and cannot change the result. Every other
 * method forwards to the wrapped callback unchanged, with the same arguments.
 */
package ui.windowhook;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.List;

public class DispatchingWindowCallback implements Window.Callback {

    /**
     * The callback the window had before wrapping; every return value comes from it.
     */
    private final Window.Callback delegate;
    /**
     * Read-only lists built once by WindowHookInstaller for this window.
     */
    private final WindowHookListeners hookListeners;

    public  DispatchingWindowCallback(Window.Callback delegate, WindowHookListeners hookListeners) {
        this.delegate = delegate;
        this.hookListeners = hookListeners;
    }

    /**
     * Generic motion, trackball and shortcut-key events are not offered to any listener.
     */
    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent motionevent) {
        return delegate.dispatchGenericMotionEvent(motionevent);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Listeners run before delegation, so they see the event even when the wrapped callback
        // consumes it. An exception thrown by a listener propagates and skips the delegate.
        for (KeyEventListener listener : hookListeners.getKeyListeners()) {
            listener.onKey(keyEvent);
        }
        return delegate.dispatchKeyEvent(keyEvent);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent keyevent) {
        return delegate.dispatchKeyShortcutEvent(keyevent);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityevent) {
        return delegate.dispatchPopulateAccessibilityEvent(accessibilityevent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionevent) {
        // Each touch listener sees every motion event routed through here, in the same order as
        // key listeners, before the delegate does.
        for (TouchEventListener listener : hookListeners.getTouchListeners()) {
            listener.onTouch(motionevent);
        }
        return delegate.dispatchTouchEvent(motionevent);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent motionevent) {
        return delegate.dispatchTrackballEvent(motionevent);
    }

    @Override
    public void onActionModeFinished(ActionMode actionmode) {
        delegate.onActionModeFinished(actionmode);
    }

    @Override
    public void onActionModeStarted(ActionMode actionmode) {
        delegate.onActionModeStarted(actionmode);
    }

    @Override
    public void onAttachedToWindow() {
        delegate.onAttachedToWindow();
    }

    @Override
    public void onContentChanged() {
        delegate.onContentChanged();
    }

    @Override
    public boolean onCreatePanelMenu(int i, Menu menu) {
        return delegate.onCreatePanelMenu(i, menu);
    }

    @Override
    public View onCreatePanelView(int i) {
        return delegate.onCreatePanelView(i);
    }

    @Override
    public void onDetachedFromWindow() {
        delegate.onDetachedFromWindow();
    }

    @Override
    public boolean onMenuItemSelected(int i, MenuItem menuitem) {
        return delegate.onMenuItemSelected(i, menuitem);
    }

    @Override
    public boolean onMenuOpened(int i, Menu menu) {
        return delegate.onMenuOpened(i, menu);
    }

    @Override
    public void onPanelClosed(int i, Menu menu) {
        delegate.onPanelClosed(i, menu);
    }

    /**
     * TargetApi only marks the API level for lint; the platform invokes this method only on
     * versions that define it.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.O)
    public void onPointerCaptureChanged(boolean hasCapture) {
        delegate.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public boolean onPreparePanel(int i, View view, Menu menu) {
        return delegate.onPreparePanel(i, view, menu);
    }

    /**
     * Same as above: this is called only on platform versions that provide keyboard shortcut
     * groups.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.N)
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data,
                                           Menu menu, int deviceId) {
        delegate.onProvideKeyboardShortcuts(data, menu, deviceId);
    }

    @Override
    public boolean onSearchRequested() {
        return delegate.onSearchRequested();
    }

    @Override
    public void onWindowAttributesChanged(
            WindowManager.LayoutParams layoutparams) {
        delegate.onWindowAttributesChanged(layoutparams);
    }

    @Override
    public void onWindowFocusChanged(boolean flag) {
        delegate.onWindowFocusChanged(flag);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback actionmodecallback) {
        return delegate.onWindowStartingActionMode(actionmodecallback);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public boolean onSearchRequested(SearchEvent searchEvent) {
        return delegate.onSearchRequested(searchEvent);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public ActionMode onWindowStartingActionMode(
            ActionMode.Callback actionmodecallback, int type) {
        return delegate.onWindowStartingActionMode(actionmodecallback, type);
    }
}
