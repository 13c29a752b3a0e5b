/*
 * Maps between the twelve half-hour labels from 0.5小时 to 6小时 and their minute counts, 30 to 360 in
 * steps of 30. The two switches must be kept in step when a value is added.
 */
package com.melbevex.cloudoa.utils;

//时长0.5小时——6小时与分钟数互相转换
public class DurationUtils {
    /**
     * Returns minutes for a label, e.g. 2.5小时 gives 150. Any other label falls back to 30, the
     * same as 0.5小时, and a null label throws NullPointerException in the string switch.
     */
    public static int getDuration(String durationText) {
        int durationTime=30;
        switch (durationText) {
            case "0.5小时":
                durationTime = 30;
                break;

            case "1小时":
                durationTime = 60;
                break;

            case "1.5小时":
                durationTime = 90;
                break;

            case "2小时":
                durationTime = 120;
                break;

            case "2.5小时":
                durationTime = 150;
                break;

            case "3小时":
                durationTime = 180;
                break;

            case "3.5小时":
                durationTime = 210;
                break;

            case "4小时":
                durationTime = 240;
                break;

            case "4.5小时":
                durationTime = 270;
                break;

            case "5小时":
                durationTime = 300;
                break;

            case "5.5小时":
                durationTime = 330;
                break;

            case "6小时":
                durationTime = 360;
                break;

        }

        return durationTime;

    }

    /**
     * Inverse of getDuration: multiples of 30 from 30 to 360 give their label, e.g. 150 gives
     * 2.5小时, while anything else, such as 45 or 0, gives 未知.
     */
    public static String getDurationText(int durationTime) {
        String durationText = "未知";
        switch (durationTime) {
            case 30:
                durationText = "0.5小时";
                break;

            case 60:
                durationText = "1小时";
                break;

            case 90:
                durationText = "1.5小时";
                break;

            case 120:
                durationText = "2小时";
                break;

            case 150:
                durationText = "2.5小时";
                break;

            case 180:
                durationText = "3小时";
                break;

            case 210:
                durationText = "3.5小时";
                break;

            case 240:
                durationText = "4小时";
                break;

            case 270:
                durationText = "4.5小时";
                break;

            case 300:
                durationText = "5小时";
                break;

            case 330:
                durationText = "5.5小时";
                break;

            case 360:
                durationText = "6小时";
                break;
        }
        return durationText;
    }
}
