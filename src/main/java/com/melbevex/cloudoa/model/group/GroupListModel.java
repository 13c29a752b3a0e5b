/*
 * Wraps a GroupResp for one group-list row together with row state: an int type, a selected flag,
 * an allow-select flag, a data string and an image id string. All of these are independent mutable
 * fields.
 */
package com.melbevex.cloudoa.model.group;

import com.melbevex.cloudoa.dto.group.GroupResp;

/**
 * 群组列表项<br/>
 */
public class GroupListModel {

    private int type;
    private GroupResp groupResp;
    /**
     * setSelect does not consult allowSelect, so any link between the two flags has to be kept by
     * callers.
     */
    private boolean select;
    private String data;
    private String imageId;
    private boolean allowSelect;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public GroupResp getGroupResp() {
        return groupResp;
    }

    public void setGroupResp(GroupResp groupResp) {
        this.groupResp = groupResp;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public boolean isAllowSelect() {
        return allowSelect;
    }

    public void setAllowSelect(boolean allowSelect) {
        this.allowSelect = allowSelect;
    }
}
