/*
 * Formats and compares times in the "yyyy-MM-dd HH:mm:ss" pattern with the default locale.
 */
package com.melbevex.cloudoa.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具<br/>
 */
public class TimeUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String millis2String(long millis) {
        // A fresh SimpleDateFormat each call means no instance is shared between threads, which
        // that class does not support.
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).format(new Date(millis));
    }

    public static Date getNowTimeDate() {
        return new Date();
    }

    /**
     * 结束时间是否早于开始时间（yyyy-MM-dd HH:mm:ss）；任一时间为空或无法解析时为false
     */
    public static boolean dateCompareTime(String startTime, String endTime) {
        if (startTime == null || endTime == null) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.getDefault());
        try {
            // An end of 10:00:00 against a start of 11:00:00 on the same day gives true; equal
            // times give false.
            return format.parse(endTime).before(format.parse(startTime));
        } catch (ParseException e) {
            return false;
        }
    }
}
