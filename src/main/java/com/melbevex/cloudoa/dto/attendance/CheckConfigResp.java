/*
 * Attendance configuration: a reference point given as longitude and latitude, an allowed
 * deviation, an address remark and a group name.
 */
package com.melbevex.cloudoa.dto.attendance;

/**
 * 考勤配置<br/>
 */
public class CheckConfigResp {

    /**
     * Coordinates are boxed Double, so either can be null; unboxing a null one into a double
     * throws NullPointerException.
     */
    private Double longitude;
    private Double latitude;
    /**
     * Primitive double, unlike the coordinates, so it reads as 0.0 when unset.
     */
    private double allowDeviation;
    private String addressRemark;
    private String groupName;

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public double getAllowDeviation() {
        return allowDeviation;
    }

    public void setAllowDeviation(double allowDeviation) {
        this.allowDeviation = allowDeviation;
    }

    public String getAddressRemark() {
        return addressRemark;
    }

    public void setAddressRemark(String addressRemark) {
        this.addressRemark = addressRemark;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
