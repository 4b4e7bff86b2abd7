/*
 * Converts between date-time strings, epoch values and display text, and compares formatted times.
 * Each parser builds a new SimpleDateFormat per call and returns 0 when parsing fails, and most
 * also return 0 for blank input. The formatters treat a 10-digit long as epoch seconds and return
 * an empty string for 0. Comparisons reduce both times to digit strings of fixed width, such as
 * yyyyMMddHHmm, and compare them lexicographically, which matches chronological order only when
 * both strings have the same width. Most methods are static; only toIntHMS needs the singleton
 * instance.
 */
package com.example.commonlib.tools.common;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {

    /**
     * Holder is loaded on the first call, so JVM class initialization creates the instance lazily
     * and once.
     */
    public static TimeUtil getInstance() {
        return Holder.instance;
    }

    static class Holder {
        public static final TimeUtil instance = new TimeUtil();
    }

    /**
     * Reads an HHmmss string as a duration since midnight. For example, 013005 gives 3600 + 1800 +
     * 5 = 5405.
     */
    public static int HMSToSecond(String HMStr) {
        if (HMStr == null || HMStr.trim().equals("")) {
            return 0;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("HHmmss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // Parsed in UTC against 1970-01-01, so "000000" gives 0.
            return (int) (sdf.parse(HMStr).getTime() / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int YMDToSecond(String YMDStr) {
        if (YMDStr == null || YMDStr.trim().equals("")) {
            return 0;
        }
        // Uses the default time zone, so the result is the epoch seconds of local midnight on that
        // day, cast to int.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        try {
            return (int) (sdf.parse(YMDStr).getTime() / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static long YMDHMSToSecond(String YMDStr) {
        if (YMDStr == null || YMDStr.trim().equals("")) {
            return 0;
        }
        // Returns epoch milliseconds, not seconds, in the default time zone, or 0 for blank or
        // unparsable input.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return sdf.parse(YMDStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static long YMDHMSToSecondTime(String YMDStr) {
        // Uses the same pattern as YMDHMSToSecond, so results match it for the same string.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Returns epoch milliseconds, or 0 when parsing fails.
            return sdf.parse(YMDStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String toYMD(long time) {
        if (time == 0) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        // A 10-digit value is taken as seconds and scaled to milliseconds: 1000000000 becomes
        // 1000000000000, while a 13-digit value passes through unchanged.
        if (("" + time).length() == 10) {
            time = time * 1000;
        }
        c.setTimeInMillis(time);
        Date date = c.getTime();
        SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日");
        return sf.format(date);
    }

    public static String toY_M_DHM(long time) {
        if (time == 0) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        if (("" + time).length() == 10) {
            time = time * 1000;
        }
        c.setTimeInMillis(time);
        Date date = c.getTime();
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sf.format(date);
    }

    public static String toY_M_DHMS(long time) {
        if (time == 0) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        if (("" + time).length() == 10) {
            time = time * 1000;
        }
        c.setTimeInMillis(time);
        Date date = c.getTime();
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sf.format(date);
    }


    public static String toMD(long time) {
        if (time == 0) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        if (("" + time).length() == 10) {
            time = time * 1000;
        }
        c.setTimeInMillis(time);
        Date date = c.getTime();
        SimpleDateFormat sf = new SimpleDateFormat("MM月dd日");
        return sf.format(date);
    }

    public static String toHMS(long time) {
        if (time == 0) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        if (("" + time).length() == 10) {
            time = time * 1000;
        }
        c.setTimeInMillis(time);
        Date date = c.getTime();
        SimpleDateFormat sf = new SimpleDateFormat("HH:mm:ss");
        return sf.format(date);
    }

    public static String toDH(long second) {
        // Splits a count of seconds for display. Above one day only days and hours are shown, so
        // 90061 gives 1天1小时, while 3725 gives 1小时2分钟5秒.
        long day = second / 60 / 60 / 24;
        long hour = second / 60 / 60 % 24;
        long minute = second / 60 % 60;
        long day_second = second % 60;

        if (day > 0) {
            return day + "天" + hour + "小时";
        }
        if (hour > 0) {
            return hour + "小时" + minute + "分钟" + day_second + "秒";
        }
        if (minute > 0) {
            return minute + "分钟" + day_second + "秒";
        }
        return day_second + "秒";
    }

    public interface ToIntHMS {
        void toIntHMS(int h, int m, int s);
    }

    private ToIntHMS toIntHMS;

    public void toIntHMS(int second, ToIntHMS toIntHMS) {
        // Hours wrap at 24 and whole days are dropped, so 90061 gives (1, 1, 1). The callback runs
        // synchronously before the method returns, and the listener is also kept in the field.
        this.toIntHMS = toIntHMS;
        int h = second / 60 / 60 % 24;
        int m = second / 60 % 60;
        int s = second % 60;
        toIntHMS.toIntHMS(h, m, s);
    }

    public static String toMS(long time) {
        if (time == 0) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        if (("" + time).length() == 10) {
            time = time * 1000;
        }
        c.setTimeInMillis(time);
        Date date = c.getTime();
        // Formats only the minute and second fields of that instant in the default time zone, so
        // any hours are lost.
        SimpleDateFormat sf = new SimpleDateFormat("mm:ss");
        return sf.format(date);
    }

    public static String getCurrentYMD() {
        // The locale is fixed, but the time zone is still the device default, as in the other
        // getCurrent methods.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date = new Date();
        return dateFormat.format(date);
    }

    public static String getYMD() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        Date date = new Date();
        return dateFormat.format(date);
    }

    public static String getCurrentYMDHM() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date date = new Date();
        return dateFormat.format(date);
    }

    public static String getCurrentYMDHMS() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date date = new Date();
        return dateFormat.format(date);
    }

    public static String getCurrentHM() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
        Date date = new Date();
        return dateFormat.format(date);
    }

    public static String getCurrentTimeStr(String time) {
        // Keeps only the digits of a "yyyy-MM-dd HH:mm" string, giving the 12 characters
        // yyyyMMddHHmm. The input must have at least 16 characters or substring throws.
        return time.substring(0, 4) + time.substring(5, 7) + time.substring(8, 10) + time.substring(11, 13) + time.substring(14, 16);
    }

    public static String getHm(String time) {
        // Turns HH:mm into HHmm, so 09:05 becomes 0905.
        return time.substring(0, 2) + time.substring(3, 5);
    }

    public static String getCurrentTimeSplit(String time) {
        // Adds the character at index 17, the first digit of the seconds, so the result has 13
        // characters and counts seconds in tens.
        return time.substring(0, 4) + time.substring(5, 7) + time.substring(8, 10) + time.substring(11, 13) + time.substring(14, 16) + time.substring(17, 18);
    }

    public static String getHmTimeSplit(String time) {
        String str = "";
        // Input of 11 characters or fewer gives an empty string.
        if (time.length() > 11) {
            str = time.substring(11, 13) + time.substring(14, 16);
        }
        return str;
    }

    public static String getYMTimeSplit(String time) {
        String str = "";
        if (time.length() > 11) {
            // Takes the date part as yyyyMMdd from a "yyyy-MM-dd ..." string.
            str = time.substring(0, 4) + time.substring(5, 7) + time.substring(8, 10);
        }
        return str;
    }
  public static boolean getIsPassCurrentDate(String time) {

        String currentTime = getCurrentTimeStr(getCurrentYMDHM());
        String ymTimeSplit = getCurrentTimeStr(time);
        // Returns true when now is at or after the given minute; digit strings of equal width
        // compare like numbers.
        return currentTime.compareTo(ymTimeSplit) >= 0;
    }
    public static boolean getIsPassCurrentTime(String time, String dayTimer) {

        String currentTime = getCurrentTimeStr(time);
        // dayTimer is compared unchanged, so it must already be a 12-digit yyyyMMddHHmm string.
        String ymTimeSplit = dayTimer;
        return currentTime.compareTo(ymTimeSplit) >= 0;
    }


    public static boolean getIsDayTime(String time) {
        String hmTimeSplit = getYMD();
        String ymTimeSplit = getYMTimeSplit(time);
        // The comparison is strict: a time on today's date gives false, and only earlier dates
        // give true.
        return hmTimeSplit.compareTo(ymTimeSplit) > 0;
    }

    public static boolean getIsPassCurrentTime(String time) {

        String nowTime = getHm(getCurrentHM());
        String limitTime = time;
        // time must be a 4-digit HHmm string. At 09:30, a limit of 0900 gives true and 1000 gives
        // false.
        return nowTime.compareTo(limitTime) >= 0;
    }

    public static boolean getIsPassFour(String time) {
        String limitTime = "1600";
        // Expects zero-padded HHmm: 1630 gives true and 0959 gives false.
        return limitTime.compareTo(time) <= 0;
    }

    public static boolean getIsPassCurrentSecond(String time) {
        String currentTime = getCurrentTimeSplit(getCurrentYMDHMS());
        String ymTimeSplit = getCurrentTimeSplit(time);
        // Both sides go through getCurrentTimeSplit, so the comparison resolves to tens of
        // seconds.
        return currentTime.compareTo(ymTimeSplit) >= 0;
    }

    public static int getCurrentSecond(long recLen) {
        long temp = recLen / 1000;
        // Turns milliseconds into the seconds field within a minute, so 125000 gives 5.
        return (int) (temp % 60);
    }

    public static float getLimitSecond(long mSecond) {
        BigDecimal b = new BigDecimal(mSecond);
        // Divides by 3 to two decimal places with rounding mode 4, which is half-up. For example,
        // 10 gives 3.33 and 5 gives 1.67.
        return b.divide(new BigDecimal(3), 2, 4).floatValue();
    }

    public static Date formatSting(String str, String ft) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat(ft);
        // A ParseException is not caught here and reaches the caller.
        return format.parse(str);
    }

    /**
     * 按指定的格式格式化时间
     *
     * @param date
     * @param ft
     * @return
     */
    public static String formatDate(Date date, String ft) {
        SimpleDateFormat format = new SimpleDateFormat(ft);
        return format.format(date);
    }

    /**
     * 与当前日期相加多少天
     *
     * @param days
     * @return
     */
    public static Date plusDay(int days) {
        Calendar c = Calendar.getInstance();
        // Counts from the current local date and time; a negative days value moves back.
        c.add(Calendar.DATE, days);
        return c.getTime();

    }
}
