/*
 * Carries one mobileModel string for a version request, stored as given.
 */
package com.melbevex.cloudoa.dto.version;

/**
 * 版本请求<br/>
 */
public class GetVersionReq {

    private String mobileModel;

    public String getMobileModel() {
        return mobileModel;
    }

    public void setMobileModel(String mobileModel) {
        this.mobileModel = mobileModel;
    }
}
