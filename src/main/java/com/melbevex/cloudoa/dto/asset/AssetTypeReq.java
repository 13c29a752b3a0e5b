/*
 * Request naming a single category id; it is the only field, with a getter and a setter.
 */
package com.melbevex.cloudoa.dto.asset;

/**
 * 资产类别请求<br/>
 */
public class AssetTypeReq {

    private String categoryId;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
