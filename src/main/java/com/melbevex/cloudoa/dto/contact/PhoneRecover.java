/*
 * A contact backup entry: its file id, a creation time string and the number of contacts it holds.
 */
package com.melbevex.cloudoa.dto.contact;

/**
 * 通讯录备份<br/>
 */
public class PhoneRecover {

    private String fileId;
    private String createTime;
    /**
     * Primitive int, so it reads as 0 when absent.
     */
    private int contactsCount;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getContactsCount() {
        return contactsCount;
    }

    public void setContactsCount(int contactsCount) {
        this.contactsCount = contactsCount;
    }
}
