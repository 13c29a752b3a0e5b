package com.melbevex.cloudoa.dto.ocr

/**
 * @描述 ocr解析请求参数
 */
data class ResolverReq(
        var fileId: String,
        var type: String
)
