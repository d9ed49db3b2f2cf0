package com.evnovia.discount_business.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keystroke filters for the app's text fields. Each filter drops the typed characters that its
 * pattern does not allow and keeps the rest.
 */
public class TextInputFilters {
    /** Characters a free-text note may not hold; a note field strips them as they are typed. */
    public static final String disallowedPattern = "[^a-zA-Z0-9\\u0590-\\u05FF .,\\-'\"()/\\n]";

    /** The filter an editor screen applies, passed to it by ordinal; None applies no filter. */
    public enum InputFilterType {
        None, FilterType1, FilterType2, FilterType3, FilterType4
    }

    private TextInputFilters() {
    }

    /** Keeps only the characters matching allowedCharacter, a one-character regex class. */
    private static InputFilter patternFilter(final String allowedCharacter) {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                boolean changed = false;
                for (int i = start; i < end; i++) {
                    String c = String.valueOf(source.charAt(i));
                    if (c.matches(allowedCharacter)) {
                        kept.append(c);
                    } else {
                        changed = true;
                    }
                }
                return changed ? kept.toString() : null;
            }
        };
    }

    /** Hebrew and Latin letters, spaces, apostrophes and hyphens. */
    public static InputFilter nameFilter() {
        return patternFilter("[a-zA-Z\\u05D0-\\u05EA '\\-]");
    }

    /** Letters, digits, spaces and the punctuation of an address. */
    public static InputFilter addressFilter() {
        return patternFilter("[a-zA-Z0-9\\u05D0-\\u05EA .,'\\-/]");
    }

    public static InputFilter numericFilter() {
        return patternFilter("[0-9]");
    }

    /** Hebrew letters and spaces. */
    public static InputFilter hebrewFilter() {
        return patternFilter("[\\u05D0-\\u05EA ]");
    }

    /** The characters an e-mail address may hold. */
    public static InputFilter emailCharFilter() {
        return patternFilter("[a-zA-Z0-9@._\\-+]");
    }

    /** Latin letters, digits and the e-mail punctuation; no Hebrew or spaces. */
    public static InputFilter alphanumericFilter() {
        return patternFilter("[a-zA-Z0-9@._\\-+]");
    }

    /** Allows a single "@" in the address. */
    public static InputFilter emailFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String before = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length());
                boolean hasAt = before.contains("@");
                StringBuilder kept = new StringBuilder();
                boolean changed = false;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (c == '@') {
                        if (hasAt) {
                            changed = true;
                            continue;
                        }
                        hasAt = true;
                    }
                    kept.append(c);
                }
                return changed ? kept.toString() : null;
            }
        };
    }
}
