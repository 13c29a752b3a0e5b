/*
 * Immutable share payload of type, title, description, link, icon id and image id.
 */
package com.melbevex.cloudoa.dto.share

data class ShareReq(
    val type: String,
    val title: String,
    val desc: String,
    val url: String,
    val iconId: String,
    val imageId: String
)
