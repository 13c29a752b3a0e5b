/*
 * Enterprise data holding only a logo id, with its getter and setter.
 */
package com.melbevex.cloudoa.dto.ent;

/**
 * 企业<br/>
 */
public class Ent {

    private String logoId;

    public String getLogoId() {
        return logoId;
    }

    public void setLogoId(String logoId) {
        this.logoId = logoId;
    }
}
