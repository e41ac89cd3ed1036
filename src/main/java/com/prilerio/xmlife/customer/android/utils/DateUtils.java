/*
 * Formats and parses dates with SimpleDateFormat patterns and compares calendar days, once against
 * the device clock and once against ServerClock.
 */
package com.prilerio.xmlife.customer.android.utils;

import android.annotation.SuppressLint;

import com.prilerio.generic.rpc.ServerClock;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    @SuppressLint("SimpleDateFormat")
    public final static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Returns null when dateString does not match the pattern; the exception is only printed.
     */
    public static Date parseDate(String pattern, String dateString) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        Date date = null;

        try {
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static boolean isTomorrow(long time) {
        Calendar calendar = Calendar.getInstance();
        // A day of month past the month's end rolls into the next month under the default lenient
        // Calendar, so January 31 becomes February 1.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
        Date tomorrow = calendar.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(tomorrow).equals(dateFormat.format(new Date(time)));
    }

    public static boolean isSameDayAsServerTime(long time) {
        long serverTime = ServerClock.currentTimeMillis();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // One second is subtracted from time first, so a time exactly at the midnight that starts
        // the next day still counts as the server's current day.
        return dateFormat.format(new Date(serverTime)).equals(dateFormat.format(new Date(time - 1000)));
    }

    public static String formatTimeRange(long endAt) {
    	String end = formatDate(new Date(endAt), "HH:mm");
    	// The range covers the hour that ends at endAt, e.g. an endAt of 14:30 gives
    	// "13:30-14:30".
    	String start = formatDate(new Date(endAt - 60 * 60 * 1000), "HH:mm");
    	
    	return start + "-" + end;
    }
}
