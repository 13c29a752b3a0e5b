/*
 * Mutable bean for one chat message record. It holds owner and sender ids, a type string, content,
 * a time, file and cover paths, a receiver type, an attached User and a search count. It has no
 * logic, and the Date and User are stored and returned as the very objects passed in.
 */
package com.melbevex.cloudoa.model;

import com.melbevex.cloudoa.dto.user.User;

import java.util.Date;

/**
 * 聊天消息<br/>
 */
public class MessageDO {

    /**
     * Reads 0 until setId is called.
     */
    private int id;
    private String userID;
    private String sendUserID;
    /**
     * type is a String and receiverType is an int; they are separate fields, and nothing checks
     * that they agree.
     */
    private String type;
    private String messageContent;
    private Date date;
    private String filePath;
    private String coverImagePath;
    private int receiverType;
    private User user;
    /**
     * Starts at 0, and nothing in this class updates it.
     */
    private int searchSize;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getSendUserID() {
        return sendUserID;
    }

    public void setSendUserID(String sendUserID) {
        this.sendUserID = sendUserID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getCoverImagePath() {
        return coverImagePath;
    }

    public void setCoverImagePath(String coverImagePath) {
        this.coverImagePath = coverImagePath;
    }

    public int getReceiverType() {
        return receiverType;
    }

    public void setReceiverType(int receiverType) {
        this.receiverType = receiverType;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getSearchSize() {
        return searchSize;
    }

    public void setSearchSize(int searchSize) {
        this.searchSize = searchSize;
    }
}
