/*
 * Reads and writes per-user settings in the file chosen by user id. When no file is available,
 * every getter returns its default and the setter does nothing.
 */
package com.melbevex.cloudoa.data.local.sp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.melbevex.cloudoa.data.local.sp.manage.GetSpHelper;
import com.melbevex.cloudoa.data.local.sp.manage.MySPConstants;

/**
 * 用户级参数配置
 */
public class MySpConfigUtils {

    /**
     * Null when the user id is blank, which is why each method checks it first.
     */
    private final SharedPreferences userConfigSP;

    public MySpConfigUtils(Context context, String userId) {
        userConfigSP = GetSpHelper.getUserConfigSP(context, userId);
    }

    public int getBackGroundColorIndex() {
        if (userConfigSP == null) {
            return 0;
        }
        return userConfigSP.getInt(MySPConstants.UserConfig.BACKGROUND_COLOR_INDEX, 0);
    }

    public void setEntLogoId(String logoId) {
        if (userConfigSP == null) {
            return;
        }
        SharedPreferences.Editor editor = userConfigSP.edit();
        editor.putString(MySPConstants.UserConfig.ENT_LOGO_ID, logoId);
        // apply writes to disk asynchronously, but getEntLogoId sees the new in-memory value at
        // once.
        editor.apply();
    }

    public String getEntLogoId() {
        if (userConfigSP == null) {
            return "";
        }
        return userConfigSP.getString(MySPConstants.UserConfig.ENT_LOGO_ID, "");
    }

}
