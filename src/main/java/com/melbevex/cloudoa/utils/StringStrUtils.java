/*
 * Validates a phone number and the lengths of codes and text, showing a short toast with a fixed
 * hint and returning false when a check fails. Every length check goes through strNumberLength,
 * which needs an exact match against the weighted length from getStrLength.
 */
package com.melbevex.cloudoa.utils;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;

/**
 * Describe: 限制String输入长度
 */

public class StringStrUtils {

    //验证手机号码
    public static boolean checkPhone(String strPhone) {
        if (!RegexUtils.isMobileSimple(strPhone)) {
            ToastUtils.showShort(R.string.wrong_mobile_phone_num_hint);
            return false;
        }
        return true;
    }


    //验证图片验证码长度
    public static boolean checkImgCodeLen(String imgCode, int len) {
        if (!strNumberLength(imgCode, len)) {
            ToastUtils.showShort(R.string.sms_identifying_img_code_wrong_hint);
            return false;
        }
        return true;
    }

    //验证短信验证码长度
    public static boolean checkSmsCodeLen(String smsCode, int len) {
        if (!strNumberLength(smsCode, len)) {
            ToastUtils.showShort(R.string.sms_identifying_code_wrong_hint);
            return false;
        }
        return true;
    }

    //验证输入字符串长度
    public static boolean checkStrLen(String str, int len) {
        if (!strNumberLength(str, len)) {
            ToastUtils.showShort(R.string.edt_str_wrong_hint);
            return false;
        }
        return true;
    }


    private static boolean strNumberLength(String code, int numberLen) {
        int strCoder = getStrLength(code);
        // Exact equality, not a maximum: with len 4, both "123" and "12345" fail.
        return strCoder == numberLen;
    }

    //大于\u00ff的字符（如汉字）占3位，其余字符占1位
    private static int getStrLength(String value) {
        // Counted after trimming: "ab中" gives 1 + 1 + 3 = 5, and null or blank input gives 0.
        int valueLength = 0;
        if (value != null && !value.trim().equals("")) {
            value = value.trim();
            for (int i = 0; i < value.length(); i++) {
                if (value.charAt(i) > '\u00ff') {
                    valueLength += 3;
                } else {
                    valueLength += 1;
                }
            }
        }
        return valueLength;
    }

}
