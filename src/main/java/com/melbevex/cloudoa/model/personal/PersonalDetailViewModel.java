/*
 * Holds one row of the personal detail page: an int type, title and content strings, an int icon
 * and a User, each freely settable.
 */
package com.melbevex.cloudoa.model.personal;

import com.melbevex.cloudoa.dto.user.User;

/**
 * 个人资料项<br/>
 */
public class PersonalDetailViewModel {

    private int type;
    private String title;
    private String content;
    /**
     * An int that defaults to 0 until set.
     */
    private int icon;
    /**
     * Null until set; nothing links it to type.
     */
    private User user;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
