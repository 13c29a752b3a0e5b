/*
 * Holds a title string and an int icon resource id for one chat function item, each freely
 * settable and unchecked.
 */
package com.melbevex.cloudoa.model.chat;

/**
 * 聊天功能项<br/>
 */
public class FunctionModel {

    private String title;
    private int iconRes;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }
}
