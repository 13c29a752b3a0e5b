/*
 * Holds one mutable Long timestamp for a request, defaulting to zero.
 */
package com.melbevex.cloudoa.dto.message

/**
 *@描述 拉取离线消息请求参数
 */
class GetOfflineMessageReq {

    var transferTimeStamp: Long = 0
}
