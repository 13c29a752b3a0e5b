package com.melbevex.cloudoa.workflow.service;

import com.melbevex.cloudoa.dto.workflow.WorkFlowInstance;
import com.melbevex.cloudoa.dto.workflow.WorkFlowNodes;
import com.melbevex.cloudoa.model.workflow.DynamicWorkFlowShowModel;

import java.util.List;

/**
 * 所有关于model创建方法的接口都在一起
 */
public interface CreateModelService {
    //生成显示的model
    List<DynamicWorkFlowShowModel> createShowModel(WorkFlowInstance workFlowInstance, String work);

    //生成流程节点概览的model
    void getOverView(List<WorkFlowNodes> workFlowNodes, List<DynamicWorkFlowShowModel> models, WorkFlowInstance workFlowInstance, String work, int type);

    //生成分组的显示model
    List<DynamicWorkFlowShowModel> getGroupViews(List<WorkFlowInstance.StepsBean.GroupsBean> groups, WorkFlowInstance.StepsBean.GroupsBean stepGroup, boolean first, String work);
}
