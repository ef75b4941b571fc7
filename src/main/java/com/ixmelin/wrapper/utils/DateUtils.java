/*
 * Converts between epoch-millisecond timestamps, date strings and readable durations, building a
 * new SimpleDateFormat on every call. Formatting and parsing use the device's default time zone,
 * except the getFormatTimeNet methods, which parse in GMT+8 and then format in the default zone.
 * The day-relative checks move a timestamp forward by whole calendar days and ask isToday, which
 * compares yyyy-MM-dd strings. A ParseException is printed and turned into 0 or an empty string
 * instead of being thrown. secToTime and secToTimeLive turn second counts into clock strings,
 * padding each field through unitFormat.
 */
package com.ixmelin.wrapper.utils;

import com.ixmelin.bh.utils.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    public static final String YEAR_MONTH_DAY = "yyyy-MM-dd";
    public static final String YEAR_MONTH_DAY_CN = "yyyy年MM月dd日";

    /**
     * 获取-格式化 当前时间
     */
    public static String getFormatTime(Object longTime) {
        return getFormatTime(YEAR_MONTH_DAY, longTime);
    }

    /**
     * 获取-格式化 当前时间
     */
    public static String getFormatTime(String parsePattern) {
        return getFormatTime(parsePattern, System.currentTimeMillis());
    }

    /**
     * 获取-格式化 当前时间
     */
    public static String getFormatTime(String parsePattern, Object longTime) {
        // Uses the default locale and time zone, so the same timestamp can print a different day
        // on devices in different zones.
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.applyPattern(parsePattern);
        // longTime goes through String.valueOf and Long.parseLong, so it must be a whole-number
        // value or a digit string. A Double such as 1.5, or null, throws NumberFormatException.
        return dateFormat.format(Long.parseLong(String.valueOf(longTime)));
    }

    public static String date2Strtime(Date date, String parsePattern) {
        if (date == null) {
            return "";
        }
        String strTime = "";
        // Falls back to full date-time when StringUtil.isEmpty reports the pattern as empty. A
        // null date already returned "" above.
        parsePattern = StringUtil.isEmpty(parsePattern) ? "yyyy-MM-dd HH:mm:ss" : parsePattern;
        SimpleDateFormat formatter = new SimpleDateFormat(parsePattern);
        strTime = formatter.format(date);
        return strTime;
    }

    /**
     * 根据指定时间格式获取时间戳
     */
    public static long getLongTime(String parsePattern, String StrTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.applyPattern(parsePattern);
        try {
            // DateFormat.parse may stop before the end of the text, so trailing characters are
            // ignored. A failed parse returns 0, which looks the same as the epoch itself.
            return dateFormat.parse(StrTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 根据指定时间格式获取时间戳
     */
    public static long getLongTimeForTime(String parsePattern, long longTime) {
        parsePattern = parsePattern == null ? "yyyy-MM-dd HH:mm:ss" : parsePattern;
        Date date = new Date(longTime);
        SimpleDateFormat dateFormat = new SimpleDateFormat(parsePattern);
        try {
            // Formatting and then parsing again cuts the timestamp down to the pattern's
            // precision. With "yyyy-MM-dd" the result is local midnight of that day; with the null
            // fallback only the milliseconds are dropped.
            return dateFormat.parse(dateFormat.format(date)).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取-格式化 当前时间
     */
    public static String getFormatTime(String oldParsePattern, String newParsePattern, String StrTime) {
        // The parse and the format both use the device's current default zone, so the wall-clock
        // value keeps its meaning.
        TimeZone mCurrTimeZone = TimeZone.getTimeZone(TimeZone.getDefault().getID());
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.setTimeZone(mCurrTimeZone);

        try {
            dateFormat.applyPattern(oldParsePattern);
            Date date = dateFormat.parse(StrTime);
            // The same formatter is reused and only its pattern changes, so the zone set above
            // also applies to the output.
            dateFormat.applyPattern(newParsePattern);
            return dateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取-格式化 当前网络时间
     */
    public static String getFormatTimeNet(String StrTime) {
        String str = "";
        // The input is read as GMT+8 whatever the device zone is. A null StrTime is not caught as
        // a ParseException.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS", Locale.CHINA);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));

        try {
            Date time = dateFormat.parse(StrTime);
            // The new formatter uses the device zone. For example, 01:00 in GMT+8 is 17:00 of the
            // previous day in UTC, so a UTC device prints the previous date.
            dateFormat = new SimpleDateFormat(YEAR_MONTH_DAY);
            str = dateFormat.format(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 获取-格式化 当前网络时间
     */
    public static String getFormatTimeNet(String StrTime, String parsePattern) {
        // Same flow as the one-argument overload, but the caller may give the input pattern. The
        // output is always yyyy-MM-dd in the device zone.
        parsePattern = StringUtil.isEmpty(parsePattern) ? "yyyy-MM-dd'T'HH:mm:ss.SS" : parsePattern;
        String str = "";
        SimpleDateFormat dateFormat = new SimpleDateFormat(parsePattern, Locale.CHINA);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));

        try {
            Date time = dateFormat.parse(StrTime);
            dateFormat = new SimpleDateFormat(YEAR_MONTH_DAY);
            str = dateFormat.format(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 获取-格式化 当前网络时间
     */
    public static String getFormatTimeNet(String StrTime, String oldparsePattern, String newparsePattern) {
        oldparsePattern = StringUtil.isEmpty(oldparsePattern) ? "yyyy-MM-dd'T'HH:mm:ss.SS" : oldparsePattern;
        // Input is parsed as GMT+8, and the output is formatted in the device zone with the
        // caller's pattern or the full date-time fallback.
        newparsePattern = StringUtil.isEmpty(newparsePattern) ? "yyyy-MM-dd HH:mm:ss" : newparsePattern;
        String str = "";
        SimpleDateFormat dateFormat = new SimpleDateFormat(oldparsePattern, Locale.CHINA);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));

        try {
            Date time = dateFormat.parse(StrTime);
            dateFormat = new SimpleDateFormat(newparsePattern);
            str = dateFormat.format(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 判断是否为今天
     */
    public static boolean isToday(long trueLongTime) {
        //获取今天的 年月日
        String nowDay = DateUtils.getFormatTime(YEAR_MONTH_DAY);
        //传入的时间戳 按 年月日 格式化
        String trueDay = DateUtils.getFormatTime(YEAR_MONTH_DAY, trueLongTime);
        //比较
        return nowDay.equals(trueDay);
    }

    /**
     * 判断是否为昨天
     */
    private static boolean isYestoday(long trueLongTime) {
        // Adding one calendar day keeps the local time of day and rolls over month and year ends.
        // The check is true only for timestamps on the previous calendar day, so today and future
        // times give false.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(trueLongTime);
        //1表示明天、-1表示昨天
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        //时间戳
        long afterDayLong = calendar.getTimeInMillis();
        //是否是今天
        return isToday(afterDayLong);
    }

    /**
     * 判断是否为前天
     */
    public static boolean isDayBeforeYestoday(long trueLongTime) {
        // Same shift as isYestoday but two days, so only timestamps exactly two calendar days back
        // match.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(trueLongTime);
        //1表示明天、-1表示昨天
        calendar.add(Calendar.DAY_OF_YEAR, 2);
        //时间戳
        long afterDayLong = calendar.getTimeInMillis();
        //是否是今天
        return isToday(afterDayLong);
    }

    /**
     * 判断是否为一星期前
     */
    public static boolean isWeekAgo(long trueLongTime) {
        // True only for the single calendar day seven days back, not for anything within the past
        // week.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(trueLongTime);
        //1表示明天、-1表示昨天
        calendar.add(Calendar.DAY_OF_YEAR, 7);
        //时间戳
        long afterDayLong = calendar.getTimeInMillis();
        //是否是今天
        return isToday(afterDayLong);
    }

    /**
     * 判断是否为1个月前
     */
    private static boolean isMonthAgo(long trueLongTime) {
        // Moves forward 30 days rather than one calendar month, so only the day exactly 30 days
        // back matches.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(trueLongTime);
        //1表示明天、-1表示昨天
        calendar.add(Calendar.DAY_OF_YEAR, 30);
        //时间戳
        long afterDayLong = calendar.getTimeInMillis();
        //是否是今天
        return isToday(afterDayLong);
    }

    /**
     * 获取间隔时间戳
     */
    public static String getIntervalTime(long startTime, long endTime) {
        // A reversed range gives "", and equal times also end as "" because every part is zero.
        if (endTime < startTime)//小于 返回空
        {
            return "";
        }

        long diffTime = endTime - startTime;

        // Splits the gap into days, hours, minutes and seconds and drops leftover milliseconds.
        // For example, 90061000 ms is 1 day, 1 hour, 1 minute and 1 second, giving "1天 1小时 1分 1秒".
        long day = diffTime / 1000 / 60 / 60 / 24;
        long hour = (diffTime / 1000 / 60 / 60 - day * 24);

        long minute = (diffTime / 1000 / 60 - day * 24 * 60 - hour * 60);

        long second = (diffTime / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60);

        // Zero parts are left out, so a gap of 3600000 ms prints just "1小时 ".
        return (day == 0 ? "" : day + "天 ") + (hour == 0 ? "" : hour + "小时 ") + (minute == 0 ? "" : minute + "分 ") + (second == 0 ? "" : second + "秒");
    }

    /**
     * 比较当前时间是否超过n天或n天以后
     */
    public static boolean isTheDayAfterDay(long dayTime, long currentTime) {
        Calendar calendarbefor = Calendar.getInstance();
        Calendar calendarAfter = Calendar.getInstance();
        calendarbefor.setTimeInMillis(dayTime);
        calendarAfter.setTimeInMillis(currentTime);

        // Counts calendar days between the two dates, including across years. A positive diff means
        // dayTime falls on a later day than currentTime.
        int diff = calendarbefor.get(Calendar.DAY_OF_YEAR) - calendarAfter.get(Calendar.DAY_OF_YEAR);
        // Runs only when dayTime is in a later year: it adds the length of each year from
        // currentTime's year up to dayTime's. For example, dayTime on day 1 of the next year and
        // currentTime on day 365 of a 365-day year gives 1 − 365 + 365 = 1.
        for (Calendar c = (Calendar) calendarAfter.clone(); c.get(Calendar.YEAR) < calendarbefor.get(Calendar.YEAR); c.add(Calendar.YEAR, 1)) {
            diff += c.getActualMaximum(Calendar.DAY_OF_YEAR);
        }
        // The mirror case, when dayTime is in an earlier year: it subtracts whole year lengths, so
        // diff goes negative.
        for (Calendar c = (Calendar) calendarbefor.clone(); c.get(Calendar.YEAR) < calendarAfter.get(Calendar.YEAR); c.add(Calendar.YEAR, 1)) {
            diff -= c.getActualMaximum(Calendar.DAY_OF_YEAR);
        }

        // Same day or earlier gives false, two or more days later gives true, and exactly one day
        // later depends on the hour.
        if (diff > 1)//超过一天
        {
            return true;
        } else if (diff == 1)//超过一天但没到两天
        {
            // The noon boundary uses dayTime's local hour, not currentTime's.
            return calendarbefor.get(Calendar.HOUR_OF_DAY) >= 12;//相差一天时以中午12点为界
        } else {
            return false;
        }
    }

    /**
     * Zero or less gives "00:00". Under an hour gives "mm:ss" and up to 24 hours gives "hh:mm:ss".
     * Above 24 hours it gives days and hours and drops minutes and seconds. For example, 3661
     * gives "01:01:01", 86400 gives "24:00:00" and 90000 gives "1天1小时".
     */
    public static String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0)
            return "00:00";
        else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                if (hour > 24) {
                    return (hour / 24) + "天" + (hour % 24) + "小时";
                } else {
                    minute = minute % 60;
                    second = time - hour * 3600 - minute * 60;
                    timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
                }
            }
        }
        return timeStr;
    }

    /**
     * Same as secToTime, except zero or less gives "00:00:00" and days appear only from 48 hours.
     * For example, 90000 gives "25:00:00" and 172800 gives "2天0小时".
     */
    public static String secToTimeLive(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0) {
            return "00:00:00";
        } else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                if (hour >= 48) {
                    return (hour / 24) + "天" + (hour % 24) + "小时";
                } else {
                    minute = minute % 60;
                    second = time - hour * 3600 - minute * 60;
                    timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
                }
            }
        }
        return timeStr;
    }

    /**
     * Pads only 0 to 9 to two digits. For example, 5 gives "05", while -3 gives "-3" and 100 gives
     * "100".
     */
    public static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }

}
