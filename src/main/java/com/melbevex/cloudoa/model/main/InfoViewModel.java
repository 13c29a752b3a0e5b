/*
 * Holds one row of the personal info page: an int type, a User, a title and an int image resource
 * id, each set independently.
 */
package com.melbevex.cloudoa.model.main;

import com.melbevex.cloudoa.dto.user.User;

/**
 * 我的页面项<br/>
 */
public class InfoViewModel {

    private int type;
    /**
     * Null until set; no check ties its presence to type.
     */
    private User user;
    private String title;
    private int imageResId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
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
