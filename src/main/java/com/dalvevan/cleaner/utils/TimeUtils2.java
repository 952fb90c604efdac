/*
 * Date helpers with public, reassignable patterns and labels loaded from decoded strings. The
 * methods give the hour of day of a Date and the number of whole days between two millisecond
 * timestamps.
 */
package com.dalvevan.cleaner.utils;

import com.dalvevan.main.StringDecoder;

import java.util.Calendar;
import java.util.Date;

public class TimeUtils2 {

    public static String datePattern  = StringDecoder.decode("");
    public static String timePattern  = StringDecoder.decode("");
    public static String todayLabel = StringDecoder.decode("");
    public static String yesterdayLabel = StringDecoder.decode("");
    public static String daysLabel = StringDecoder.decode("");
    public static String weeksLabel = StringDecoder.decode("");

    public static int getHourOfDay(Date date){
        // Calendar.getInstance uses the default time zone, so the hour (0 to 23) depends on device
        // settings.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        return hour;
    }

    public static int daysBetween(long from, long to) {
        long DAY_IN_MILLIS = 86_400_000L;
        // Integer division truncates toward zero: 36 hours gives 1, and a `to` earlier than `from`
        // gives a negative count. Days are fixed 86,400,000 ms spans, not calendar days.
        return (int)((to - from)/DAY_IN_MILLIS);
    }
}
