/*
 * Static helpers that turn amounts, percentages, account numbers and dates between user-typed text
 * and display text, check such text, and post work to a live Activity. Amount text usually passes
 * through removeCommas, a double or BigDecimal parse, then a NumberFormat or DecimalFormat with a
 * set fraction width and rounding mode. NumberFormat helpers pin Locale.US, while bare
 * DecimalFormat ones use the device's default symbols. The only shared state is the static scale,
 * which setScale must fill before scaleUp gives non-zero results.
 */
package app.format;

import android.app.Activity;
import android.os.Handler;

import com.evnovia.discount_business.utils.DateHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FormatUtils {
    /**
     * Display multiplier shared by all callers; it stays 0 until setScale runs, so scaleUp returns
     * 0 before then.
     */
    public static float scale;

    /**
     * Comma-grouped, with exactly i decimals under the default HALF_EVEN rounding;
     * formatFixed(1234.5, 2) gives "1,234.50".
     */
    public static String formatFixed(double d, int i) {
        NumberFormat format = NumberFormat.getInstance(Locale.US);
        format.setMaximumFractionDigits(i);
        format.setMinimumFractionDigits(i);
        return format.format(d);
    }

    /**
     * Format (comma-grouped, up to 2 decimal places).
     * Returns an empty string when bigDecimal is null.
     */
    public static String formatUpToTwoDecimals(BigDecimal bigDecimal) {
        if (bigDecimal != null) {
            NumberFormat format = NumberFormat.getInstance(Locale.US);
            format.setMaximumFractionDigits(2);
            format.setMinimumFractionDigits(0);
            return format.format(bigDecimal);
        }
        return "";
    }

    /**
     * Format with US symbols, no grouping, fixed 2 decimal places
     */
    public static String formatTwoDecimalsUs(String digits) {
        // Commas are not stripped here, so "1,234" makes Double.parseDouble throw
        // NumberFormatException; "1234.5" gives "1234.50" with no grouping.
        if (hasText(digits)) {
            double amount = Double.parseDouble(digits);
            String pattern = "####.##";
            DecimalFormat formatter = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
            formatter.setMinimumFractionDigits(2);
            formatter.setMaximumFractionDigits(2);
            return formatter.format(amount);
        }

        return "";
    }

    /**
     * Comma-grouped, keeping as many decimals as the input has (at most 2)
     */
    public static String formatAmount(String value) {
        if (hasText(value)) {
            // The minimum width follows the decimals typed, capped at 2: "1,234.5" keeps one and
            // gives "1,234.5", "3.456" rounds to "3.46", and "7." counts 0 and gives "7".
            String cleanString = removeCommas(value);
            double amount = Double.parseDouble(cleanString);
            int decimalPlaces = countDecimals(cleanString);
            if (decimalPlaces > 2) {
                decimalPlaces = 2;
            }
            String pattern = "#,###.##";
            // No locale is passed, so grouping and decimal symbols follow the device default.
            DecimalFormat formatter = new DecimalFormat(pattern);
            formatter.setMinimumFractionDigits(decimalPlaces);
            formatter.setMaximumFractionDigits(2);
            return formatter.format(amount);
        }

        return "";
    }

    /**
     * Format (comma-grouped, trim to 4 decimal places).
     * Returns an empty string when bigDecimal is null.
     */
    public static String formatDownFour(BigDecimal bigDecimal) {
        if (bigDecimal != null) {
            NumberFormat format = NumberFormat.getInstance(Locale.US);
            format.setMaximumFractionDigits(4);
            format.setMinimumFractionDigits(4);
            // DOWN truncates toward zero, so 1.23456 gives "1.2345" and -1.23456 gives "-1.2345".
            format.setRoundingMode(RoundingMode.DOWN);
            return format.format(bigDecimal);
        }
        return "";

    }

    /**
     * Floor to 4 decimal places and return the plain double representation.
     */
    public static String formatFloorFour(BigDecimal bigDecimal) {
        // FLOOR rounds toward negative infinity, so -1.23456 becomes -1.2346; Double.toString
        // drops padding (1.5 gives "1.5") and uses E notation from 10^7 up. A null argument throws
        // NullPointerException.
        return "" + bigDecimal.setScale(4, RoundingMode.FLOOR).doubleValue();

    }


    /**
     * Goes through a double, so BigDecimal.valueOf takes the shortest double text: "1,000.10"
     * gives 1000.1. Null or unparsable input leaves null.
     */
    public static BigDecimal toBigDecimalOrNull(String value) {
        BigDecimal decimal = null;
        try {
            String clean = removeCommas(value);
            decimal = BigDecimal.valueOf(Double.parseDouble(clean));
        } catch (Throwable ignored) {

        }
        return decimal;
    }

    /**
     * Parses the text directly, keeping its scale: "1,000.50" gives 1000.50 with scale 2. Null or
     * malformed input is caught and returns null.
     */
    public static BigDecimal toBigDecimalExact(String value) {
        BigDecimal decimal = null;
        try {
            String clean = removeCommas(value);
            decimal = new BigDecimal(clean);
        } catch (Throwable ignored) {

        }
        return decimal;
    }

    /**
     * Format (comma-grouped, fixed 2 decimal places).
     * Returns an empty string when bigDecimal is null.
     */
    public static String formatBigDecimalTwo(BigDecimal bigDecimal) {
        String result = "";
        if (bigDecimal != null) {
            NumberFormat format = NumberFormat.getInstance(Locale.US);
            format.setMaximumFractionDigits(2);
            format.setMinimumFractionDigits(2);
            result = format.format(bigDecimal);
        }

        return result;
    }

    /**
     * Format (comma-grouped, below or equal to 2 decimal places)
     */
    public static String formatOptionalCents(double f) {
        // Trailing zeros are dropped: 2.0 gives "2", 2.5 gives "2.5", 1234.567 gives "1,234.57".
        NumberFormat format = NumberFormat.getInstance(Locale.US);
        format.setMaximumFractionDigits(2);
        format.setMinimumFractionDigits(0);
        return format.format(f);
    }

    /**
     * Format (comma-grouped, below or equal to 2 decimal places)
     */
    public static String formatOptionalCentsDown(double f) {
        NumberFormat format = NumberFormat.getInstance(Locale.US);
        format.setMaximumFractionDigits(2);
        format.setMinimumFractionDigits(0);
        // Truncates instead of rounding, so 1.999 gives "1.99".
        format.setRoundingMode(RoundingMode.DOWN);
        return format.format(f);
    }

    /**
     * Format amount comma-grouped, without decimals
     */
    public static String formatThousandsInteger(String value) {
        if (hasText(value)) {
            // Commas are not stripped first, so grouped input throws; DecimalFormat rounds
            // HALF_EVEN, so 2.5 gives "2" and 3.5 gives "4".
            double amount = Double.parseDouble(value);

            String pattern = "#,###";
            DecimalFormat formatter = new DecimalFormat(pattern);
            return formatter.format(amount);
        }

        return "";
    }


    public static String formatPercent(String value) {
        String result = "";
        if (hasText(value)) {
            // Leading zeros and spaces go before parsing, then DOWN truncates to two decimals:
            // "005.129" gives "5.12%".
            String trim = trimLeadingZerosAndSpaces(value);
            double amount = Double.parseDouble(trim);
            String pattern = "###.##";
            DecimalFormat formatter = new DecimalFormat(pattern);
            formatter.setRoundingMode(RoundingMode.DOWN);
            result = formatter.format(amount) + "%";
        }

        return result;
    }

    /**
     * Format amount comma-grouped with exactly 2 decimals
     */
    public static String formatThousandsTwo(String value) {
        if (hasText(value)) {
            // Commas are stripped so earlier formatted output can be formatted again; "1234.5" and
            // "1,234.5" both give "1,234.50" under the default locale.
            String amountString = removeCommas(value);
            double amount = Double.parseDouble(amountString);

            DecimalFormat formatter = new DecimalFormat("#,###.##");
            formatter.setMinimumFractionDigits(2);
            formatter.setMaximumFractionDigits(2);
            return formatter.format(amount);
        }

        return "";
    }

    /**
     * 8 decimals
     */
    public static String formatEightDecimals(double amount) {
        NumberFormat format = NumberFormat.getInstance(Locale.US);
        format.setMaximumFractionDigits(8);
        format.setMinimumFractionDigits(8);
        return format.format(amount);
    }

    /**
     * No minimum decimals, default maximum
     */
    public static String formatMinDecimals(double amount) {
        // Only the minimum is lowered, so NumberFormat's default maximum of 3 decimals applies:
        // 1.23456 gives "1.235", 2.0 gives "2".
        NumberFormat format = NumberFormat.getInstance(Locale.US);
        format.setMinimumFractionDigits(0);
        return format.format(amount);
    }

    public static Integer parseIntOrNull(String value) {
        Integer integer = null;
        try {
            // Integer.valueOf accepts a sign but not spaces or decimals; " 5", "5.0", null and
            // values past int range all yield null.
            integer = Integer.valueOf(value);
        } catch (Throwable ignored) {
        }
        return integer;
    }

    /**
     * Fixed 2 decimal places, rounded down
     */
    public static String formatCentsDown(double amount) {
        // Always two decimals, truncated: 1.999 gives "1.99" and 1234.5 gives "1,234.50".
        NumberFormat format = NumberFormat.getInstance(Locale.US);
        format.setMaximumFractionDigits(2);
        format.setMinimumFractionDigits(2);
        format.setRoundingMode(RoundingMode.DOWN);
        return format.format(amount);
    }

    /**
     * Fixed 2 decimal places
     */
    public static String formatCents(double amount) {
        NumberFormat format = NumberFormat.getInstance(Locale.US);
        format.setMaximumFractionDigits(2);
        format.setMinimumFractionDigits(2);
        return format.format(amount);
    }

    public static String formatWholeStrict(double amount) {
        NumberFormat format = NumberFormat.getInstance(Locale.US);
        format.setMaximumFractionDigits(0);
        format.setMinimumFractionDigits(0);
        // UNNECESSARY makes format throw ArithmeticException for any fractional part: 3.0 gives
        // "3", 3.5 throws.
        format.setRoundingMode(RoundingMode.UNNECESSARY);
        return format.format(amount);
    }

    public static String formatWholeDown(BigDecimal amount) {
        if (amount != null) {
            NumberFormat format = NumberFormat.getInstance(Locale.US);
            format.setMaximumFractionDigits(0);
            format.setMinimumFractionDigits(0);
            // Truncates toward zero: 1234.99 gives "1,234" and -1.9 gives "-1".
            format.setRoundingMode(RoundingMode.DOWN);

            return format.format(amount);
        }
        return "";
    }

    /**
     * Get the string until the first decimal point
     */
    public static String integerPart(String total) {
        // Plain text cut with no rounding: "12.99" gives "12"; a null argument throws.
        int index = total.indexOf(".");
        if (index != -1) {
            CharSequence subSequence = total.subSequence(0, index);
            return String.valueOf(subSequence); // whole number part
        } else {
            return total;
        }
    }

    /**
     * Format with 2 decimal places;
     * append ".00" when neither the input ends with zero decimals nor the result has a decimal point
     */
    public static String setDecimalsWithPad(String input) {
        // Null comes back as null and a lone "." as ""; any other text that is not a number after
        // comma removal throws NumberFormatException.
        if (input != null) {
            if (input.equals(".")) return "";

            String cleanString = removeCommas(input);
            double amount = Double.parseDouble(cleanString);
            String result = formatCents(amount);

            // The ".00" is appended only when the result has no decimal point, and formatCents
            // always gives exactly 2 decimals. So "1.5" becomes "1.50", and "1" becomes "1.00".
            if (!input.endsWith(".00") && !input.endsWith(".0") && !result.contains(".")) {
                result += ".00";
            }

            return result;
        }
        return input;
    }

    /**
     * Format with 2 decimal places;
     * remove ".00" if it was added (is not from the original input)
     */
    public static String setDecimalsWithTrim(String input) {
        // Empty text is returned as given; "5" formats to "5.00" and loses the suffix, while "5.0"
        // or "5.00" keep "5.00" because the user typed the zeros.
        if (hasText(input)) {
            if (input.equals(".")) return "";

            String cleanString = removeCommas(input);
            double amount = Double.parseDouble(cleanString);
            String result = formatCents(amount);

            // remove the ".00" suffix when the original does not end with 0-padding
            if ((!input.endsWith(".00") && !input.endsWith(".0")) && result.endsWith(".00")) {
                // formatCents produces a single ".", so this replace can only hit the trailing
                // ".00".
                result = result.replace(".00", "");
            }

            return result;
        }
        return input;
    }

    /**
     * Unlike setDecimalsWithPad, null gives "" here; "1,234.5" gives "1,234.50".
     */
    public static String normalizeAmount(String input) {
        if (input != null) {
            if (input.equals(".")) return "";

            String cleanString = removeCommas(input);
            double amount = Double.parseDouble(cleanString);
            return formatCents(amount);
        }
        return "";
    }

    /**
     * Keep only digits and decimal points
     */
    public static String keepNumericChars(String source) {
        if (!isNullOrEmpty(source)) {
            // Signs are dropped as well: "-$1,234.50" gives "1234.50".
            return source.replaceAll("[^0-9\\.]", "");
        }

        return "";
    }
    /**
     * Same parse and formatCents path as normalizeAmount, but null returns null and a lone "."
     * returns "".
     */
    public static String padCents(String source) {
        if (source != null) {
            if (source.equals(".")) return "";

            double amount = Double.parseDouble(removeCommas(source));

            String result = formatCents(amount);
            if (!result.contains(".")) {
                result += ".00";
            }
            return result;
        }
        return source;
    }


    public static int scaleUp(int value) {
        // Rounds up after scaling: with scale 1.5, 10 gives 15 and 11 gives 17 (16.5 ceiled).
        return (int) Math.ceil(value * scale);
    }

    public static void setScale(float scale) {
        FormatUtils.scale = scale;
    }

    private static boolean isDigitChar(char x) {
        return x >= '0' && x <= '9';
    }

    private static boolean isNotMinus(char c) {
        return c != '-';
    }

    /**
     * Get the part before the first digit, or an empty string if there is no digit
     */
    public static String prefixBeforeDigit(String input) {
        // "$12" gives "$"; text with no digit gives "", and null throws.
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c >= '0' && c <= '9') return input.substring(0, i);
        }
        return "";
    }

    /**
     * Keep the non-numeric prefix and format the numeric rest with 2 decimals
     */
    public static String formatWithPrefix(String digits) {
        // The prefix is kept and only the numeric rest is regrouped: "$1,234.5" gives "$1,234.50",
        // "-5" gives "-5.00", and digit-free text gives "".
        String amount = prefixBeforeDigit(digits);
        String value = trimToDigits(digits);
        return amount + formatThousandsTwo(value);
    }

    /**
     * Remove commas and drop everything before the first digit
     */
    public static String trimToDigits(String input) {
        String result = "";
        if (input != null && !input.isEmpty()) {
            // Commas go first, then one leading character is dropped per pass until a digit leads:
            // "ab1,2" gives "12"; no digit leaves "".
            for (result = removeCommas(input); !result.isEmpty(); result = result.substring(1)) {
                char c = result.charAt(0);
                if (c >= '0' && c <= '9') {
                    return result;
                }
            }
        }

        return result;
    }

    public static String takeLast(String input, int n) {
        // Shorter input comes back whole; takeLast("123456", 4) gives "3456".
        if (input.length() <= n) {
            return input;
        }

        return input.substring(input.length() - n);
    }

    /**
     * Keep only the digits of an account number (drops dashes, spaces and other separators)
     */
    public static String cleanAccountNumber(String accountNumber) {
        return isNullOrEmpty(accountNumber) ? "" : accountNumber.replaceAll("[^0-9]", "");
    }

    /**
     * Split the account number after its first digits with a dash: the owning account, then the
     * rest. A number no longer than the split length is returned as it is.
     */
    public static String formatAccountNumber(String accountNumber, int firstNumbers) {
        if (accountNumber == null || accountNumber.length() <= firstNumbers) {
            return accountNumber;
        }
        // formatAccountNumber("12345678", 3) gives "123-45678"; null is returned as null.
        return accountNumber.substring(0, firstNumbers) + "-" + accountNumber.substring(firstNumbers);
    }

    public static String removeCommas(String source) {
        // Null passes through as null, so callers that then parse must expect a
        // NullPointerException or catch it.
        return (source != null) ? source.replace(",", "") : source;
    }

    public static boolean isEmptyChars(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNullOrEmpty(String digits) {
        return digits == null || digits.isEmpty();
    }

    public static boolean containsLetter(String digits) {
        if (hasText(digits)) {
            // Only ASCII a-z count, matched case-insensitively via containsIgnoreCase; null or
            // empty text gives false.
            String alphabet = "abcdefghijklmnopqrstuvwxyz";
            ArrayList<String> input = new ArrayList<>();

            for (char c : alphabet.toCharArray()) {
                input.add(String.valueOf(c));
            }

            for (String letter : input) {
                if (containsIgnoreCase(digits, letter)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A password must hold at least one Latin letter and one digit. Its length and allowed
     * characters are checked by the caller under the password policy in force.
     */
    public static boolean isValidPassword(String password) {
        // A null password fails containsLetter, and the && skips matches, so null returns false
        // without throwing.
        return containsLetter(password) && password.matches(".*[0-9].*");
    }

    public static boolean isZeroAmount(String amount) {
        double value;
        try {
            // Any text Double.parseDouble rejects, including null and comma-grouped text such as
            // "1,000", is reported as zero; "0.00" and "-0" are zero too.
            value = Double.parseDouble(amount);
            return (value == 0);
        } catch (Throwable ignored) {
        }
        return true;
    }

    public static boolean isNonZeroAmount(String amount) {
        String clean = amount;
        // One trailing "." from partial typing is cut so "5." parses as 5; a lone "." leaves ""
        // and throws NumberFormatException.
        if (amount.endsWith(".")) clean = amount.substring(0, amount.length() - 1);

        double value = Double.parseDouble(clean);
        return value != 0.0;
    }

    public static String dropLeadingNonNumeric(String value) {
        int index = -1;
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char c = value.charAt(i);
            // The test is true for every character except '-', so the cut ends just after the
            // first non-minus character: "$12" gives "12".
            if (isDigitChar(c) || isNotMinus(c)) {
                index = i + 1;
                break;
            }
        }
        if (index > 0) {
            value = value.substring(index);
        }
        return value;
    }

    public static String leadingDigitsPrefix(String value) {
        int index = -1;
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char c = value.charAt(i);
            if (isDigitChar(c) || isNotMinus(c)) {
                index = i + 1;
                break;
            }
        }
        // Keeps text up to and including the first non-minus character: "-$1" gives "-$"; empty or
        // all-minus input gives "".
        if (index >= 0) {
            return value.substring(0, index);
        }
        return "";
    }

    public static boolean containsIgnoreCase(String str, String searchStr) {
        if (str == null || searchStr == null) return false;

        final int length = searchStr.length();
        if (length == 0)
            return true;

        // Scans start positions from the end back to 0; an empty search string matches at once,
        // and one longer than str never enters the loop and gives false.
        for (int i = str.length() - length; i >= 0; i--) {
            if (str.regionMatches(true, i, searchStr, 0, length))
                return true;
        }
        return false;
    }

    public static String dropFirstCharIfNonDigit(String s) {
        if (s == null || s.isEmpty()) return s;
        String first = s.substring(0, 1);
        // Only the first character is tested: "$5" gives "5", "5$" is unchanged.
        if (!isAllDigits(first)) {
            return s.substring(1);
        } else {
            return s;
        }
    }

    public static String reformatShortDate(String before) {
        String result = "";
        if (!isNullOrEmpty(before)) {
            // DateHelper.convertFormat gets "dd/MM/yy" as both source and target pattern; null or
            // empty input returns "" without calling it.
            result = DateHelper.convertFormat(before, "dd/MM/yy", "dd/MM/yy");
        }
        return result;
    }

    public static String formatCompactDate(String compact) {
        String result = "";
        if (!isNullOrEmpty(compact)) {
            // Converts "yyyyMMdd" text to "dd/MM/yyyy" via DateHelper; null or empty gives "".
            result = DateHelper.convertFormat(compact, "yyyyMMdd", "dd/MM/yyyy");
        }
        return result;
    }

    public static String trimLeadingZerosOrZero(String value) {
        if (isNullOrEmpty(value) || value.trim().isEmpty()) return value;
        String trimmed = value.trim();
        int i = 0;
        // Spaces mixed into the leading zeros are skipped as well: "007" gives "7", and "000" or
        // "0 0" empty out and become "0".
        while (i < trimmed.length() && (trimmed.charAt(i) == '0' || trimmed.charAt(i) == ' ')) {
            i++;
        }
        trimmed = trimmed.substring(i);
        if (trimmed.isEmpty()) {
            trimmed = "0";
        }
        return trimmed;
    }

    public static String trimLeadingZerosAndSpaces(String value) {
        // Like trimLeadingZerosOrZero without the "0" fallback: "000" gives "" and "0.5" gives
        // ".5"; null, empty or blank text is returned unchanged.
        if (isNullOrEmpty(value) || value.trim().isEmpty()) return value;
        String trimmed = value.trim();
        int i = 0;
        while (i < trimmed.length() && (trimmed.charAt(i) == '0' || trimmed.charAt(i) == ' ')) {
            i++;
        }
        trimmed = trimmed.substring(i);

        return trimmed;
    }

    public static String trimLeadingSpaces(String value) {
        // Null, empty and blank text come back unchanged; otherwise the result is the trimmed
        // text.
        if (isNullOrEmpty(value) || value.trim().isEmpty()) return value;
        String trimmed = value.trim();
        int i = 0;
        while (i < trimmed.length() && (trimmed.charAt(i) == ' ')) {
            i++;
        }
        trimmed = trimmed.substring(i);
        return trimmed;
    }

    public static String trimLeadingZeros(String value) {
        if (isNullOrEmpty(value) || value.trim().isEmpty()) return value;
        String trimmed = value.trim();
        int i = 0;
        // Only zeros are skipped, after trimming: "0012" gives "12", "00" gives "".
        while (i < trimmed.length() && (trimmed.charAt(i) == '0')) {
            i++;
        }
        trimmed = trimmed.substring(i);
        return trimmed;
    }

    /**
     * Left-pad with zeros up to the given length
     */
    public static String padLeftZeros(String s, int length) {
        // padLeftZeros("42", 5) gives "00042"; longer input is not cut.
        if (s.length() < length) {
            int missing = length - s.length();
            String zeros = "";
            for (int i = 0; i < missing; i++) {
                zeros = zeros + "0";
            }
            s = zeros + s;
        }
        return s;
    }

    public static Boolean isNonBlank(String value) {
        if (!hasText(value)) return false;

        // Leading zeros are stripped before the check, so "000" counts as blank; "   " survives
        // the strip unchanged, collapses to " ", and is also rejected.
        String normal = normalizeWhitespace(value);
        boolean empty = normal.isEmpty();
        boolean singleSpace = normal.equals(" ");
        return (!empty && !singleSpace);
    }

    public static boolean hasText(String value) {
        if (value != null) {
            return !FormatUtils.isNullOrEmpty(value);
        } else {
            return false;
        }
    }
    public static String normalizeWhitespace(String value) {
        String ltTrimmed = trimLeadingZerosAndSpaces(value);
        String replaced = ltTrimmed;
        if (ltTrimmed != null && !ltTrimmed.isEmpty()) {
            try {
                // Each run of whitespace, tabs included, becomes one space: "007  a\tb" gives "7 a
                // b".
                replaced = ltTrimmed.replaceAll("\\s+", " ");
            }catch (Exception ignored){
                replaced = null;
            }
        }

        return replaced;
    }

    /**
     * Uses Unicode letter and digit classes, so accented letters pass; empty text gives true.
     */
    public static boolean isAlphanumeric(String value) {
        boolean allLetters = true;
        char[] chars = value.toCharArray();
        for(char c : chars) {
            if(!Character.isLetterOrDigit(c)) {
                allLetters = false;
            }
        }
        return allLetters;
    }

    public static boolean isAllDigitsIgnoringDots(String value) {
        // Dots are removed first, so "1.2.3" and "." both pass; Character.isDigit also accepts
        // non-ASCII digits.
        String clean = value != null ? value.replace(".", "") : value;
        boolean allDigits = true;
        char[] chars = clean.toCharArray();
        for(char c : chars) {
            if(!Character.isDigit(c)) {
                allDigits = false;
            }
        }
        return allDigits;
    }

    public static boolean isAllDigits(String value) {
        boolean allDigits = true;
        // Empty text gives true; dropFirstCharIfNonDigit relies on this for its one-character
        // check.
        char[] chars = value.toCharArray();
        for(char c : chars) {
            if(!Character.isDigit(c)) {
                allDigits = false;
            }
        }
        return allDigits;
    }

    public static boolean isNumericWithSign(CharSequence input) {
        // Null or empty input is accepted as numeric.
        if (isEmptyChars(input)) {
            return true;
        }
        String first = input.subSequence(0, 1).toString();
        if (first.equals("+") || first.equals("-")) {
            // Only one leading sign is removed; a lone "+" leaves an empty sequence, which
            // isDigitsOnly accepts, while "-1.5" fails because of the dot.
            input = input.subSequence(1, input.length());
        }
        return android.text.TextUtils.isDigitsOnly(input);
    }

    public static boolean isNumeric(String str) {
        try {
            // Anything Double.parseDouble accepts passes, including "1e3", "NaN" and text with
            // surrounding spaces; null is caught and gives false.
            Double.parseDouble(str.replaceAll(",", ""));
        } catch (Throwable ignored) {
            return false;
        }
        return true;
    }

    public static Date parseCompactDate(String digits) {
        // Reads "yyyyMMdd" by position; shorter text throws StringIndexOutOfBoundsException.
        String s_year = digits.substring(0, 4);
        String s_month = digits.substring(4, 6);
        String s_day = digits.substring(6, 8);
        Calendar c = Calendar.getInstance(Locale.forLanguageTag("he"));
        int y = Integer.valueOf(s_year);
        int m = Integer.valueOf(s_month);
        m = m - 1;  // Calendar months are zero-based
        int d = Integer.valueOf(s_day);

        // set changes only year, month and day, so the time of day stays that of the moment
        // getInstance ran; the lenient calendar rolls over values such as month 13.
        c.set(y, m, d);

        return c.getTime();
    }

    public static Double parseDoubleNoCommas(String value) {
        return Double.parseDouble(value.replace(",", ""));
    }

    public static Double parseLocalizedDouble(String input) {
        // fall back to a plain parse when the locale-aware parse fails
        if (input != null) {
            NumberFormat format = NumberFormat.getInstance(Locale.forLanguageTag("he"));
            try {
                // parse stops at the first character it cannot use, so "12abc" gives 12; only
                // wholly unparsable text reaches the fallback, which throws NumberFormatException
                // for "abc". Null returns null.
                return format.parse(input).doubleValue();
            } catch (ParseException e) {
                return Double.parseDouble(input);
            }
        }
        return null;
    }

    public static Date parseDate(String date, String pattern) {
        // Uses the default locale and the default lenient parsing; parse(String) ignores trailing
        // text after a match, and any failure or null input yields null.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date result = null;
        try {
            result = sdf.parse(date);
        } catch (Throwable ignored) {
        }
        return result;
    }

    public static int countDecimals(String input) {
        int n = 0;
        if (input != null) {
            if (input.contains(".")) {
                // The -1 limit keeps a trailing empty piece, so "5." counts 0; "1.234" counts 3,
                // and "1.2.3" counts only the "2".
                String[] split = input.split("\\.", -1);
                String fraction = split[1];
                n = fraction.length();
            }
        }
        return n;
    }

    public static void postIfActive(final Runnable task, final Activity context) {
        // Checked before posting and again in run, because the Activity can finish while the task
        // waits in the queue; in either case the task is silently dropped.
        if (!context.isDestroyed() && !context.isFinishing()) {
            // new Handler() binds to the calling thread's Looper, so this must be called from a
            // thread that has one, such as the main thread.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    if (!context.isDestroyed() && !context.isFinishing()) {
                        task.run();
                    }
                }
            });
        }
    }
}
