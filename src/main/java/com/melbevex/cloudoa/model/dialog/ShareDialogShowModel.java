/*
 * Carries one share option as a title string and an int resource id, both mutable and unchecked,
 * defaulting to null and 0.
 */
package com.melbevex.cloudoa.model.dialog;

/**
 * 分享项<br/>
 */
public class ShareDialogShowModel {

    private String title;
    private int resId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
