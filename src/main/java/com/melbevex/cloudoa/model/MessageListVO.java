/*
 * Mutable bean for one row of a message list, with no behaviour beyond its accessors. It holds an
 * id, a type, a user id, a date already as text, a title, content, a show type, a message count
 * and the related User.
 */
package com.melbevex.cloudoa.model;

import com.melbevex.cloudoa.dto.user.User;

/**
 * 消息列表项<br/>
 */
public class MessageListVO {

    private int id;
    private String type;
    private String userID;
    /**
     * Kept as a String, so any date formatting happens before it is set.
     */
    private String date;
    private String title;
    private String messageContent;
    private int showType;
    /**
     * Boxed so it can be null when no count is set; unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer msgNum;
    private User user;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public Integer getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(Integer msgNum) {
        this.msgNum = msgNum;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
