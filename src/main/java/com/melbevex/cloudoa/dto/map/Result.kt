/*
 * Payload nested in MapLocationResp: a poi_count field beside the Poi list.
 */
package com.melbevex.cloudoa.dto.map

data class Result(
    val poi_count: Int,
    val pois: List<Poi>
)
