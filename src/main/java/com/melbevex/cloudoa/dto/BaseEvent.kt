/*
 * Event payload carrying a type string, a result string and an optional id.
 */
package com.melbevex.cloudoa.dto

data class BaseEvent @JvmOverloads constructor(var type: String, var res: String,var id: String="")
