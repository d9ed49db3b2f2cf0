/*
 * Static facade over Kotlin's string helpers. Each method passes its arguments unchanged to one of
 * the StringsKt__ part classes and returns whatever that call returns, so all behavior lives
 * there. The $default variants follow Kotlin's convention for default arguments: each set bit of
 * mask tells the callee to use the declared default for the matching parameter instead of the
 * value passed, and the trailing Object is passed along as given.
 */
package kotlin.text;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.CharacterCodingException;
import java.util.Comparator;
import java.util.List;

import ranges.IntRange;
import functions.Function1;
import internal.StringCompanionObject;

public final class StringsKt extends StringsKt___StringsKt {
   private StringsKt() {
   }

   /**
    * Compares length chars of str from thisOffset with other from otherOffset; offsets or a length
    * running past either string give false rather than throwing.
    */
   public static boolean regionMatches(String str, int thisOffset, String other, int otherOffset, int length, boolean ignoreCase) {
      return StringsKt__StringsJVMKt.regionMatches(str, thisOffset, other, otherOffset, length, ignoreCase);
   }

   /**
    * Splits on any of the string delimiters; limit 0 means no limit, and a positive limit caps the
    * piece count, leaving the remainder in the last piece.
    */
   public static List split$default(CharSequence charSequence, String[] delimiters, boolean ignoreCase, int limit, int mask, Object obj) {
      return StringsKt__StringsKt.split$default(charSequence, delimiters, ignoreCase, limit, mask, obj);
   }

   public static boolean regionMatches$default(String str, int thisOffset, String other, int otherOffset, int length, boolean ignoreCase, int mask, Object obj) {
      return StringsKt__StringsJVMKt.regionMatches$default(str, thisOffset, other, otherOffset, length, ignoreCase, mask, obj);
   }

   /**
    * repeat("ab", 3) gives "ababab"; n 0 gives an empty string and a negative n throws
    * IllegalArgumentException.
    */
   public static String repeat(CharSequence charSequence, int n) {
      return StringsKt__StringsJVMKt.repeat(charSequence, n);
   }

   /**
    * Replaces every occurrence of oldChar, not just the first.
    */
   public static String replace$default(String str, char oldChar, char newChar, boolean ignoreCase, int mask, Object obj) {
      return StringsKt__StringsJVMKt.replace$default(str, oldChar, newChar, ignoreCase, mask, obj);
   }

   public static String replace$default(String str, String oldValue, String newValue, boolean ignoreCase, int mask, Object obj) {
      return StringsKt__StringsJVMKt.replace$default(str, oldValue, newValue, ignoreCase, mask, obj);
   }

   /**
    * The range is inclusive at both ends: 1..3 of "hello" gives "ell".
    */
   public static String substring(String str, IntRange intRange) {
      return StringsKt__StringsKt.substring(str, intRange);
   }

   /**
    * Only the first occurrence of oldValue is replaced; without a match str comes back unchanged.
    */
   public static String replaceFirst$default(String str, String oldValue, String newValue, boolean ignoreCase, int mask, Object obj) {
      return StringsKt__StringsJVMKt.replaceFirst$default(str, oldValue, newValue, ignoreCase, mask, obj);
   }

   /**
    * With delimiter ".", "a.b.c" gives "b.c"; when the delimiter is absent, missingDelimiterValue
    * is returned instead.
    */
   public static String substringAfter(String str, String delimiter, String missingDelimiterValue) {
      return StringsKt__StringsKt.substringAfter(str, delimiter, missingDelimiterValue);
   }

   /**
    * Tests for prefix starting at startIndex rather than at the beginning of str.
    */
   public static boolean startsWith(String str, String prefix, int startIndex, boolean ignoreCase) {
      return StringsKt__StringsJVMKt.startsWith(str, prefix, startIndex, ignoreCase);
   }

   public static String substringAfter$default(String str, char delimiter, String missingDelimiterValue, int mask, Object obj) {
      return StringsKt__StringsKt.substringAfter$default(str, delimiter, missingDelimiterValue, mask, obj);
   }

   public static boolean startsWith(String str, String prefix, boolean ignoreCase) {
      return StringsKt__StringsJVMKt.startsWith(str, prefix, ignoreCase);
   }

   public static String substringAfter$default(String str, String delimiter, String missingDelimiterValue, int mask, Object obj) {
      return StringsKt__StringsKt.substringAfter$default(str, delimiter, missingDelimiterValue, mask, obj);
   }

   public static boolean startsWith$default(String str, String prefix, int startIndex, boolean ignoreCase, int mask, Object obj) {
      return StringsKt__StringsJVMKt.startsWith$default(str, prefix, startIndex, ignoreCase, mask, obj);
   }

   /**
    * Splits at the last delimiter: '.' on "a.b.c" gives "c".
    */
   public static String substringAfterLast(String str, char delimiter, String missingDelimiterValue) {
      return StringsKt__StringsKt.substringAfterLast(str, delimiter, missingDelimiterValue);
   }

   public static boolean startsWith$default(String str, String prefix, boolean ignoreCase, int mask, Object obj) {
      return StringsKt__StringsJVMKt.startsWith$default(str, prefix, ignoreCase, mask, obj);
   }

   public static String substringAfterLast(String str, String delimiter, String missingDelimiterValue) {
      return StringsKt__StringsKt.substringAfterLast(str, delimiter, missingDelimiterValue);
   }

   public static String substringAfterLast$default(String str, char delimiter, String missingDelimiterValue, int mask, Object obj) {
      return StringsKt__StringsKt.substringAfterLast$default(str, delimiter, missingDelimiterValue, mask, obj);
   }

   public static boolean contains(CharSequence charSequence, CharSequence other, boolean ignoreCase) {
      return StringsKt__StringsKt.contains(charSequence, other, ignoreCase);
   }

   /**
    * With delimiter ".", "a.b.c" gives "a", or missingDelimiterValue when there is no match.
    */
   public static String substringBefore(String str, String delimiter, String missingDelimiterValue) {
      return StringsKt__StringsKt.substringBefore(str, delimiter, missingDelimiterValue);
   }

   public static boolean contains$default(CharSequence charSequence, char c, boolean ignoreCase, int mask, Object obj) {
      return StringsKt__StringsKt.contains$default(charSequence, c, ignoreCase, mask, obj);
   }

   public static String substringBefore$default(String str, char delimiter, String missingDelimiterValue, int mask, Object obj) {
      return StringsKt__StringsKt.substringBefore$default(str, delimiter, missingDelimiterValue, mask, obj);
   }

   public static boolean contains$default(CharSequence charSequence, CharSequence other, boolean ignoreCase, int mask, Object obj) {
      return StringsKt__StringsKt.contains$default(charSequence, other, ignoreCase, mask, obj);
   }

   public static String substringBefore$default(String str, String delimiter, String missingDelimiterValue, int mask, Object obj) {
      return StringsKt__StringsKt.substringBefore$default(str, delimiter, missingDelimiterValue, mask, obj);
   }

   /**
    * Splits at the last delimiter: "." on "a.b.c" gives "a.b".
    */
   public static String substringBeforeLast$default(String str, String delimiter, String missingDelimiterValue, int mask, Object obj) {
      return StringsKt__StringsKt.substringBeforeLast$default(str, delimiter, missingDelimiterValue, mask, obj);
   }

   public static CharSequence U0(CharSequence charSequence) {
      return StringsKt__StringsKt.U0(charSequence);
   }

   /**
    * Length minus one: "abc" gives 2 and an empty sequence gives -1.
    */
   public static int getLastIndex(CharSequence charSequence) {
      return StringsKt__StringsKt.getLastIndex(charSequence);
   }

   public static CharSequence V0(CharSequence charSequence) {
      return StringsKt__StringsKt.V0(charSequence);
   }

   /**
    * drop("hello", 2) gives "llo"; n beyond the length gives an empty string and a negative n
    * throws IllegalArgumentException.
    */
   public static String drop(String str, int n) {
      return StringsKt___StringsKt.drop(str, n);
   }

   public static String dropLast(String str, int n) {
      return StringsKt___StringsKt.dropLast(str, n);
   }

   /**
    * Throws NoSuchElementException on an empty sequence.
    */
   public static char first(CharSequence charSequence) {
      return StringsKt___StringsKt.first(charSequence);
   }

   /**
    * take("hello", 2) gives "he"; an n larger than the length returns the whole string.
    */
   public static String take(String str, int n) {
      return StringsKt___StringsKt.take(str, n);
   }

   /**
    * Appends transform's result when transform is non-null, otherwise the element itself; an
    * IOException from the Appendable propagates.
    */
   public static void appendElement(Appendable appendable, Object element, Function1 transform) throws IOException {
      StringsKt__AppendableKt.appendElement(appendable, element, transform);
   }

   public static int indexOf$default(CharSequence charSequence, char c, int startIndex, boolean ignoreCase, int mask, Object obj) {
      return StringsKt__StringsKt.indexOf$default(charSequence, c, startIndex, ignoreCase, mask, obj);
   }

   /**
    * takeLast("hello", 2) gives "lo".
    */
   public static String takeLast(String str, int n) {
      return StringsKt___StringsKt.takeLast(str, n);
   }

   public static int indexOf$default(CharSequence charSequence, String str, int startIndex, boolean ignoreCase, int mask, Object obj) {
      return StringsKt__StringsKt.indexOf$default(charSequence, str, startIndex, ignoreCase, mask, obj);
   }

   /**
    * True for an empty sequence or one holding only whitespace.
    */
   public static boolean isBlank(CharSequence charSequence) {
      return StringsKt__StringsKt.isBlank(charSequence);
   }

   /**
    * Removes the smallest indent shared by all non-blank lines and drops a blank first and last
    * line.
    */
   public static String trimIndent(String str) {
      return StringsKt__IndentKt.trimIndent(str);
   }

   public static int lastIndexOf$default(CharSequence charSequence, char c, int startIndex, boolean ignoreCase, int mask, Object obj) {
      return StringsKt__StringsKt.lastIndexOf$default(charSequence, c, startIndex, ignoreCase, mask, obj);
   }

   public static String trimMargin$default(String str, String marginPrefix, int mask, Object obj) {
      return StringsKt__IndentKt.trimMargin$default(str, marginPrefix, mask, obj);
   }

   public static int lastIndexOf$default(CharSequence charSequence, String str, int startIndex, boolean ignoreCase, int mask, Object obj) {
      return StringsKt__StringsKt.lastIndexOf$default(charSequence, str, startIndex, ignoreCase, mask, obj);
   }

   /**
    * The OrNull conversions return null instead of throwing when str is not a valid number.
    */
   public static BigDecimal toBigDecimalOrNull(String str) {
      return StringsKt__StringNumberConversionsJVMKt.toBigDecimalOrNull(str);
   }

   public static Double toDoubleOrNull(String str) {
      return StringsKt__StringNumberConversionsJVMKt.toDoubleOrNull(str);
   }

   /**
    * Overflow also gives null: "2147483648" is beyond Int range and yields null.
    */
   public static Integer toIntOrNull(String str) {
      return StringsKt__StringNumberConversionsKt.toIntOrNull(str);
   }

   public static Long toLongOrNull(String str) {
      return StringsKt__StringNumberConversionsKt.toLongOrNull(str);
   }

   /**
    * padStart("7", 3, '0') gives "007"; a string already that long is returned unchanged, and a
    * negative length throws.
    */
   public static String padStart(String str, int length, char padChar) {
      return StringsKt__StringsKt.padStart(str, length, padChar);
   }

   public static int compareTo(String str, String other, boolean ignoreCase) {
      return StringsKt__StringsJVMKt.compareTo(str, other, ignoreCase);
   }

   public static String concatToString(char[] cArr) {
      return StringsKt__StringsJVMKt.concatToString(cArr);
   }

   /**
    * Copies chars from startIndex up to, but not including, endIndex.
    */
   public static String concatToString(char[] cArr, int startIndex, int endIndex) {
      return StringsKt__StringsJVMKt.concatToString(cArr, startIndex, endIndex);
   }

   /**
    * Returns str unchanged when it does not start with prefix.
    */
   public static String removePrefix(String str, CharSequence prefix) {
      return StringsKt__StringsKt.removePrefix(str, prefix);
   }

   /**
    * Decodes UTF-8; with throwOnInvalidSequence set, malformed input throws
    * CharacterCodingException instead of being replaced.
    */
   public static String decodeToString$default(byte[] bArr, int startIndex, int endIndex, boolean throwOnInvalidSequence, int mask, Object obj) throws CharacterCodingException {
      return StringsKt__StringsJVMKt.decodeToString$default(bArr, startIndex, endIndex, throwOnInvalidSequence, mask, obj);
   }

   public static String removeSuffix(String str, CharSequence suffix) {
      return StringsKt__StringsKt.removeSuffix(str, suffix);
   }

   public static byte[] encodeToByteArray(String str) {
      return StringsKt__StringsJVMKt.encodeToByteArray(str);
   }

   public static boolean endsWith$default(String str, String suffix, boolean ignoreCase, int mask, Object obj) {
      return StringsKt__StringsJVMKt.endsWith$default(str, suffix, ignoreCase, mask, obj);
   }

   /**
    * Two nulls count as equal; with ignoreCase set, letters are compared without regard to case.
    */
   public static boolean equals(String str, String other, boolean ignoreCase) {
      return StringsKt__StringsJVMKt.equals(str, other, ignoreCase);
   }

   public static boolean equals$default(String str, String other, boolean ignoreCase, int mask, Object obj) {
      return StringsKt__StringsJVMKt.equals$default(str, other, ignoreCase, mask, obj);
   }

   public static Comparator getCASE_INSENSITIVE_ORDER(StringCompanionObject stringCompanionObject) {
      return StringsKt__StringsJVMKt.getCASE_INSENSITIVE_ORDER(stringCompanionObject);
   }

   public static List split$default(CharSequence charSequence, char[] delimiters, boolean ignoreCase, int limit, int mask, Object obj) {
      return StringsKt__StringsKt.split$default(charSequence, delimiters, ignoreCase, limit, mask, obj);
   }
}
