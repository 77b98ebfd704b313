/*
 * Holds one immutable calendar cell: a year, a 1-based month, a day and a flag for which month the
 * cell belongs to.
 */
package com.dradenor.hyx.components.calendar;

import java.util.Locale;

/**
 * 日历的一格：monthFlag -1 为上月、0 为本月、1 为下月（补齐首尾两周的日期）
 */
public class CalendarBean {
    private int year;
    private int month;// 1-12
    private int day;
    private int monthFlag;

    public CalendarBean(int year, int month, int day, int monthFlag) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.monthFlag = monthFlag;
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

    public int getMonthFlag() {
        return monthFlag;
    }

    /**
     * yyyy-MM-dd，如 2024-03-05
     */
    public String getDate() {
        // A fixed locale keeps the digits ASCII on any device, and zero-padding renders year 987,
        // month 1, day 9 as 0987-01-09.
        return String.format(Locale.CHINA, "%04d-%02d-%02d", year, month, day);
    }
}
