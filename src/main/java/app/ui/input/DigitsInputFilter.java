package app.ui.input;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Allows an empty field or a positive whole number of up to eight digits without a leading zero.
 */
public class DigitsInputFilter implements InputFilter {

    Pattern pattern = Pattern.compile("([1-9][0-9]{0,7})?");


    /**
     * Builds the text the field would contain if the edit were applied, for example "12" with "3"
     * inserted at 1 gives "132".
     */
    private CharSequence replaceRange(CharSequence source, Spanned dest, int dstart, int dend) {
        CharSequence left = dest.subSequence(0, dstart);
        CharSequence right = dest.subSequence(dend, dest.length());
        return left.toString() + source + right;
    }


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
    {
        // The whole prospective text is checked, not only the typed part, so pastes and deletions
        // follow the same rule.
        CharSequence result = replaceRange(source, dest, dstart, dend);
        if (!pattern.matcher(result).matches()){
                // An empty string rejects the edit; null accepts it unchanged.
                return "";
        }
        return null;
    }

}
