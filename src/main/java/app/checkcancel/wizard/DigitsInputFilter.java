/*
 * Limits the field to at most ten digits by matching the text an edit would produce against the
 * whole pattern.
 */
package app.checkcancel.wizard;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public class DigitsInputFilter implements InputFilter {
    /**
     * Zero to ten digits, so an empty field is allowed; an eleventh digit or any non-digit fails
     * the match.
     */
    Pattern pattern = Pattern.compile("\\d{0,10}");

    private CharSequence applyReplacement(CharSequence source, Spanned dest, int dstart, int dend) {
        CharSequence subDest1 = dest.subSequence(0, dstart);
        CharSequence subDest2 = dest.subSequence(dend, dest.length());
        return subDest1.toString() + source + subDest2;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence updatedText = applyReplacement(source, dest, dstart, dend);
        if (!pattern.matcher(updatedText).matches()) {
            // A failing edit is dropped entirely, e.g. pasting "12a" or typing one more digit into
            // a field that already holds ten.
            return "";
        }

        return null;
    }
}
