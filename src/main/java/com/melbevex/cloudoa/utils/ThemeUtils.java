/*
 * Sets the app-wide theme colours held in MyApplication from the background colour index saved for
 * a user, and colours an activity's status bar.
 */
package com.melbevex.cloudoa.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.data.local.sp.utils.MySpConfigUtils;
import com.melbevex.cloudoa.utils.flyn.Eyes;

public class ThemeUtils {


    public static void initThemeColor( Context context,String userId) {
        int themeIndex = new MySpConfigUtils(context, userId).getBackGroundColorIndex();
        // Only indexes 0, 1 and 2 are handled; any other value leaves themeColor and
        // themeColorNormal at their previous values.
        switch (themeIndex) {
            case 0:
                MyApplication.themeColor = ContextCompat.getColor(context, R.color.theme_blue_color);
                MyApplication.themeColorNormal = ContextCompat.getColor(context, R.color.theme_blue_normal_color);
                break;
            case 1:
                MyApplication.themeColor = ContextCompat.getColor(context, R.color.theme_red_color);
                MyApplication.themeColorNormal = ContextCompat.getColor(context, R.color.theme_red_normal_color);
                break;
            case 2:
                MyApplication.themeColor = ContextCompat.getColor(context, R.color.theme_white_color);
                MyApplication.themeColorNormal = ContextCompat.getColor(context, R.color.theme_white_normal_color);
                break;
        }
    }

    public static void setActivityTopColor(Activity activity, @ColorRes int colorID) {
        Eyes.setStatusBarColor(activity, ColorUtils.getColor(colorID));
        // The light status bar flag, which draws dark status bar icons, exists from API 23;
        // setSystemUiVisibility replaces the view's system UI flags with this single flag.
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

}
