/*
 * Refuses any edit whose result would begin with three zeros, by rebuilding the full text the edit
 * would produce and checking its first three characters.
 */
package app.checkcancel.wizard;

import android.text.InputFilter;
import android.text.Spanned;

public class CheckNumberFilter implements InputFilter {
    private CharSequence applyReplacement(CharSequence source, Spanned dest, int dstart, int dend) {
        CharSequence subDest1 = dest.subSequence(0, dstart);
        CharSequence subDest2 = dest.subSequence(dend, dest.length());
        return subDest1.toString() + source + subDest2;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        CharSequence updatedText = applyReplacement(source, dest, dstart, dend);

        // Example: with "00" entered, typing "0" at the end gives "000" and the character is
        // dropped; "0010" passes, since only "001" is compared.
        boolean tripleZeroes = (updatedText.length() >= 3) && (updatedText.subSequence(0, 3).toString().equals("000"));

        if (tripleZeroes) {
            // An empty string discards the whole insertion, while null accepts it unchanged.
            return "";
        }

        return null;
    }
}
