/*
 * Places a phone call to a given number once the CALL_PHONE permission is granted, then shows the
 * call card overlay for that number. If the permission is denied, a short toast is shown instead.
 */
package com.melbevex.cloudoa.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.contacts.call.card.CallCardService;

import java.util.ArrayList;
import java.util.List;

/**
 * 电话拨打工具类
 */
@SuppressLint("MissingPermission")
public class PhoneCallUtils {

    public static void callPhoneNum(Context context, String phoneNum) {
        // Null or empty numbers return before any permission prompt is shown.
        if (StringUtils.isEmpty(phoneNum)) {
            return;
        }

        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CALL_PHONE);

        ReqPermissionUtils.reqPermission(context, permissions, new PermissionUtils.SimpleCallback() {
            // The call is started before the card is shown, and both use the same number.
            @Override
            public void onGranted() {
                // 拨打电话
                PhoneUtils.call(phoneNum);

                // 拨打电话后，弹悬浮窗
                CallCardService.getInstance().showCallCardView(context, phoneNum);
            }

            @Override
            public void onDenied() {
                ToastUtils.showShort("无权限");
            }
        });
    }
}
