/*
 * Turns time strings into short labels. Each method parses through the framework DateUtil.parse,
 * which accepts date strings or epoch milliseconds, and returns "" when that parse yields null.
 */
package com.zhy.user.calendar.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Labels for record lists; a missing or unreadable time gives "".
 */
public class DateUtil {

    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static String format(String time, String pattern) {
        Date date = com.zhy.user.framework.utils.DateUtil.parse(time);
        return date == null ? "" : com.zhy.user.framework.utils.DateUtil.dateToString(date, pattern);
    }

    public static String getWeekByDateStr(String time) {
        Date date = com.zhy.user.framework.utils.DateUtil.parse(time);
        if (date == null) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes WEEK from 0.
        return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String formatMMdd(String time) {
        return format(time, "MM-dd");
    }

    public static String formatyyyyMMdd(String time) {
        return format(time, "yyyy-MM-dd");
    }

    public static String getMonth(String time) {
        return format(time, "yyyy年M月");
    }

    /**
     * Unlike the other methods, this one returns an unreadable time unchanged, because
     * getStandardDate returns its input; only null gives "".
     */
    public static CharSequence castFreshTime(String time) {
        return com.zhy.user.framework.utils.DateUtil.getStandardDate(time);
    }
}
