/*
 * Holds the parameters of a transaction history request, which Gson writes under the JSON key
 * named on each field and which can be passed between Android components as a Parcelable.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey
import kotlinx.parcelize.Parcelize

/**
 * Each field has a default, so the class can be built with no arguments: successOnly starts false,
 * param starts 0, and the rest start null.
 */
@Keep
@Parcelize
data class TransactionsHistoryRequest(

        @field:JsonKey("userId")
        var userId: String? = null,

        @field:JsonKey("fromIndex")
        var fromIndex: String? = null,

        @field:JsonKey("toIndex")
        var toIndex: String? = null,

        @field:JsonKey("successOnly")
        var successOnly: Boolean? = false,

        @field:JsonKey("param")
        var param: Int? = 0

) : Parcelable
