/*
 * A news or notice item: title, creation time, image id and a home URL, all held as strings.
 */
package com.melbevex.cloudoa.dto.home;

/**
 * 新闻公告<br/>
 */
public class NewsResp {

    private String title;
    private String createTime;
    private String imgId;
    private String homeUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getImgId() {
        return imgId;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public String getHomeUrl() {
        return homeUrl;
    }

    public void setHomeUrl(String homeUrl) {
        this.homeUrl = homeUrl;
    }
}
