package com.melbevex.cloudoa.dto.user

/**
 * @描述 设置头像请求参数
 */
data class SetHeadImageReq(
    var headImageId: String
)
