/*
 * A group's current notice text, with its creation time and the id of the user who created it, all
 * held as strings.
 */
package com.melbevex.cloudoa.dto.group;

/**
 * 群公告<br/>
 */
public class GroupNoticeResp {

    private String notice;
    private String noticeCreateTime;
    private String noticeCreateUserId;

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getNoticeCreateTime() {
        return noticeCreateTime;
    }

    public void setNoticeCreateTime(String noticeCreateTime) {
        this.noticeCreateTime = noticeCreateTime;
    }

    public String getNoticeCreateUserId() {
        return noticeCreateUserId;
    }

    public void setNoticeCreateUserId(String noticeCreateUserId) {
        this.noticeCreateUserId = noticeCreateUserId;
    }
}
