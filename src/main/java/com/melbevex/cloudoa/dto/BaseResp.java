package com.melbevex.cloudoa.dto;

/**
 * 标准请求返回结构
 */
public class BaseResp<T> {
    /**
     * Subclasses extend raw BaseResp and add their own top-level fields.
     */
    public T data; //负载数据
    public String msg; //描述信息，如果错误则是错误失败原因
    public String code; //返回码
    public boolean kyced;
    // 标记信息类型
    public Integer msgHintType;

}
