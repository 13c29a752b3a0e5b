/*
 * Plain holder for an enterprise's name and mobile number, read and written only through its
 * getters and setters.
 */
package com.melbevex.cloudoa.dto;

/**
 * 企业<br/>
 */
public class CompanyResp {

    private String entName;
    private String mobile;

    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
