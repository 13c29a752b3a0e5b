/*
 * Pairs a mutable instance id with a mutable item id.
 */
package com.melbevex.cloudoa.dto.workflow

data class GetInstanceReq(
    var id: String,
    var itemId: String
)
