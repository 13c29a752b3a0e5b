/*
 * Groups three strings into one object with plain accessors: a device id, a push id and a device
 * type. Values are stored as given, and nothing checks that they are set or consistent.
 */
package com.melbevex.cloudoa.dto.message;

/**
 * 推送设备<br/>
 */
public class SetPushDevicesReq {

    private String deviceId;
    private String pushId;
    private String deviceType;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
