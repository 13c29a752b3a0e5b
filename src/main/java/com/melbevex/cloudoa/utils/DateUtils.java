/*
 * Static helpers that convert between date strings, epoch-millisecond strings and display text.
 * Each call builds its own SimpleDateFormat, so no formatter is shared. Timestamps arrive as
 * decimal strings of milliseconds. Parse failures either propagate, or in transferFormat and
 * addDateMinut are printed and turned into null or "".
 */
package com.melbevex.cloudoa.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    //日期字符串转换成指定格式
    public static String datatimToDate(String str, String ddf) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(ddf);
        // The input is parsed by the Date(String) constructor, not by a pattern, so ddf shapes
        // only the output; an unparseable string throws IllegalArgumentException.
        Date date = new Date(str);
        return sdf.format(date.getTime());
    }

    //日期转时间戳
    public static String dateToStamp(String dateStr, String dateformat) throws ParseException {
        String res = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateformat);
        // Parsing matches from the start of dateStr and throws ParseException if the start does
        // not fit; the result is milliseconds in the device's default time zone.
        Date date = simpleDateFormat.parse(dateStr);
        long ts = date.getTime();
        res = String.valueOf(ts);
        return res;
    }


    public static String dateTohour(String time) throws ParseException {

        SimpleDateFormat sdf2 = new SimpleDateFormat("HH");

        // time must be a decimal millisecond count or NumberFormatException is thrown; the hour
        // comes out as 00 to 23 in the default time zone.
        long lm = new Long(time);
        Date dat = new Date(lm);


        return sdf2.format(dat);
    }
    /*
    时间戳转换成字符窜
     */
    public static String stampToDate(String s, String dateformat) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateformat);
        long lt = new Long(s);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }

    /**
     * 根据日期获取星期
     */
    public static int dayForWeek(String datetime) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(format.parse(datetime));
        int dayForWeek = 0;
        // Calendar numbers Sunday 1 through Saturday 7; this remaps so Monday is 1 and Sunday 7,
        // e.g. a Wednesday (4) gives 3.
        if (c.get(Calendar.DAY_OF_WEEK) == 1) {
            dayForWeek = 7;
        } else {
            dayForWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
        }
        return dayForWeek;
    }

    /**
     * 手机的当前时间
     * type 类型
     */
    public static String getNowDate(String type) {
        // An unrecognised type returns the empty string; type must not be null because equals is
        // called on it.
        String temp_str = "";
        Date dt = new Date();
        if (type.equals("dt")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            temp_str = sdf.format(dt);
        } else if (type.equals("tm")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            temp_str = sdf.format(new Date());
        } else if (type.equals("dm")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            temp_str = sdf.format(dt);
        }
        return temp_str;
    }

    //时间戳转换成时分秒字符串
    public static String timestampToDate(String timeStamp) {
        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss");

        long lt = new Long(timeStamp);
        Date date = new Date(lt);

        return sdf2.format(date);
    }

    /**
     * 字符串转换格式
     *
     * @param srcVal      原时间字符串
     * @param srcPattern  原字符串格式
     * @param destPattern 目标时间字符串格式
     */
    public static String transferFormat(String srcVal, String srcPattern, String destPattern) {
        SimpleDateFormat srcFormat = new SimpleDateFormat(srcPattern);
        SimpleDateFormat destFormat = new SimpleDateFormat(destPattern);

        String destValue = null;
        try {
            // On a ParseException the trace is printed and null is returned, so callers must check
            // for null.
            destValue = destFormat.format(srcFormat.parse(srcVal));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return destValue;
    }

    public static String addDateMinut(String day, int num, int type) {//返回的是字符串型的时间，num为变动的小时数，type为0是向上增加时间，type为1是向下减少时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = format.parse(day);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // An unparseable day yields "" instead of an exception.
        if (date == null)
            return "";
        System.out.println("front:" + format.format(date)); //显示输入的日期
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Type 0 adds num hours, carrying into the date as needed; a type other than 0 or 1
        // returns the parsed time reformatted but unchanged.
        if (type == 0)
            cal.add(Calendar.HOUR, num);// 增加小时数
        else if (type == 1) {
            cal.set(Calendar.HOUR, cal.get(Calendar.HOUR) - num);
        }
        date = cal.getTime();
        System.out.println("after:" + format.format(date));  //显示更新后的日期
        return format.format(date);

    }

    /**
     * Compares the timestamp with the device clock by year and day-of-year ("D"). Today or
     * yesterday gives 今天 or 昨天 plus "-HH:mm"; anything else gives the full date and time.
     */
    public static String getDateToString(String timeStamp, String nowDate) {
        long time = Long.parseLong(timeStamp);
        Date date = new Date(time);
        String contentDate = "";
        Date date1 = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(simpleDateFormat.format(date));
        simpleDateFormat = new SimpleDateFormat("D");
        int day = Integer.valueOf(simpleDateFormat.format(date));
        date1 = new Date(System.currentTimeMillis());
        int nowYear = Integer.parseInt(new SimpleDateFormat("yyyy").format(date1));
        int nowDay = Integer.parseInt(new SimpleDateFormat("D").format(date1));
        if (nowYear - year == 1) {
            // Across a year boundary it is yesterday only when today is day 1 and the timestamp is
            // the previous year's last day: 366 if that year divides by 400, or by 4 but not 100,
            // else 365.
            if (nowDay == 1) {
                int yesterDay = 365;
                if (year % 400 == 0) {
                    yesterDay = 366;
                } else if (year % 4 == 0 && year % 100 != 0) {
                    yesterDay = 366;
                }
                if (day == yesterDay) {
                    contentDate = "昨天";
                }
            }
        } else if (nowYear == year) {
            // Within one year a day-of-year gap of 1 means yesterday and 0 means today; a later
            // day matches neither.
            if (nowDay - day == 1) {
                contentDate = "昨天";
            }
            if (nowDay - day == 0) {
                contentDate = "今天";
            }
        }
        if (TextUtils.isEmpty(contentDate)) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return simpleDateFormat.format(date);
        } else {
            simpleDateFormat = new SimpleDateFormat("HH:mm");
            return contentDate + "-" + simpleDateFormat.format(date);
        }
    }


}
