/*
 * Bean for one statistics row that pairs an int type and text content with an optional CheckInReq
 * payload. It stores values as given and adds no logic.
 */
package com.melbevex.cloudoa.model.attendance;

import com.melbevex.cloudoa.dto.attendance.CheckInReq;

/**
 * 考勤统计项<br/>
 */
public class StatisticsModel {

    private int type;
    private String content;
    private CheckInReq data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public CheckInReq getData() {
        return data;
    }

    public void setData(CheckInReq data) {
        this.data = data;
    }
}
