package com.melbevex.cloudoa.dto.map

/**
 * 地点搜索结果
 */
data class Poi(
    val id: String,
    val title: String,
    val address: String,
    val location: Location
)
