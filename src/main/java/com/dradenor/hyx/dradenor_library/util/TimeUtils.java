/*
 * Static date helpers built on Calendar and SimpleDateFormat with Locale.CHINA: formatting,
 * offsetting from today, parsing, and turning seconds into clock-style durations. The public range
 * getters all delegate to three private builders. Each builder returns a two-element array of
 * begin and end dates in the pattern the getter fixes. Weeks start on Monday whatever the device's
 * locale says the first weekday is.
 */
package com.dradenor.hyx.dradenor_library.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期工具：格式化、相对日期、本周/本月/本季度等起止日期（周一为一周的第一天）
 */
public class TimeUtils {

    public static String getDateFormat(Date date, String pattern) {
        // Creates a new formatter on every call because SimpleDateFormat is not thread-safe.
        // Formatting uses the device's default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 距今天 dayOffset 天的日期，负数为之前
     */
    public static String getSpecifiedDayTime(int dayOffset, String pattern) {
        Calendar calendar = Calendar.getInstance();
        // Calendar rolls across month and year ends: dayOffset -1 on the 1st gives the last day of
        // the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
        return getDateFormat(calendar.getTime(), pattern);
    }

    /**
     * 秒数转时长文本，如 5400 按 HH:mm:ss 为 01:30:00
     */
    public static String calculateDuration(long seconds, SimpleDateFormat format) {
        // Formatting in GMT places the date at the epoch plus the duration, so the clock fields
        // read as elapsed time; for example, 90 seconds with HH:mm:ss gives 00:01:30. The caller's
        // format object stays set to GMT afterwards. HH only covers 0–23, so durations of 24 hours
        // or more wrap around.
        format.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return format.format(new Date(seconds * 1000));
    }

    /**
     * 解析失败时返回当前时间
     */
    public static Calendar getCalendarFromTimeString(String time, String pattern) {
        Calendar calendar = Calendar.getInstance();
        try {
            // A null time makes parse throw NullPointerException, which is caught like a parse
            // error and leaves the calendar at the current time.
            calendar.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(time));
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /**
     * "周一"…"周日"（或"周天"）转 1…7，无法识别为 0
     */
    public static int weekStringToIndex(String week) {
        String[] days = {"一", "二", "三", "四", "五", "六", "日"};
        for (int i = 0; i < days.length; i++) {
            // Only the last character decides, so '周三' and '星期三' both give 3.
            if (week.endsWith(days[i])) return i + 1;
        }
        // '周天' gives 7, and anything else, such as '周八', gives 0. A null argument throws.
        return week.endsWith("天") ? 7 : 0;
    }

    public static String[] getTheWeek() {
        return week(0, "yyyy-MM-dd");
    }

    public static String[] getTheLastWeek() {
        return week(-1, "yyyy-MM-dd");
    }

    public static String[] getTheMonth() {
        return month(0, "yyyy-MM-dd");
    }

    public static String[] getTheLastMonth() {
        return month(-1, "yyyy-MM-dd");
    }

    public static String[] getTheWeek2() {
        return week(0, "yyyy-MM-dd");
    }

    public static String[] getTheMonth2() {
        return month(0, "yyyy-MM-dd");
    }

    public static String[] getTheSeason2() {
        return season("yyyy-MM-dd");
    }

    public static String[] getTheWeek3() {
        return week(0, "MM-dd");
    }

    public static String[] getTheMonth3() {
        return month(0, "MM-dd");
    }

    public static String[] getTheSeason3() {
        return season("MM-dd");
    }

    // 周一至周日，offset 为相对本周的周数
    private static String[] week(int offset, String pattern) {
        Calendar c = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Adding 5 and taking mod 7 maps
        // Monday (2) to 0 and Sunday (1) to 6. On a Wednesday (4) the result is 2, so the calendar
        // moves back 2 days to Monday.
        int dayOfWeek = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7; // 周一为 0
        // An offset of -1 goes back a further 7 days, to the previous week's Monday.
        c.add(Calendar.DAY_OF_MONTH, offset * 7 - dayOfWeek);
        String begin = getDateFormat(c.getTime(), pattern);
        // Sunday is six days after that Monday.
        c.add(Calendar.DAY_OF_MONTH, 6);
        return new String[]{begin, getDateFormat(c.getTime(), pattern)};
    }

    // 月初至月末，offset 为相对本月的月数
    private static String[] month(int offset, String pattern) {
        Calendar c = Calendar.getInstance();
        // Moving to the 1st before shifting months keeps the shift exact, because day 1 exists in
        // every month; starting from the 31st, a month shift would be clamped to that month's last
        // day.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, offset);
        String begin = getDateFormat(c.getTime(), pattern);
        // getActualMaximum gives 28–31 depending on the shifted month and year.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new String[]{begin, getDateFormat(c.getTime(), pattern)};
    }

    // 本季度第一天至最后一天
    private static String[] season(String pattern) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        // MONTH is zero-based, and month / 3 * 3 gives 0, 3, 6 or 9; for example, August (7) maps
        // to 6, which is July.
        c.set(Calendar.MONTH, c.get(Calendar.MONTH) / 3 * 3);
        String begin = getDateFormat(c.getTime(), pattern);
        // Two months later is the quarter's last month, and its actual last day ends the range.
        c.add(Calendar.MONTH, 2);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new String[]{begin, getDateFormat(c.getTime(), pattern)};
    }
}
