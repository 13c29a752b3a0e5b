/*
 * Holds one home-screen item: an int type, an untyped data payload, and title, time, image id and
 * url strings, all stored as given with no parsing.
 */
package com.melbevex.cloudoa.model.main;

/**
 * 首页项<br/>
 */
public class HomeViewModel {

    private int type;
    /**
     * Object-typed, so readers must cast it; nothing checks what is stored here against the type
     * field.
     */
    private Object data;
    private String title;
    private String time;
    private String imageId;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
