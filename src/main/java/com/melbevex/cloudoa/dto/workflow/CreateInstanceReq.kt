/*
 * Holds the one mutable item id that a create-instance request carries.
 */
package com.melbevex.cloudoa.dto.workflow

data class CreateInstanceReq (
    var itemId: String
)
