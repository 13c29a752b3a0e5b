/*
 * Filters numeric input in an Android text field as it is typed. It fixes a leading dot or leading
 * zero and caps the digits before and after the decimal point. Each pass of judge makes at most
 * one edit and returns. Editing the Editable inside afterTextChanged fires the watcher again, so
 * any further fix happens on the next pass.
 */
package com.melbevex.cloudoa.utils.workflow;

import android.text.Editable;
import android.text.TextWatcher;

public class MyWatcher implements TextWatcher {

    // 设置保留小数点的位数
    private int afterDot;

    //设置限制输入的位数
    private int beforeDot;

    /**
     * Either limit may be -1 to turn that check off; judge tests for -1 before applying a limit.
     */
    public MyWatcher(int beforeDot, int afterDot) {
        this.beforeDot = beforeDot;
        this.afterDot = afterDot;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        judge(s);
    }

    /**
     * Applies the first rule that matches. For example ".5" becomes "0.5", and "00" becomes "0" by
     * deleting the character at index 1.
     */
    private void judge(Editable s) {
        String temp = s.toString();
        int posDot = temp.indexOf(".");
        // 第一个输入的是小数点，系统自动变成0.
        if (posDot == 0) {
            s.insert(0, "0");
            return;
        }
        //如果输入两个零，把第一个零去掉
        if (temp.equals("00")) {
            s.delete(1, 2);
            return;
        }
        //如果第一个字符为零必须为小数点
        if (temp.startsWith("0")) {
            // A leading zero survives only when a dot follows it directly: "05" loses the zero and
            // becomes "5", while "0.5" is kept.
            if (temp.length() > 1 && (posDot == -1 || posDot > 1)) {
                s.delete(0, 1);
                return;
            }
        }
        //小数点后面要保留几位小数
        if (posDot >= 0) {
            // The digit count after the dot is length - posDot - 1. With afterDot 2, "1.234" gives
            // 5 - 1 - 1 = 3 > 2, so the character at index 4 is removed, giving "1.23".
            if (s.length() - posDot - 1 > afterDot && afterDot != -1) {
                s.delete(posDot + afterDot + 1, posDot + afterDot + 2);
            }
        } else {
            //没有小数点的情况最多beforeDot位
            if (beforeDot != -1 && s.length() > beforeDot) {
                // Removes the character at index beforeDot, not necessarily the one just typed.
                // With beforeDot 3, "1234" becomes "123".
                s.delete(beforeDot, beforeDot + 1);
            }
        }
    }
}
