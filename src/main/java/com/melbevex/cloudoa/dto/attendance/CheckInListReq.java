/*
 * Query for check-in records between a start and an end time string, narrowed by an int type.
 */
package com.melbevex.cloudoa.dto.attendance;

/**
 * 打卡记录请求<br/>
 */
public class CheckInListReq {

    private String startTime;
    private String endTime;
    /**
     * Primitive int, so it reads as 0 when not set.
     */
    private int type;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
