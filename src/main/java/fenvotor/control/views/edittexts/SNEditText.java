/*
 * An AppCompatEditText that passes each key event to an optional listener before the input method
 * handles it, then lets the normal handling go on.
 */
package fenvotor.control.views.edittexts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import keyboard.KeyEventListener;

public class SNEditText extends AppCompatEditText {

    KeyEventListener keyboardClickListener;

    public SNEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener runs before super, and its result is not used, so every event still reaches the
     * default pre-IME handling whatever the listener does.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyboardClickListener != null) {
            keyboardClickListener.onKeyEvent(keyCode, event);
        }
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * Replaces any listener set earlier. Passing null stops the forwarding.
     */
    public void setEditTextKeyboardClickListener(KeyEventListener eventListener) {
        keyboardClickListener = eventListener;
    }
}
