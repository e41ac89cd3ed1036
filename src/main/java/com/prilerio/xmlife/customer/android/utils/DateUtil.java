/*
 * Static helpers that format timestamps and classify them against the current day or week. Day
 * checks compare "yyyy-MM-dd" strings in the default time zone. Week checks pair WEEK_OF_YEAR with
 * a derived week-based year. getChatTimeStatus combines both into a chat time category. isToday,
 * isTomorrow, isYesterday and isDayBeforeYesterday read the device clock, while isTodayDelivered
 * and getChatTimeStatus read ServerClock.
 */
package com.prilerio.xmlife.customer.android.utils;

import android.annotation.SuppressLint;

import com.prilerio.generic.rpc.ServerClock;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

@SuppressLint("SimpleDateFormat")
public class DateUtil {

    /**
     * Shared by the two friend-manager methods for parsing and formatting "yyyy.MM.dd HH:mm".
     */
    public static final SimpleDateFormat dateTimeFormat =
            new SimpleDateFormat("yyyy.MM.dd HH:mm");

    /**
     * 得到1个小时的片段的时间字符串，例如12:01-13:01
     * @param millisecond 时间
     * @return 模板为HH:mm-HH:mm的字符串
     */
    public static String getOneHourTimeSlot(long millisecond) {
        String afterStr = getFormatDateTime(new Date(millisecond), "HH:mm");
        String preStr = getFormatDateTime(new Date(millisecond - 3600L * 1000L), "HH:mm");
        return new StringBuffer(preStr).append("-").append(afterStr).toString();
    }

    /**
     * 得到当前时毫秒
     * @return 模板为HHmmssSSS的字符串
     */
    public static String getMillisecond() {
        // Only the time of day, down to milliseconds, is returned, so equal values can come from
        // different days.
        return new SimpleDateFormat("HHmmssSSS").format(new Date());
    }


    /**
     *  是否是今天的消息
     */
    public static boolean isToday(long againstTimeMills) {
        Calendar c = Calendar.getInstance();
        //过滤今天消息
        c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH));
        Date today = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(today).equals(sdf.format(new Date(againstTimeMills)));
    }

    /**
     * 对比时间减去1秒后是否在今天
     * @param comparedMillis 对比时间
     * @return true为同一天
     */
    public static boolean isTodayDelivered(long comparedMillis) {
    	// Subtracting one second makes exactly midnight count as the day before: a timestamp of
    	// 00:00:00.500 tomorrow becomes 23:59:59.500 today and returns true.
    	long current = ServerClock.currentTimeMillis();
    	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    	String currentFor = sdf.format(new Date(current));
    	String comparedFor = sdf.format(new Date(comparedMillis - 1000L));
    	return currentFor.equals(comparedFor);
    }

    /**
     * 是否是明天的消息
     */
    public static boolean isTomorrow(long againstTimeMills){
        Calendar c = Calendar.getInstance();
        // 进入当天查找，所以明天的天数应为当天天数加1,否则会出现隔月查询出错。
        c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) + 1);
        Date today = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(today).equals(sdf.format(new Date(againstTimeMills)));
    }

    /**
     *  是否是昨天的消息
     */
    public static boolean isYesterday(long againstTimeMills) {
        Calendar c = Calendar.getInstance();
        // 进入当天查找，所以昨天的天数应为当天天数减1,否则会出现隔月查询出错。
        c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) - 1);
        Date yestoday = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(yestoday).equals(sdf.format(new Date(againstTimeMills)));
    }

    /**
     * 是否是前天的消息
     */
    public static boolean isDayBeforeYesterday(long againstTimeMills){
        Calendar c = Calendar.getInstance();
        // 进入当天查找，所以前天的天数应为当天天数减2,否则会出现隔月查询出错。
        c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) - 2);
        Date dayBeforYestoday = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(dayBeforYestoday).equals(sdf.format(new Date(againstTimeMills)));
    }

    /**
     * 获取模板格式化的DateTime字符串
     */
    public static String getFormatDateTime(Date date, String strFormat) {
        return new SimpleDateFormat(strFormat).format(date);
    }

    /**
     * 判断是否是同一周
     */
    public static boolean isTheSameWeek(long againstTimeMills, long sourceTimeMills) {
        int aClockWeek =  getWeekOfYear(againstTimeMills);
        int sourceClockWeek = getWeekOfYear(sourceTimeMills);
        // The week number alone would match the same week of different years, so the week-based
        // years must match too.
        return aClockWeek == sourceClockWeek
                && getWeekBasedYear(againstTimeMills, aClockWeek)
                == getWeekBasedYear(sourceTimeMills, sourceClockWeek);
    }

    private static int getWeekBasedYear(long timeMills, int weekOfYear) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeMills);
        int year = c.get(Calendar.YEAR);
        // A late-December date that falls in week 1 belongs to the next year. An early-January
        // date in week 52 or 53 belongs to the previous year.
        if (weekOfYear == 1 && c.get(Calendar.MONTH) == Calendar.DECEMBER) {
            return year + 1;
        }
        if (weekOfYear >= 52 && c.get(Calendar.MONTH) == Calendar.JANUARY) {
            return year - 1;
        }
        return year;
    }

    /**
     * 获取长整型的日期是哪周
     */
    public static int getWeekOfYear(long timeMillis) {
        Date date = new Date(timeMillis);
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTime(date);
        // Only year, month and day are copied, so the time of day cannot affect the result. The
        // week numbering follows GregorianCalendar's default-locale rules for first day of week
        // and minimal days.
        Calendar calendar = new GregorianCalendar();
        calendar.clear();
        calendar.set(dateCalendar.get(Calendar.YEAR), dateCalendar.get(Calendar.MONTH),
                dateCalendar.get(Calendar.DAY_OF_MONTH));
        return calendar.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * 获取字符串的日期是哪周 <br>
     * 两个日期在同一个星期时返回的值相等。
     */
    public static int getWeekOfYear(String year, String month, String day) {
        Calendar calendar = new GregorianCalendar();
        calendar.clear();
        // The month argument is 1-based and is converted to Calendar's 0-based month. Non-numeric
        // strings throw NumberFormatException.
        calendar.set(Integer.valueOf(year).intValue(), Integer.valueOf(month)
                .intValue() - 1, Integer.valueOf(day).intValue());
        return calendar.get(Calendar.WEEK_OF_YEAR);
    }

    public static Date getDateFromFriendManageTimeString(String time) throws ParseException {
        // Throws ParseException when the start of the string does not fit the "yyyy.MM.dd HH:mm"
        // pattern.
        return dateTimeFormat.parse(time);

    }
    public static String getFormatTimeStringForFriendManager(Date date) {
            // A null date formats the current device time instead.
            return date == null ? dateTimeFormat.format(new Date()) : dateTimeFormat.format(date);
    }

    public static DateUtil$ChatTimeType getChatTimeStatus(long targetTime){
        // 根据日 判断是否是"今天" "昨天"
        if (isToday(targetTime)) { // 今天
            return DateUtil$ChatTimeType.TODAY;
        } else {
            // 判断是否是当前这周
            long currentTimeStamp = ServerClock.currentTimeMillis();
            // Yesterday counts as YESTERDAY only when it falls in the same week as the server's
            // now; if today starts a new week, yesterday returns DEFAULT.
            if (isTheSameWeek(targetTime, currentTimeStamp)) {
                if (isYesterday(targetTime)) { // 昨天
                    return DateUtil$ChatTimeType.YESTERDAY;
                } else { // 某个星期
                    return DateUtil$ChatTimeType.WEEK;
                }
            } else { // 否则显示日期
                return DateUtil$ChatTimeType.DEFAULT;
            }
        }
    }
}
