/*
 * Holds one asset-list row: the Asset itself plus display strings (name, photo id, param, state,
 * occupy time), an int state color and three flags for checked, check allowed and delete allowed.
 */
package com.melbevex.cloudoa.model.workflow.asset;

import com.melbevex.cloudoa.dto.asset.Asset;

/**
 * 资产列表项<br/>
 */
public class AssetListModel {

    /**
     * Null until set. The display strings are set separately and never derived from it, so they
     * can differ from the asset's own data.
     */
    private Asset asset;
    private String name;
    private String photoId;
    private String param;
    private String state;
    /**
     * An int with no range check; an unset row reports 0.
     */
    private int stateColor;
    private String occupyTime;
    /**
     * setCheck does not consult allowCheck, and neither flag affects allowDelete; callers have to
     * keep any rule between them.
     */
    private boolean check;
    private boolean allowCheck;
    private boolean allowDelete;

    public Asset getAsset() {
        return asset;
    }

    public void setAsset(Asset asset) {
        this.asset = asset;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getStateColor() {
        return stateColor;
    }

    public void setStateColor(int stateColor) {
        this.stateColor = stateColor;
    }

    public String getOccupyTime() {
        return occupyTime;
    }

    public void setOccupyTime(String occupyTime) {
        this.occupyTime = occupyTime;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isAllowCheck() {
        return allowCheck;
    }

    public void setAllowCheck(boolean allowCheck) {
        this.allowCheck = allowCheck;
    }

    public boolean isAllowDelete() {
        return allowDelete;
    }

    public void setAllowDelete(boolean allowDelete) {
        this.allowDelete = allowDelete;
    }
}
