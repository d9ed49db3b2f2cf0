package keyboard;

import android.view.KeyEvent;

/**
 * Told of the keys an SNEditText receives before its input method handles them.
 */
public interface KeyEventListener {

    void onKeyEvent(int keyCode, KeyEvent event);
}
