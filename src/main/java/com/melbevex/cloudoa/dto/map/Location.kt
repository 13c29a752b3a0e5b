/*
 * Immutable coordinate pair; data class gives value equality on lat and lng.
 */
package com.melbevex.cloudoa.dto.map

data class Location(
    val lat: Double, // 纬度
    val lng: Double  // 经度
)
