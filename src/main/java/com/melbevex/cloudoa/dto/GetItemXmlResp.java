package com.melbevex.cloudoa.dto;

import com.melbevex.cloudoa.workflow.model.instance.User;

import java.util.List;

/**
 * 获取流程模板Xml接口 请求结果
 */
public class GetItemXmlResp extends BaseResp {
    /**
     * 流程模板Xml
     */
    public String itemXml;

    /**
     * 流程实例Xml
     */
    public String itemInsXml;

    /**
     * 流程实例状态
     */
    public String insStatus;

    /**
     * 返回节点名称(如果有)
     */
    public String actionName;

    /**
     * 传阅人员
     */
    public List<User> circulation;
}
