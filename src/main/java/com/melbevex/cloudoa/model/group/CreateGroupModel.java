/*
 * Describes one group-settings row: an int type, title and data strings, a list of address
 * entries, an int image id and a checked flag. Each is set independently, with no validation.
 */
package com.melbevex.cloudoa.model.group;

import com.melbevex.cloudoa.model.main.AddressShowModel;

import java.util.List;

/**
 * 群设置项<br/>
 */
public class CreateGroupModel {

    private int type;
    private String title;
    private String data;
    /**
     * Stored by reference exactly as passed to the setter, so the list is shared with the caller;
     * null until set.
     */
    private List<AddressShowModel> userData;
    private int imageId;
    /**
     * False until setCheck(true) is called.
     */
    private boolean check;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public List<AddressShowModel> getUserData() {
        return userData;
    }

    public void setUserData(List<AddressShowModel> userData) {
        this.userData = userData;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
