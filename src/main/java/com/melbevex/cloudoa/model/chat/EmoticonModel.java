/*
 * Pairs an emoticon's text content with an int icon resource id; both are plain mutable fields
 * with no checks.
 */
package com.melbevex.cloudoa.model.chat;

/**
 * 表情<br/>
 */
public class EmoticonModel {

    private String emoticonContent;
    /**
     * Defaults to 0 until set.
     */
    private int iconResId;

    public String getEmoticonContent() {
        return emoticonContent;
    }

    public void setEmoticonContent(String emoticonContent) {
        this.emoticonContent = emoticonContent;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }
}
