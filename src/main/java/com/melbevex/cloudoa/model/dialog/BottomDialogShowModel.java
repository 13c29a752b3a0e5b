/*
 * Carries one bottom-dialog option as an int type and a content string; nothing ties the two
 * together or validates them.
 */
package com.melbevex.cloudoa.model.dialog;

/**
 * 底部弹框项<br/>
 */
public class BottomDialogShowModel {

    private int type;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
