/*
 * Normalizes phone numbers by removing leading 86, "+86", spaces and hyphens.
 */
package com.melbevex.cloudoa.utils;

public class PhoneNumUtils {

    // 替换电话号码中开头的86，空格，“-”，“+86”
    public static String replacePhoneNumber(String from) {
        return from.replaceAll("^86", "").replace("+86", "").replace(" ", "").replace("-", "");
    }

}
