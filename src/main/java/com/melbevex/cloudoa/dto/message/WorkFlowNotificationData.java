/*
 * Carries one string, insName, with a plain getter and setter and no checks.
 */
package com.melbevex.cloudoa.dto.message;

/**
 * 审批推送<br/>
 */
public class WorkFlowNotificationData {

    private String insName;

    public String getInsName() {
        return insName;
    }

    public void setInsName(String insName) {
        this.insName = insName;
    }
}
