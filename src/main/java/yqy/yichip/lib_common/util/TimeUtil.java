/*
 * Formats the current time, or a given epoch-millisecond value, with fixed SimpleDateFormat
 * patterns, and turns the gap between two date-time strings into compact duration text. Each
 * method builds its own formatter, so no formatter is shared between calls, and every formatter
 * uses the default time zone.
 */
package yqy.yichip.lib_common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间戳转换工具类
 */
public class TimeUtil {
    /**
     * 获取当前时间并转化为格式化时间，无年份
     *
     * @return String
     */
    public static String curTimeToFormatNoYear() {
        long currentTimeMillis = System.currentTimeMillis();
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        return dateFormat.format(new Date(currentTimeMillis));
    }

    /**
     * 获取当前时间戳并转化为格式化时间，无年份，带毫秒
     *
     * @return String
     */
    public static String curTimeToFormatNoYearMills() {
        long currentTimeMillis = System.currentTimeMillis();
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss.SSS");
        return dateFormat.format(new Date(currentTimeMillis));
    }

    /**
     * @param timeMillis 时间戳
     * @return String
     */
    public static String timeToFormatNoYear(long timeMillis) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        return dateFormat.format(new Date(timeMillis));
    }

    /**
     * @param smStr 开始时长
     * @param emStr 结束时长
     * @return 结果
     */
    public static String longTimeToDay(String smStr, String emStr) {
        // Both inputs must match this pattern; if either fails to parse, the method prints the
        // exception and returns an empty string.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = null;
        Date end = null;
        try {
            now = format.parse(smStr);//开始时间
            end = format.parse(emStr);//结束时间
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        Long longSmStr = now.getTime();
        Long longEmStr = end.getTime();

        Long subtract = longEmStr - longSmStr;

        Integer i1000 = 1000;
        Integer i60 = 60;
        Integer unit1 = i1000;
        Integer unit2 = i60 * i1000;
        Integer unit3 = i60 * i60 * i1000;
        Integer unit4 = 24 * i60 * i60 * i1000;

        // Each unit takes what is left after the larger units: a 90,061,000 ms gap gives 1 day, 1
        // h, 1 m, 1 s and 0 ms, printed as 1Day1h1m1s.
        Long day = subtract / unit4;
        Long hour = (subtract - day * unit4) / unit3;
        Long minute = (subtract - day * unit4 - hour * unit3) / unit2;
        Long second = (subtract - day * unit4 - hour * unit3 - minute * unit2) / unit1;
        Long ms = subtract - day * unit4 - hour * unit3 - minute * unit2 - second * unit1;

        StringBuffer resStr = new StringBuffer();
        // Zero parts are left out, so equal times give an empty string; when end is before start,
        // no part is positive and the result is also empty.
        if (day > 0) {
            resStr.append(day + "Day");
        }
        if (hour > 0) {
            resStr.append(hour + "h");
        }
        if (minute > 0) {
            resStr.append(minute + "m");
        }
        if (second > 0) {
            resStr.append(second + "s");
        }
        if (ms > 0) {
            resStr.append(ms + "ms");
        }
        return resStr.toString();
    }

    /**
     * @return 获取当前时间
     */
    public static String getCurTimeWithYear() {
        long currentTimeMillis = System.currentTimeMillis();
        // Fourteen digits from year through second, with no separators.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        return dateFormat.format(new Date(currentTimeMillis));
    }

    /**
     * Uses the same pattern that longTimeToDay parses, so its output can be passed back as either
     * argument.
     */
    public static String getCurTimeWithYearStandard() {
        long currentTimeMillis = System.currentTimeMillis();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(new Date(currentTimeMillis));
    }
}
