package com.melbevex.cloudoa.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * 设备ID<br/>
 * The MD5 of the device's ANDROID_ID and model, sent with every login.
 */
public class DeviceIdUtil {

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return EncryptUtils.encryptMD5ToString(androidId + android.os.Build.MODEL);
    }
}
