/*
 * Pairs an enterprise id with a flag saying whether that enterprise has passed KYC.
 */
package com.melbevex.cloudoa.dto.user;

/**
 * 通用企业是否kyc实体
 */

public class EntKyc {

    /**
     * entId : xxxxxx
     * kyced : 0
     */
    String entId;
    /**
     * Primitive boolean, so it defaults to false when never set. The sample shows the value as 0.
     */
    boolean kyced;

    public String getEntId() {
        return entId;
    }

    public void setEntId(String entId) {
        this.entId = entId;
    }

    public boolean isKyced() {
        return kyced;
    }

    public void setKyced(boolean kyced) {
        this.kyced = kyced;
    }
}
