/*
 * A single check-in made of a place name and address, coordinates, a string type, a device id, a
 * picture id, a remark, and a date and time. The same type also appears as the record type inside
 * the page held by CheckInListResp. All values are plain fields with no checks in their setters.
 */
package com.melbevex.cloudoa.dto.attendance;

/**
 * 打卡<br/>
 */
public class CheckInReq {

    private String addressName;
    private String address;
    /**
     * Primitive double, so an unset location reads as 0.0, 0.0 rather than null; CheckConfigResp,
     * by contrast, uses boxed Double for its coordinates.
     */
    private double longitude;
    private double latitude;
    /**
     * A String here, whereas the type field in CheckInListReq is an int.
     */
    private String type;
    private String deviceId;
    private String pictureId;
    private String remark;
    /**
     * Date and time are kept as separate strings; nothing in this class parses or validates them.
     */
    private String date;
    private String time;

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPictureId() {
        return pictureId;
    }

    public void setPictureId(String pictureId) {
        this.pictureId = pictureId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
