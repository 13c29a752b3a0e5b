/*
 * Holds an id and its value as a read-only pair.
 */
package com.melbevex.cloudoa.dto.workflow

data class ObjectOption(
    val id: String,
    val value: String
)
