/*
 * Static text helpers: whitespace checks and the pixel height of a TextView's font.
 */
package com.melbevex.cloudoa.utils;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * 文字<br/>
 */
public class FontUtils {

    public static boolean containSpace(String content) {
        // (?s) lets "." cross line breaks, so a newline anywhere counts; null gives false.
        return content != null && content.matches("(?s).*\\s.*");
    }

    /**
     * 文字的高度(像素), 表情按它缩放
     */
    public static int getFontHeight(TextView textView) {
        Paint.FontMetrics fm = textView.getPaint().getFontMetrics();
        // ascent is negative above the baseline, so descent - ascent is the full line height,
        // rounded up.
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    /**
     * 去掉所有空白
     */
    public static String trim(String content) {
        return content == null ? "" : content.replaceAll("\\s", "");
    }
}
