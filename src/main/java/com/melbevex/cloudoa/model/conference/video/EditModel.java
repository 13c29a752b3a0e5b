/*
 * Describes one row of the video meeting request screen. type names one of five row kinds, and
 * title, textData and userData hold that row's content. The class itself does not check that type
 * is one of the listed values or that the fields fit the kind.
 */
package com.melbevex.cloudoa.model.conference.video;

import com.melbevex.cloudoa.model.main.AddressShowModel;

import java.util.List;

/**
 * 视频会议申请界面 显示类型model
 */

public class EditModel {
    public static final int INDICATOR = 0;//顶部指示
    public static final int TITLE = 1;//标题
    public static final int TEXT = 2;//单纯文字说明
    public static final int USER = 3;//选择会议成员
    public static final int BOTTOM_BLANK = 4;//底部空白的空间

    private int type;
    private String title;
    private String textData;
    private List<AddressShowModel> userData;

    public EditModel() {
    }

    /**
     * Stores userData by reference, so later changes to the caller's list show up in this row.
     */
    public EditModel(int type, String title, String textData, List<AddressShowModel> userData) {
        this.type = type;
        this.title = title;
        this.textData = textData;
        this.userData = userData;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
