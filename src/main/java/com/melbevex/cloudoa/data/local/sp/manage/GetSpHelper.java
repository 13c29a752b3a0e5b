/*
 * Opens the app's private SharedPreferences files: one global file, and one per user named after
 * the global file name plus an underscore and the user id.
 */
package com.melbevex.cloudoa.data.local.sp.manage;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.StringUtils;

public class GetSpHelper {

    /**
     * 获取全局参数配置文件
     */
    public static SharedPreferences getSystemSP(Context context) {
        return context.getSharedPreferences(MySPConstants.SP_CONFIG_FILENAME, Context.MODE_PRIVATE);
    }

    /**
     * 获取用户参数配置文件,userId 为空时返回 null
     */
    public static SharedPreferences getUserConfigSP(Context context, String userId) {
        // Blank ids, including whitespace-only ones, give null, so callers must check the result.
        if (StringUtils.isTrimEmpty(userId)) {
            return null;
        }
        return context.getSharedPreferences(MySPConstants.SP_CONFIG_FILENAME + "_" + userId , Context.MODE_PRIVATE);
    }


}
