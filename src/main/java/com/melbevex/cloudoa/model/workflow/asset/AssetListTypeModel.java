/*
 * Pairs an AssetType with a display title and a selected flag for one asset-category row.
 */
package com.melbevex.cloudoa.model.workflow.asset;

import com.melbevex.cloudoa.dto.asset.AssetType;

/**
 * 资产类别项<br/>
 */
public class AssetListTypeModel {

    private String title;
    /**
     * False by default; setting one item's flag does not clear the flag on any other item.
     */
    private boolean select;
    private AssetType assetType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public AssetType getAssetType() {
        return assetType;
    }

    public void setAssetType(AssetType assetType) {
        this.assetType = assetType;
    }
}
