/*
 * Response wrapper where status, message and request_id surround one Result payload.
 */
package com.melbevex.cloudoa.dto.map

data class MapLocationResp(
    val status: Int,
    val message: String,
    val request_id: String,
    val result: Result
)
