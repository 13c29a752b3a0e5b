/*
 * Holds a draft's id, name and content as one mutable row.
 */
package com.melbevex.cloudoa.dto.workflow

data class DraftListResp (
    var id: String,
    var name: String,
    var content: String
)
