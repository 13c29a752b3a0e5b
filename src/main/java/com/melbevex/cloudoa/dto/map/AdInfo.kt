/*
 * Administrative-area fields: numeric adcode plus province, city and district names.
 */
package com.melbevex.cloudoa.dto.map

data class AdInfo(
    val adcode: Int, // 行政区划代码
    val city: String,
    val district: String,
    val province: String
)
