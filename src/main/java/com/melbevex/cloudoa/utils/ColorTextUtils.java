/*
 * Sets a TextView's text with every case-insensitive match of a key drawn in the app's theme
 * colour.
 */
package com.melbevex.cloudoa.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.melbevex.cloudoa.base.MyApplication;

/**
 * 搜索关键字变色<br/>
 * Shows the text with each occurrence of the key, ignoring case, in the theme colour.
 */
public class ColorTextUtils {

    public static void changeTextViewColor(TextView textView, String text, String key) {
        // Null text clears the view; a null or empty key shows the text without colour.
        if (text == null) {
            textView.setText("");
            return;
        }
        SpannableString span = new SpannableString(text);
        if (key != null && !key.isEmpty()) {
            String lower = text.toLowerCase();
            String lowerKey = key.toLowerCase();
            // The search resumes at the end of each match, so matches never overlap: key "aa" in
            // "aaaa" colours 0–2 and 2–4, not 1–3.
            for (int i = lower.indexOf(lowerKey); i >= 0; i = lower.indexOf(lowerKey, i + lowerKey.length())) {
                span.setSpan(new ForegroundColorSpan(MyApplication.themeColor), i, i + lowerKey.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(span);
    }
}
