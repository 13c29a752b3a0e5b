/*
 * Formats a Date as a local date-time string ending in +08:00, returning an empty string if
 * parsing fails.
 */
package com.melbevex.cloudoa.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Describe: UTC时间转换工具
 */

public class UtcTimeUtils {

        /**
         * Date转为带+08:00时区后缀的UTC格式字符串
         */
        public static String date2Utc(Date date){
            try {
                SimpleDateFormat sdfUtc = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.UK);
                // Date.toString() writes English day and month names, so the text is parsed back
                // with a UK locale.
                Date dateUtc = sdfUtc.parse(date.toString());

                // +08:00 is literal text in the pattern: the hours follow the device's default
                // time zone and no offset is computed.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+08:00",Locale.getDefault());
                return sdf.format(dateUtc);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return "";
        }
}
