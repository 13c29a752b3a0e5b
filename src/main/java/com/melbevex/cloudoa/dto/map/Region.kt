/*
 * Carries only a title string; MapSearchResp uses it for region.
 */
package com.melbevex.cloudoa.dto.map

data class Region(
    val title: String
)
