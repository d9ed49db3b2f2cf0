package com.evnovia.discount_business.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date conversions between the server's compact forms ("yyyyMMdd", "yyyyMMddHHmmSS") and the
 * display forms ("dd/MM/yy", "dd/MM/yyyy"). A conversion that cannot parse its input gives null,
 * unless the method says otherwise.
 */
public class DateHelper {
    public static final String COMPACT_FORMAT = "yyyyMMdd";
    public static final String SHORT_FORMAT = "dd/MM/yy";
    public static final String FULL_FORMAT = "dd/MM/yyyy";
    public static final String DATE_TIME_FORMAT = "dd/MM/yyyy HH:mm";

    private DateHelper() {
    }

    /** Parses date with the pattern; null for a null, empty or unparsable date. */
    public static Date parseDate(String date, String format) {
        if (date == null || date.isEmpty() || format == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(format).parse(date);
        } catch (ParseException | IllegalArgumentException e) {
            return null;
        }
    }

    /** Formats date with the pattern; null for a null date. */
    public static String formatDate(Date date, String format) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(format).format(date);
    }

    /** Reads date in fromFormat and writes it in toFormat, e.g. "20240315" to "15/03/24". */
    public static String convertDate(String date, String fromFormat, String toFormat) {
        return formatDate(parseDate(date, fromFormat), toFormat);
    }

    /** As convertDate, but an unconvertible date gives "". */
    public static String convertDateFormat(String date, String fromFormat, String toFormat) {
        String result = convertDate(date, fromFormat, toFormat);
        return result != null ? result : "";
    }

    /** As convertDateFormat. */
    public static String convertFormat(String date, String fromFormat, String toFormat) {
        return convertDateFormat(date, fromFormat, toFormat);
    }

    /** As convertDate, but an unconvertible date gives the current time in toFormat. */
    public static String convertDateOrNow(String date, String fromFormat, String toFormat) {
        String result = convertDate(date, fromFormat, toFormat);
        return result != null ? result : formatToday(toFormat);
    }

    /** Reads date in the pattern fromFormat and writes it with toFormat; null if unparsable. */
    public static String reformatDate(String date, SimpleDateFormat toFormat, String fromFormat) {
        Date parsed = parseDate(date, fromFormat);
        return parsed != null ? toFormat.format(parsed) : null;
    }

    public static Date parseCompactDate(String date) {
        return parseDate(date, COMPACT_FORMAT);
    }

    public static Calendar calendarFromCompact(String date) {
        Date parsed = parseCompactDate(date);
        if (parsed == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        return calendar;
    }

    /** A calendar at the start of the given day; month counts from 0, as in Calendar. */
    public static Calendar calendarOf(int dayOfMonth, int month, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        return calendar;
    }

    /** "yyyyMMdd" to "dd/MM/yy". */
    public static String compactToShortDate(String date) {
        return convertDate(date, COMPACT_FORMAT, SHORT_FORMAT);
    }

    public static String compactToShortDateAlt(String date) {
        return compactToShortDate(date);
    }

    public static String compactToShortDateYearFirst(String date) {
        return compactToShortDate(date);
    }

    public static String compactToShortDateZ(String date) {
        return compactToShortDate(date);
    }

    /** "yyyyMMdd" to "dd/MM/yyyy". */
    public static String compactToFullDate(String date) {
        return convertDate(date, COMPACT_FORMAT, FULL_FORMAT);
    }

    /** "yyyyMMddHHmmSS" to "dd/MM/yy". */
    public static String compactTimestampToShortDate(String date) {
        return convertDate(date, "yyyyMMddHHmmSS", SHORT_FORMAT);
    }

    /** A server business date, "yyyyMMdd", for display as "dd/MM/yy". */
    public static String formatDisplayDate(String date) {
        return compactToShortDate(date);
    }

    public static String formatShortDate(Date date) {
        return formatDate(date, SHORT_FORMAT);
    }

    public static String formatFullDate(Date date) {
        return formatDate(date, FULL_FORMAT);
    }

    public static String formatDateTime(Date date) {
        return formatDate(date, DATE_TIME_FORMAT);
    }

    public static String formatCalendar(Calendar calendar, String format) {
        return calendar != null ? formatDate(calendar.getTime(), format) : null;
    }

    public static String formatCompact(Calendar calendar) {
        return formatCalendar(calendar, COMPACT_FORMAT);
    }

    /** Month counts from 0, as in Calendar. */
    public static String formatDateOf(int dayOfMonth, int month, int year, String format) {
        return formatCalendar(calendarOf(dayOfMonth, month, year), format);
    }

    public static String formatMillis(long millis, String format) {
        return formatDate(new Date(millis), format);
    }

    /** True when date lies between fromDate and toDate, both ends included; all in format. */
    public static boolean isDateInRange(String date, String fromDate, String toDate, String format) {
        Date value = parseDate(date, format);
        Date from = parseDate(fromDate, format);
        Date to = parseDate(toDate, format);
        if (value == null || from == null || to == null) {
            return false;
        }
        return !value.before(from) && !value.after(to);
    }

    public static Date now() {
        return new Date();
    }

    public static String formatToday(String format) {
        return formatDate(now(), format);
    }

    public static String getCurrentDate(String format) {
        return formatToday(format);
    }

    /** Today as "dd/MM/yy". */
    public static String getCurrentDate() {
        return formatToday(SHORT_FORMAT);
    }

    public static String todayCompact() {
        return formatToday(COMPACT_FORMAT);
    }

    public static String todayShortDate() {
        return formatToday(SHORT_FORMAT);
    }

    public static String todayFullDate() {
        return formatToday(FULL_FORMAT);
    }

    public static String currentTimeHourMinute() {
        return formatToday("HH:mm");
    }

    public static String currentHour() {
        return formatToday("HH");
    }

    public static String currentMinute() {
        return formatToday("mm");
    }

    /** The date that many days, months and years before today, as "yyyyMMdd". */
    public static String offsetDateCompact(int days, int months, int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        calendar.add(Calendar.MONTH, -months);
        calendar.add(Calendar.YEAR, -years);
        return formatCompact(calendar);
    }

    public static String sixtyDaysAgoCompact() {
        return offsetDateCompact(60, 0, 0);
    }

    public static String threeMonthsAgoCompact() {
        return offsetDateCompact(0, 3, 0);
    }

    public static String oneYearAgoCompact() {
        return offsetDateCompact(0, 0, 1);
    }
}
