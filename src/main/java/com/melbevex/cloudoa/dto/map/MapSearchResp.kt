/*
 * Search reply holding Poi entries in data, plus count, region and status.
 */
package com.melbevex.cloudoa.dto.map

data class MapSearchResp(
    val count: Int,
    val data: List<Poi>,
    val message: String,
    val region: Region,
    val request_id: String,
    val status: Int
)
