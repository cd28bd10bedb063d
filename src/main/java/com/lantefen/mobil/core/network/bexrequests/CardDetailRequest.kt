/*
 * Holds the first6, last4 and userId values of a card detail call, as a Gson body and a
 * Parcelable.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from stripping or renaming the class.
 */
@Keep
@Parcelize
data class CardDetailRequest(
    @SerializedName("first6")
    var first6: String? = null,
    @SerializedName("last4")
    var last4: String? = null,
    @SerializedName("userId")
    var userId: String? = null,

) : Parcelable
