/*
 * Parses and formats the app's time strings. parse turns an epoch-millisecond or dash-separated
 * date string into a Date, and the private millis maps that to milliseconds, with 0 for anything
 * unreadable. Most other methods go through millis, so there an unreadable time behaves as the
 * epoch instead of throwing.
 */
package com.zhy.user.framework.utils;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Longest first; one-digit months, days and hours parse as well.
     */
    private static final String[] PATTERNS = {"yyyy-M-d H:m:s", "yyyy-M-d H:m", "yyyy-M-d"};

    /**
     * Reads "yyyy-MM-dd[ HH:mm[:ss]]" or epoch milliseconds; null when it is neither.
     */
    public static Date parse(String time) {
        if (time == null || time.trim().isEmpty()) {
            return null;
        }
        time = time.trim();
        // Ten digits are read as seconds and scaled, so "1500000000" becomes 1500000000000 ms; 11
        // to 13 digits are taken as milliseconds.
        if (time.matches("\\d{10,13}")) {
            long value = Long.parseLong(time);
            return new Date(time.length() == 10 ? value * 1000 : value);
        }
        for (String pattern : PATTERNS) {
            try {
                // parse(String) need not consume the whole text, so trying the longest pattern
                // first keeps a trailing time that a shorter pattern would drop. A fresh
                // SimpleDateFormat on each call avoids sharing one across threads, which that
                // class does not support.
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private static long millis(String time) {
        Date date = parse(time);
        return date == null ? 0 : date.getTime();
    }

    public static String getCurrTime(Context context) {
        return DateUtils.formatDateTime(context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME);
    }

    public static String getCurrentDateTimeyyyyMMddHHmmss() {
        return dateToString(new Date(), "yyyyMMddHHmmss");
    }

    /**
     * {year, month 1-12, day, hour, minute} of now.
     */
    public static int[] getCurrDate() {
        Calendar c = Calendar.getInstance();
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)};
    }

    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static Date stringToDate(String time, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
    }

    public static String getOnlyDateFromMilliseconds(long millis) {
        return dateToString(new Date(millis), "yyyy-MM-dd");
    }

    public static long getMillisecondsFromString(String time) {
        return millis(time);
    }

    /**
     * 1 when a is later than b, -1 when earlier, 0 when equal.
     */
    public static int compareDate(String a, String b) {
        return Long.signum(millis(a) - millis(b));
    }

    /**
     * 1 when the time is in the future, -1 when past, 0 for this very minute.
     */
    public static int compareDate(String time) {
        // Now is cut to the whole minute, so 10:15:42 becomes 10:15:00; a time ending "10:15" then
        // gives 0 and one ending "10:15:30" gives 1.
        long now = System.currentTimeMillis() / 60000 * 60000;
        return Long.signum(millis(time) - now);
    }

    public static int compareDate(SimpleDateFormat format, String a, String b) {
        try {
            return Long.signum(format.parse(a).getTime() - format.parse(b).getTime());
        } catch (ParseException e) {
            // When the given format cannot read a string, the two count as equal.
            return 0;
        }
    }

    /**
     * The day after a "yyyy-MM-dd" date, in the same format.
     */
    public static String getTomoData(String date) {
        Calendar c = Calendar.getInstance();
        // An unreadable date gives millis 0, so the result is the day after the epoch in local
        // time.
        c.setTimeInMillis(millis(date));
        c.add(Calendar.DAY_OF_MONTH, 1);
        return dateToString(c.getTime(), "yyyy-MM-dd");
    }

    /**
     * Milliseconds from now until the time (negative once it has passed).
     */
    public static long remainingTime(String time) {
        return millis(time) - System.currentTimeMillis();
    }

    /**
     * Milliseconds elapsed since the time.
     */
    public static long toLongTime(String time) {
        return System.currentTimeMillis() - millis(time);
    }

    /**
     * A duration as "HH时mm分ss秒".
     */
    public static String getStringFromMillisSeconds(long millis) {
        // Negative durations show as zero. For example, 3725000 ms is 3725 s, which gives
        // "01时02分05秒"; hours above 99 print in full.
        long s = Math.max(0, millis / 1000);
        return String.format(Locale.CHINA, "%02d时%02d分%02d秒", s / 3600, s / 60 % 60, s % 60);
    }

    public static String getStringDateFromHHmmss(long millis) {
        return getStringFromMillisSeconds(millis);
    }

    /**
     * {year, month, day, weekday 0 = Sunday}, e.g. {"2017", "10", "9", "1"}.
     */
    public static String[] parseDate(String time) {
        Calendar c = Calendar.getInstance();
        // An unreadable time gives the epoch's fields instead of an error.
        c.setTimeInMillis(millis(time));
        return new String[]{String.valueOf(c.get(Calendar.YEAR)), String.valueOf(c.get(Calendar.MONTH) + 1),
                String.valueOf(c.get(Calendar.DAY_OF_MONTH)), String.valueOf(c.get(Calendar.DAY_OF_WEEK) - 1)};
    }

    /**
     * "刚刚", "5分钟前", "3小时前", "2天前", then the date.
     */
    public static String getStandardDate(String time) {
        Date date = parse(time);
        if (date == null) {
            // Text that cannot be parsed is shown as it is.
            return time == null ? "" : time;
        }
        long diff = System.currentTimeMillis() - date.getTime();
        // A time in the future gives a negative diff and also falls here.
        if (diff < 60 * 1000L) {
            return "刚刚";
        } else if (diff < 3600 * 1000L) {
            // Whole units are floored, so 150000 ms gives "2分钟前".
            return diff / 60000 + "分钟前";
        } else if (diff < 24 * 3600 * 1000L) {
            return diff / 3600000 + "小时前";
        } else if (diff < 7 * 24 * 3600 * 1000L) {
            return diff / (24 * 3600000L) + "天前";
        }
        return dateToString(date, "yyyy-MM-dd");
    }
}
