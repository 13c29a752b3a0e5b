/*
 * Holds a place's name, address and coordinates; @Parcelize generates its Parcelable
 * implementation.
 */
package com.melbevex.cloudoa.dto.message

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LocationMessageData(
    var name:String,
    var address:String,
    var latitude:Double,
    var longitude:Double
) :Parcelable
