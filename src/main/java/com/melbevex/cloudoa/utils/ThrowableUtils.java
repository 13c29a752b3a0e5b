/*
 * Handles a failed request: debug builds show and log the exception itself, while other builds
 * report it to Bugly and show a toast that tells a lost connection apart from any other error.
 */
package com.melbevex.cloudoa.utils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * Describe:请求失败工具类
 */

public class ThrowableUtils {


    /**
     * 请求异常（报错以及网络）
     */
    public static void disposeThrowable(Throwable t) {
        if (MyApplication.DEBUG) {
            ToastUtils.showShort(t.toString());
            LogUtils.e(t);
        } else {
            //bugly错误上报
            CrashReport.postCatchedException(t);
            if(!NetworkUtils.isConnected()){
                ToastUtils.showShort(R.string.net_close_hint);
            } else {
                ToastUtils.showShort(R.string.wrong_data);
            }
        }
    }

}
