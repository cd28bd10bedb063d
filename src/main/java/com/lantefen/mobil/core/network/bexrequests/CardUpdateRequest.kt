/*
 * Carries the user and card fields with a CardsUpdateType updateCode for a card update call,
 * serialized by Gson under the listed keys.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcelable

import androidx.annotation.Keep

import com.lantefen.mobil.core.network.models.enums.CardsUpdateType

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * As a data class it compares by field values; unlike CardUpdateHCERequest it has no value field.
 */
@Keep
@Parcelize
data class CardUpdateRequest(
    @SerializedName("userId")
    var userId: String? = null,

    @SerializedName("tckn")
    var tckn: String? = null,

    @SerializedName("msisdn")
    var msisdn: String? = null,

    @SerializedName("cardLabel")
    var cardLabel: String? = null,

    @SerializedName("first6")
    var first6: String? = null,

    @SerializedName("last4")
    var last4: String? = null,

    @SerializedName("updateCode")
    var updateCode: CardsUpdateType? = null
) : Parcelable
