/*
 * Puts plain text on the system clipboard through the application context, so no activity is
 * needed.
 */
package com.melbevex.cloudoa.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.melbevex.cloudoa.base.MyApplication;

/**
 * 剪贴板<br/>
 */
public class ClipboardUtils {

    public static void copyText(CharSequence text) {
        ClipboardManager cm = (ClipboardManager) MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is the clip's label; the new clip replaces the current primary clip.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
