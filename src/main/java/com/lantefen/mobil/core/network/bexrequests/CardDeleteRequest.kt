/*
 * Holds the body of a card delete call, written by Gson under the fixed SerializedName keys and
 * passable between Android components as a Parcelable.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Only receiverCard is non-nullable, so it always carries true or false; mainCard starts as false
 * but may be set to null.
 */
@Keep
@Parcelize
data class CardDeleteRequest(
    @SerializedName("userId")
    var userId: String? = null,

    @SerializedName("cardLabel")
    var cardLabel: String? = null,

    @SerializedName("tckn")
    var tckn: String? = null,

    @SerializedName("msisdn")
    var msisdn: String? = null,

    @SerializedName("first6")
    var first6: String? = null,

    @SerializedName("last4")
    var last4: String? = null,

    @SerializedName("mainCard")
    var mainCard: Boolean? = false,

    @SerializedName("receiverCard")
    var receiverCard: Boolean = false

) : Parcelable
