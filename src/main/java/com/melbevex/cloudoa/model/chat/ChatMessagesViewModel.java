/*
 * Mutable display model for one chat item. It holds an int type, the source MessageDO and User,
 * and display fields for text, names, dates, shared content, files, video, cover images, location
 * and a playing flag. Each accessor reads or writes one field with no checks, so which fields are
 * filled depends on the code that builds the item.
 */
package com.melbevex.cloudoa.model.chat;

import com.melbevex.cloudoa.dto.share.ShareReq;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.model.MessageDO;

/**
 * 聊天消息展示<br/>
 */
public class ChatMessagesViewModel {

    /**
     * An int tag with no range checks here.
     */
    private int type;
    /**
     * Stores the MessageDO reference itself, so edits made through getMessageDO change the shared
     * message object.
     */
    private MessageDO messageDO;
    private String data;
    private User user;
    private String date;
    private boolean showName;
    private String name;
    private ShareReq shareReq;
    private String fileName;
    /**
     * File size and, further down, video duration are strings, so they are formatted before being
     * stored.
     */
    private String fileSize;
    /**
     * Reads 0 until set.
     */
    private int fileIconRes;
    private String videoDuration;
    private String coverImagePath;
    private String coverImageId;
    private String locationName;
    private String locationDesc;
    /**
     * lat and lng are doubles that default to 0.0, so an unset location reads as the point 0,0
     * rather than as absent.
     */
    private double lat;
    private double lng;
    /**
     * A plain flag; nothing here resets it, so whoever sets it to true must also clear it.
     */
    private boolean playing;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public MessageDO getMessageDO() {
        return messageDO;
    }

    public void setMessageDO(MessageDO messageDO) {
        this.messageDO = messageDO;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isShowName() {
        return showName;
    }

    public void setShowName(boolean showName) {
        this.showName = showName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ShareReq getShareReq() {
        return shareReq;
    }

    public void setShareReq(ShareReq shareReq) {
        this.shareReq = shareReq;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public int getFileIconRes() {
        return fileIconRes;
    }

    public void setFileIconRes(int fileIconRes) {
        this.fileIconRes = fileIconRes;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getCoverImagePath() {
        return coverImagePath;
    }

    public void setCoverImagePath(String coverImagePath) {
        this.coverImagePath = coverImagePath;
    }

    public String getCoverImageId() {
        return coverImageId;
    }

    public void setCoverImageId(String coverImageId) {
        this.coverImageId = coverImageId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getLocationDesc() {
        return locationDesc;
    }

    public void setLocationDesc(String locationDesc) {
        this.locationDesc = locationDesc;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
