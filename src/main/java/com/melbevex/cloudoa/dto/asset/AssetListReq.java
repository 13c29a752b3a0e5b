/*
 * Filter for an asset list request: a category id, an asset type, a start and end time given as
 * strings, and a name.
 */
package com.melbevex.cloudoa.dto.asset;

/**
 * 资产列表请求<br/>
 */
public class AssetListReq {

    private String categoryId;
    /**
     * Primitive int, so an unset filter reads as 0 rather than null, unlike the String fields
     * beside it.
     */
    private int assetType;
    private String startTime;
    private String endTime;
    private String name;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public int getAssetType() {
        return assetType;
    }

    public void setAssetType(int assetType) {
        this.assetType = assetType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
