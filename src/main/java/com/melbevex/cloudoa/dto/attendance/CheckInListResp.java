/*
 * Check-in listing: one page of CheckInReq records, plus counts of late, early and missed-card
 * entries.
 */
package com.melbevex.cloudoa.dto.attendance;

import com.melbevex.cloudoa.dto.PageResult;

/**
 * 打卡记录<br/>
 */
public class CheckInListResp {

    /**
     * Records reuse the CheckInReq type, so a listed record has the same fields as a submitted
     * check-in.
     */
    private PageResult<CheckInReq> pageResult;
    /**
     * The three counts are primitive long and read as 0 when absent.
     */
    private long lateCount;
    private long earlyCount;
    private long missCardCount;

    public PageResult<CheckInReq> getPageResult() {
        return pageResult;
    }

    public void setPageResult(PageResult<CheckInReq> pageResult) {
        this.pageResult = pageResult;
    }

    public long getLateCount() {
        return lateCount;
    }

    public void setLateCount(long lateCount) {
        this.lateCount = lateCount;
    }

    public long getEarlyCount() {
        return earlyCount;
    }

    public void setEarlyCount(long earlyCount) {
        this.earlyCount = earlyCount;
    }

    public long getMissCardCount() {
        return missCardCount;
    }

    public void setMissCardCount(long missCardCount) {
        this.missCardCount = missCardCount;
    }
}
