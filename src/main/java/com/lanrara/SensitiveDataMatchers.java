package com.lanrara;

import android.os.Bundle;
import android.util.Patterns;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SensitiveDataMatchers {
    public interface StringCheck {
        boolean test(String str);
    }

    public static final String[] fileExtensions = new String[]{
            "doc",
            "docx",
            "eml",
            "log",
            "pdf",
            "pages",
            "txt",
            "pub",

            "aac",
            "adt",
            "adts",
            "accdb",
            "aspx",
            "bin",
            "bmp",
            "csv",
            "exe",
            "flv",
            "jar",
            "gif",
            "jpeg",
            "htm",
            "html",
            "ini",
            "iso",
            "m4a",
            "mdb",
            "mid",
            "midi",
            "mov",
            "mp3",
            "mp4",
            "ppt",
            "pptx",
            "png"
    };

    /**
     * Each entry answers true when its rule fires; order matters to any caller that maps a result
     * back to its index in this array.
     */
    public static final StringCheck[] checks = {
            value -> containsVisaNumber(value),
            value -> containsMasterCardNumber(value),
            value -> containsIsraeliId(value),
            value -> {
                for (String triggerWord : LanraRaImpl.triggerWords) {
                    // Both sides are lowercased, so trigger words match regardless of case.
                    if (value.toLowerCase().contains(triggerWord.toLowerCase())) {
                        return true;
                    }
                }
                return false;
            },
            value -> containsBankAccountNumber(value),
            value -> {
                String pemContent = "-----BEGIN CERTIFICATE-----.*-----END CERTIFICATE-----";
                Pattern pemPattern = Pattern.compile(pemContent, Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
                return pemPattern.matcher(value).matches();
            },
            value -> {
                String swiftRegex = "\\b[A-Z]{4}[0-9]{2}\\b";
                // String.matches needs the whole value to be four capitals and two digits, e.g.
                // "ABCD12"; the word boundaries add nothing here.
                return value.matches(swiftRegex);
            },
            value -> Patterns.EMAIL_ADDRESS.matcher(value).matches(),
            value -> {
                // Accepts an optional "+", then "972" or "0", an optional dash and extra zero,
                // then eight digits starting 2, 3, 4, 8 or 9, or nine digits starting 5.
                String mobileRegex = "^\\+?(972|0)(-)?0?(([23489]\\d{7})|5\\d{8})$";
                String homeRegex = "^0\\d(\\d?)(-?)\\d{7}$";
                return value.matches(mobileRegex) || value.matches(homeRegex);
            },
            value -> {
                // The doubled escapes match one literal backslash between the groups.
                String driversLicenseRegex = "(11|0011|0017|17)\\\\(0[0-9]{3})\\\\([0-9]{8}|[0-9]{5})(\\s|$)";
                Pattern driversLicensePattern = Pattern.compile(driversLicenseRegex);
                return driversLicensePattern.matcher(value).matches();
            },
            value -> value.length() > 250,
            value -> value.length() > 500,
            value -> value.length() > 1000,
            value -> {
                for (String fileExtension : fileExtensions) {
                    // A dot is required before the extension, so a bare "pdf" does not match.
                    if (value.toLowerCase().endsWith("." + fileExtension)) {
                        return true;
                    }
                }
                return false;
            }
    };

    /**
     * A regex hit alone is not enough; each candidate must also pass the Luhn check, so a later
     * valid number still counts after an invalid one.
     */
    public static boolean containsVisaNumber(String text) {
        Pattern visaPattern = Pattern.compile("\\b4[0-9]{12}(?:[0-9]{3})?\\b");

        Matcher visaMatcher = visaPattern.matcher(text);
        while (visaMatcher.find()) {
            String visaNumber = visaMatcher.group();
            if (passesLuhnCheck(visaNumber)) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsMasterCardNumber(String text) {
        String regex = "\\b(?:5[1-5][0-9]{2}|222[1-9]|22[3-9][0-9]|2[3-6][0-9]{2}|27[01][0-9]|2720)[0-9]{12}\\b";

        Pattern pattern = Pattern.compile(regex);

        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            String masterCardNumber = matcher.group();
            if (passesLuhnCheck(masterCardNumber)) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsIsraeliId(String text) {
        // Any run of two or more leading zeros is kept in the matched group, so the weighted sum
        // below runs over it too; zeros add nothing to the sum.
        Pattern pattern = Pattern.compile("\\b(0{2,})?([023][0-9]{8})\\b");

        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            String id = matcher.group();
            int sum = 0;
            for (int i = 0; i < id.length(); i++) {
                int digit = Character.getNumericValue(id.charAt(i));
                // Weights alternate 1,2,1,2 from the left; a doubled digit above 9 has 9
                // subtracted, e.g. 2*7=14 becomes 5.
                int weightedSum = (i % 2 + 1) * digit;
                if (weightedSum > 9) {
                    weightedSum = weightedSum - 9;
                }
                sum += weightedSum;
            }
            // The ID is accepted once the weighted digit total is a multiple of ten.
            if (sum % 10 == 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsBankAccountNumber(String text) {
        // The leading \b binds only to the first alternative and the trailing \b only to the last,
        // because they sit inside the alternation.
        String regex = "\\b0010(?:11|17|20|37|38|39|40|90|91|96|97|99)[0-9]{6}" + "|3640946[0-7][0-9]{6}" + "|364370[0-9]{8}" + "|3655676[0-4][0-9]{6}" + "|4580(?:06|09|16|26|29|52|79|80|86|96|99)[0-9]{10}" + "|510046[05]2[0-9]{8}" + "|5189(?:[89]602|(?:89|91)[0-9]{2})[0-9]{8}" + "|53640(?:6[0156]2|7[0156]0)[0-9]{8}" + "|5477(?:07[015]2|14[0-9]{2})[0-9]{8}" + "|55218(?:302|400)[0-9]{8}\\b";

        Pattern pattern = Pattern.compile(regex);

        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            String number = matcher.group();
            if (passesLuhnCheck(number)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The last character is the stated check digit; the rest is used to compute the expected one.
     * Null gives false.
     */
    public static boolean passesLuhnCheck(String number) {
        if (number == null) return false;
        // An empty string makes this throw; callers pass regex matches, which always have digits.
        char preCheckDigit = number.charAt(number.length() - 1);
        number = number.substring(0, number.length() - 1);
        String calculatedDigit = calculateLuhnDigit(number);
        return preCheckDigit == calculatedDigit.charAt(0);
    }

    private static String calculateLuhnDigit(String payload) {
        int digitCount = payload.length();
        int[] digits = new int[digitCount];
        for (int i = 0; i < payload.length(); i++) {
            digits[i] = Character.getNumericValue(payload.charAt(i));
        }
        // Doubling starts at the rightmost payload digit because the check digit has already been
        // removed.
        for (int i = digitCount - 1; i >= 0; i -= 2) {
            digits[i] = digits[i] + digits[i];
            if (digits[i] >= 10) {
                digits[i] = digits[i] - 9;
            }
        }
        int sum = 0;
        for (int i = 0; i < digitCount; i++) {
            sum = sum + digits[i];
        }
        // sum*9 mod 10 equals the Luhn check digit; e.g. sum 67 gives 603, so the digit is 3.
        String lastDigit = sum * 9 + "";
        return lastDigit.substring(lastDigit.length() - 1);
    }

    public static final class CheckPair {
        public final MatchRule first;
        public final RuleSettings second;

        public CheckPair(MatchRule rule, RuleSettings settings) {
            this.first = rule;
            this.second = settings;
        }
    }

    public static void putTypedValue(Bundle bundle, String key, String value) {
        // Only the simple class name is used, so a String value leads to Bundle.putString.
        String[] parts = value.getClass().toString().split("\\.");
        String cls = parts[parts.length - 1];
        Class<?> type = null;
        try {
            // The switch only affects boxed-primitive names; for a String value type stays null
            // and the value's own class is passed to getMethod.
            switch (cls.toLowerCase()) {
                case "byte":
                    type = byte.class;
                    break;
                case "character":
                case "char":
                    type = char.class;
                    break;
                case "boolean":
                    type = boolean.class;
                    break;
                case "void":
                    type = void.class;
                    break;
                case "short":
                    type = short.class;
                    break;
                case "int":
                case "integer":
                    type = int.class;
                    break;
                case "float":
                    type = float.class;
                    break;
                case "double":
                    type = double.class;
                    break;
                case "long":
                    type = long.class;
                    break;
            }

            // Any failure to find or invoke the method is swallowed, leaving the bundle unchanged.
            Method m = Bundle.class.getMethod(
                    "put" + cls,
                    String.class,
                    type == null ? value.getClass() : type
            );

            m.invoke(bundle, key, value);
        } catch (Exception ignored) {
        }
    }

    /**
     * Decodes with the platform default charset; null is returned if construction throws.
     */
    public static String bytesToString(byte[] bytes) {
        try {
            return new String(bytes);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Same formula as String.hashCode. Math.abs(Integer.MIN_VALUE) stays negative, so the result
     * can start with "-".
     */
    public static String hashString(String string) {
        int h = 0;
        char[] chars = string.toCharArray();

        for (char aChar : chars) {
            h = 31 * h + aChar;
        }
        return String.valueOf(Math.abs(h));
    }

}
