/*
 * Holds one row of the settings list: its row type, title text and image resource id, each with a
 * plain getter and setter.
 */
package com.melbevex.cloudoa.personal.set.model;

/**
 * 设置页面项<br/>
 * type: 0 普通项, 1 分隔, 2 分隔线, 3 按钮
 */
public class SetViewModel {

    /**
     * Row kind from the class comment (0 to 3); the setter accepts any int without checking it.
     */
    private int type;
    private String title;
    private int imageResId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }
}
