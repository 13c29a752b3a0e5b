/*
 * Holds the response of a workflow form query: the form's data groups plus the identifiers and
 * submit type needed to send it back. The groups reuse WorkFlowInstance's nested group type, so
 * their shape follows that class.
 */
package com.melbevex.cloudoa.dto.workflow;

import java.util.List;

/**
 * 工作流提交表单查询响应体
 */
public class QueryForm {
    /**
     * Uses the same group type as a workflow instance step, so groups can move between the two
     * without conversion.
     */
    private List<WorkFlowInstance.StepsBean.GroupsBean> dataGroups;
    private String submitType;
    private String itemId;
    private String instanceId;
    /**
     * Unlike the other ids, this one is a boxed Integer, so it may be null when absent.
     */
    private Integer forwardId;
    private String insName;
    /**
     * Plain string id, stored as received with no format check.
     */
    private String stepId;

    public List<WorkFlowInstance.StepsBean.GroupsBean> getDataGroups() {
        return dataGroups;
    }

    public void setDataGroups(List<WorkFlowInstance.StepsBean.GroupsBean> dataGroups) {
        this.dataGroups = dataGroups;
    }

    public String getSubmitType() {
        return submitType;
    }

    public void setSubmitType(String submitType) {
        this.submitType = submitType;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public Integer getForwardId() {
        return forwardId;
    }

    public void setForwardId(Integer forwardId) {
        this.forwardId = forwardId;
    }

    public String getInsName() {
        return insName;
    }

    public void setInsName(String insName) {
        this.insName = insName;
    }

    public String getStepId() {
        return stepId;
    }

    public void setStepId(String stepId) {
        this.stepId = stepId;
    }
}
