/*
 * Carries a card update that, beyond the fields of CardUpdateRequest, sends a value string next to
 * its CardsUpdateType updateCode; Gson writes it and Parcelize makes it passable in Bundles.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcelable

import androidx.annotation.Keep

import com.lantefen.mobil.core.network.models.enums.CardsUpdateType

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * This is a plain class rather than a data class, so two instances are equal only by reference,
 * and no copy is generated.
 */
@Keep
@Parcelize
class CardUpdateHCERequest(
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
    var updateCode: CardsUpdateType? = null,
    @SerializedName("value")
    var value: String? = null
) : Parcelable
