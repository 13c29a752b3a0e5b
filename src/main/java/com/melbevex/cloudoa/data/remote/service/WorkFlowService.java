package com.melbevex.cloudoa.data.remote.service;

import com.melbevex.cloudoa.dto.BaseResp;
import com.melbevex.cloudoa.dto.PageReq;
import com.melbevex.cloudoa.dto.PageResult;
import com.melbevex.cloudoa.dto.workflow.CreateInstanceReq;
import com.melbevex.cloudoa.dto.workflow.FlowInsSummary;
import com.melbevex.cloudoa.dto.workflow.GetInstanceReq;
import com.melbevex.cloudoa.dto.workflow.QueryForm;
import com.melbevex.cloudoa.dto.workflow.WorkFlowInstance;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 工作流API接口定义
 */
public interface WorkFlowService {

    /**
     * 获取流程实例列表
     *
     * @param pageReq 分页参数
     * @param status  流程状态
     */
    @POST("/workflow/flowIns/instance/list.action")
    Observable<BaseResp<PageResult<FlowInsSummary>>> getInstanceList(@Body PageReq pageReq,
                                                                     @Query("status") String status);

    /**
     * 删除流程实例
     *
     * @param flowInsSummary 流程基本信息
     */
    @POST("/workflow/flowIns/instance/del.action")
    Observable<BaseResp> deleteWorkFlow(@Body FlowInsSummary flowInsSummary);

    /**
     * 保存草稿
     *
     * @param queryForm 实例数据
     */
    @POST("/workflow/flowIns/draft/save.action")
    Observable<BaseResp> saveDraft(@Body QueryForm queryForm);

    /**
     * 退回
     *
     * @param queryForm 实例数据
     */
    @POST("/workflow/flowIns/step/back.action")
    Observable<BaseResp> backStep(@Body QueryForm queryForm);

    /**
     * 提交
     *
     * @param queryForm 实例数据
     */
    @POST("/workflow/flowIns/step/submit.action")
    Observable<BaseResp> submitStep(@Body QueryForm queryForm);

    /**
     * 流程结束
     *
     * @param queryForm 实例数据
     */
    @POST("/workflow/flowIns/process/stop.action")
    Observable<BaseResp> stop(@Body QueryForm queryForm);

    /**
     * 结束当前步骤
     *
     * @param queryForm 实例数据
     */
    @POST("/workflow/flowIns/step/end.action")
    Observable<BaseResp> stepStop(@Body QueryForm queryForm);

    /**
     * 回收
     *
     * @param queryForm 实例数据
     */
    @POST("/workflow/flowIns/step/recall.action")
    Observable<BaseResp> stepRecall(@Body QueryForm queryForm);

    /**
     * 已阅
     *
     * @param queryForm 实例数据
     */
    @POST("/workflow/flowIns/step/read.action")
    Observable<BaseResp> stepRead(@Body QueryForm queryForm);


    /**
     * 创建流程实例
     *
     * @param createInstanceReq 参数请求
     */
    @POST("/workflow/flowIns/instance/create.action")
    Observable<BaseResp<WorkFlowInstance>> createInstance(@Body CreateInstanceReq createInstanceReq);


    /**
     * 查询流程实例
     *
     * @param getInstanceReq 参数请求
     */
    @POST("/workflow/flowIns/instance/get.action")
    Observable<BaseResp<WorkFlowInstance>> getInstance(@Body GetInstanceReq getInstanceReq);


    /**
     * 获取工作流待办提醒
     *
     * @param pageReq 分页参数
     */
    @POST("/workflow/flowIns/task/list.action")
    Observable<BaseResp<PageResult<FlowInsSummary>>> getMessageWorkflowNotification(@Body PageReq pageReq);

    /**
     * 获取流程待办数量
     */
    @POST("/workflow/flowIns/processCount/get.action")
    Observable<BaseResp<String>> getProcessCount();
}
