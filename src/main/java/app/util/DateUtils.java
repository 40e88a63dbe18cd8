/*
 * Formats, parses and builds dates with Calendar and SimpleDateFormat. The shared date-time and
 * date formats live in ThreadLocals, and the format and parse helpers funnel into formatWithFormat
 * or parseWithFormat, which fall back to the date-time format when given none. Months are 1-based
 * in this API and are converted to and from Calendar's 0-based months. Calendar work uses the
 * default time zone and locale.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Date;

public final class DateUtils {
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String EMPTY_PATTERN = "";
    
    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance.
     */
    public static final ThreadLocal<SimpleDateFormat> DATE_TIME_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat(DATE_TIME_PATTERN);
        }
    };
    
    public static final ThreadLocal<SimpleDateFormat> DATE_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat(DATE_PATTERN);
        }
    };
    
    public static final ThreadLocal<SimpleDateFormat> BLANK_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat(EMPTY_PATTERN);
        }
    };

    /**
     * Throws on every construction, so the class is used only through its static members.
     */
    public DateUtils() {
        throw new RuntimeException(EMPTY_PATTERN);
    }

    /**
     * Builds a new formatter on each call; an invalid pattern throws IllegalArgumentException.
     */
    public static String formatWithPattern(Date date, final String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatWithFormat(date, formatter);
    }

    /**
     * A null formatter falls back to the date-time format, and a null date returns EMPTY_PATTERN
     * instead of throwing.
     */
    public static String formatWithFormat(final Date date, SimpleDateFormat df) {
        if (df == null) {
            df = DATE_TIME_FORMAT.get();
        }
        return date == null ? EMPTY_PATTERN : df.format(date);
    }

    /**
     * Returns null when parsing fails, so callers must check the result.
     */
    public static Date parseWithFormat(final String src, SimpleDateFormat df) {
        if (df == null) {
            df = DATE_TIME_FORMAT.get();
        }
        try {
            return df.parse(src);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Expects the yyyy-MM-dd HH:mm:ss form and returns null on a mismatch.
     */
    public static Date parseDateTime(final String dateTime) {
        return parseWithFormat(dateTime, DATE_TIME_FORMAT.get());
    }

    public static Date parseDefaultDate(final String date) {
        return parseWithFormat(date, DATE_FORMAT.get());
    }

    public static Date parseDateWithPattern(final String src, final String pattern) {
        SimpleDateFormat df = new SimpleDateFormat(pattern);
        return parseWithFormat(src, df);
    }

    public static String formatDateTimeFromMillis(final long millis) {
        return formatDateTime(new Date(millis));
    }

    public static String formatDateTime(Date date) {
        return formatWithFormat(date, DATE_TIME_FORMAT.get());
    }

    /**
     * Uses the same date-time format as formatDateTime.
     */
    public static String formatDefault(Date date) {
        return formatWithFormat(date, DATE_TIME_FORMAT.get());
    }

    public static String formatDayFromMillis(final long millis) {
        return formatDay(new Date(millis));
    }

    public static String formatDay(Date date) {
        return formatWithFormat(date, DATE_FORMAT.get());
    }

    /**
     * Month is 1-based, so month 3 becomes Calendar index 2; hour, minute and second keep the
     * current time because only the date fields are set, and out-of-range days roll over under
     * Calendar's default lenient mode.
     */
    public static Date buildDate(final int year, final int month, final int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day);
        return calendar.getTime();
    }

    public static Date buildDateTime(final int year, final int month, final int day,
                                     final int hour, final int minute, final int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day, hour, minute, second);
        return calendar.getTime();
    }

    /**
     * Returns {year, 1-based month, day of month}.
     */
    public static int[] toYearMonthDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
    }

    public static int[] toYearMonthDayFromString(String dateStr) {
        return toYearMonthDay(parseDefaultDate(dateStr));
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static String formatBuiltDate(final int year, final int month, final int day) {
        Date date = buildDate(year, month, day);
        return formatDay(date);
    }

    public static String getToday() {
        Calendar c = Calendar.getInstance();
        return formatDay(c.getTime());
    }

    public static String getYesterday() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -1);
        return formatDay(c.getTime());
    }

    public static String getDayBeforeYesterday() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -2);
        return formatDay(c.getTime());
    }

    /**
     * Negative offsets go back in time, so -1 gives the same result as getYesterday.
     */
    public static String getDateOffsetFromToday(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return formatDay(c.getTime());
    }

    public static Date addDays(Date date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    public static String addDaysToDateString(String dateStr, int days) {
        Date date = parseDefaultDate(dateStr);
        return formatDay(addDays(date, days));
    }

    /**
     * A null date starts from now; negative values subtract, and overflow carries, so 90 minutes
     * adds one hour and thirty minutes.
     */
    public static Date addTime(Date date,
                               int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        if (date != null) {
            c.setTime(date);
        }
        c.add(Calendar.HOUR_OF_DAY, hour);
        c.add(Calendar.MINUTE, minute);
        c.add(Calendar.SECOND, second);
        return c.getTime();
    }

    /**
     * Both strings must be in yyyy-[m]m-[d]d form, or valueOf throws IllegalArgumentException.
     * Rounding absorbs daylight-saving shifts: a 23-hour day gives 0.958, which rounds to 1.
     */
    public static long daysBetween(String startDate, String endDate) {
        java.sql.Date from = java.sql.Date.valueOf(startDate);
        java.sql.Date to = java.sql.Date.valueOf(endDate);
        return Math.round((to.getTime() - from.getTime()) / (24 * 60 * 60 * 1000.0));
    }

    /**
     * Parses date in yyyy-[m]m-[d]d form and reformats it with pattern.
     */
    public static String formatSqlDate(final String date, final String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatWithFormat(java.sql.Date.valueOf(date), formatter);
    }

    /** Whether millis falls on today's date (local time). */
    public static boolean isSameDay(long millis) {
        // Both calendars use the default time zone, and year plus day of year identifies the date.
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        Calendar now = Calendar.getInstance();
        return day.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }

    /** A duration as HH:mm:ss (hours may pass 24). */
    public static String millis2HHMMSS(long millis) {
        // Example: 3725000 ms is 3725 s, which gives 01:02:05; a remainder below a full second is
        // dropped.
        long seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
