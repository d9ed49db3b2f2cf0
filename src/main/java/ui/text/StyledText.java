/*
 * Text offered as plain characters, as a styled Spannable, and with a highlight flag.
 */
package ui.text;

import android.text.Spannable;

public interface StyledText {
    Spannable getSpannable();

    boolean isHighlighted();

    CharSequence getText();
}
