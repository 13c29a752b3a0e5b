package com.melbevex.cloudoa.utils;

import com.blankj.utilcode.util.DeviceUtils;

/**
 * 设备信息<br/>
 */
public class MyDeviceUtils {

    /**
     * 设备唯一标识: utilcode's id, kept once made
     */
    public static String getUniqueDeviceId() {
        return DeviceUtils.getUniqueDeviceId();
    }
}
