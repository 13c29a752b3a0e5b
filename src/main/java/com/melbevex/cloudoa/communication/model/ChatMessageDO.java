package com.melbevex.cloudoa.communication.model;

/**
 * 聊天消息<br/>
 * The payload of a CHAT or GROUP_CHAT MsgData: sender, receiver (a user or a group), the
 * ChatMessageTypeEnum type, the content and, for a group, its name.
 */
public class ChatMessageDO {

    private String sendUserID;

    private String receiveUserID;

    private String type;

    private String data;

    private String receiveName;

    public String getSendUserID() {
        return sendUserID;
    }

    public void setSendUserID(String sendUserID) {
        this.sendUserID = sendUserID;
    }

    public String getReceiveUserID() {
        return receiveUserID;
    }

    public void setReceiveUserID(String receiveUserID) {
        this.receiveUserID = receiveUserID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }
}
