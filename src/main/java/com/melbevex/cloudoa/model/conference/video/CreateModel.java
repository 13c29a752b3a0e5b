/*
 * Describes one item of a create-meeting form: an int type, title, hint and text strings, and a
 * list of address entries for picking users. Every value is stored exactly as given.
 */
package com.melbevex.cloudoa.model.conference.video;

import com.melbevex.cloudoa.model.main.AddressShowModel;

import java.util.List;

/**
 * 创建会议项<br/>
 */
public class CreateModel {

    private int type;
    private String title;
    private String hint;
    private String textData;
    /**
     * The setter keeps the caller's list reference, so changes made through either reference are
     * seen by both; it stays null until set.
     */
    private List<AddressShowModel> userData;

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

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getTextData() {
        return textData;
    }

    public void setTextData(String textData) {
        this.textData = textData;
    }

    public List<AddressShowModel> getUserData() {
        return userData;
    }

    public void setUserData(List<AddressShowModel> userData) {
        this.userData = userData;
    }
}
