/*
 * isStaleTimestamp treats a stored millisecond timestamp as stale when whole minutes elapsed
 * exceed a threshold or the timestamp is zero; the textValue fields are decoded once at class
 * load.
 */
package com.dalvevan.cleaner.utils;

import com.dalvevan.main.StringDecoder;

public class TimeUtils3 {


    public static String textValue1 = StringDecoder.decode("");
    public static String textValue2 = StringDecoder.decode("");
    public static String textValue3 = StringDecoder.decode("");
    public static String textValue4 = StringDecoder.decode("");
    public static String textValue5 = StringDecoder.decode("");
    public static String textValue6 = StringDecoder.decode("");
    public static String textValue7 = StringDecoder.decode("");
    public static String textValue8 = StringDecoder.decode("");
    public static String textValue9 = StringDecoder.decode("");

    /**
     * 判断时间戳是否超过指定分钟数（时间戳过旧）
     * @param lastTimestamp 上次时间戳（毫秒）
     * @param thresholdMinutes 允许的分钟数阈值
     * @return true 表示时间戳过旧或无效，false 表示在有效范围内
     */
    public static boolean isStaleTimestamp(long lastTimestamp, int thresholdMinutes) {
        // A zero timestamp is counted as stale, so an unset value forces a refresh.
        if (lastTimestamp == 0L) {
            return true;
        }

        long currentTime = System.currentTimeMillis();
        long timeDiff = currentTime - lastTimestamp;

        // Integer division drops partial minutes: with threshold 10, a 630000 ms gap gives 10 and
        // is not stale, 660000 ms gives 11 and is; a future timestamp gives a negative gap and is
        // never stale.
        return timeDiff / 60000L > thresholdMinutes;
    }
}
