package com.huawei.hms.framework.common;

import android.util.Log;

/**
 * Stands in for HMS network-common's Logger (not served): logs through android.util.Log.
 */
public class Logger {

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
