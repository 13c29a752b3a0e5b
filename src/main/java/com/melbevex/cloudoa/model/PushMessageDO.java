/*
 * Carries one string, fingerPrint, which stays null until setFingerPrint is called.
 */
package com.melbevex.cloudoa.model;

public class PushMessageDO {

    /**
     * 标识用户身份
     */
    private String fingerPrint;

    public String getFingerPrint() {
        return fingerPrint;
    }

    public void setFingerPrint(String fingerPrint) {
        this.fingerPrint = fingerPrint;
    }

}
