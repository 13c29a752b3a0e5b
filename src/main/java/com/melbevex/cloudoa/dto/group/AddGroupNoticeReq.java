/*
 * Publishes the given notice text to the group named by id.
 */
package com.melbevex.cloudoa.dto.group;

/**
 * 发布群公告<br/>
 */
public class AddGroupNoticeReq {

    private String id;
    private String notice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
