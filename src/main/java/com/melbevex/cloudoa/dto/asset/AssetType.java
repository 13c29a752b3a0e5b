/*
 * One asset category: its id, a numeric asset type and a display name.
 */
package com.melbevex.cloudoa.dto.asset;

/**
 * 资产类别<br/>
 */
public class AssetType {

    private String categoryId;
    /**
     * Primitive int, so a missing type reads as 0 and cannot be told apart from type 0.
     */
    private int assetType;
    private String categoryName;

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

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
