/*
 * One calendar day that callers build from its numbers and later fill with time slots; the date
 * string is derived once, in the constructor.
 */
package com.zhy.user.ui.home.park.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

/**
 * One day of the 30-day share calendar; date is "yyyy-MM-dd", week 0 = Sunday.
 */
public class AddDateBean implements Serializable {
    private int year;
    private int month;
    private int day;
    private int week;
    private boolean isCheck;
    private String date;
    /**
     * Null until setTimeList is called.
     */
    private List<AddTimeBean> timeList;

    public AddDateBean(int year, int month, int day, int week, boolean isCheck) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.week = week;
        this.isCheck = isCheck;
        // Locale.CHINA keeps the digits ASCII, and month and day are zero padded, so month 3 and
        // day 7 give "-03-07"; the month is written as passed, so it must be 1 based to fit the
        // form.
        this.date = String.format(Locale.CHINA, "%d-%02d-%02d", year, month, day);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getWeek() {
        return week;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public String getDate() {
        return date;
    }

    public List<AddTimeBean> getTimeList() {
        return timeList;
    }

    public void setTimeList(List<AddTimeBean> timeList) {
        this.timeList = timeList;
    }
}
