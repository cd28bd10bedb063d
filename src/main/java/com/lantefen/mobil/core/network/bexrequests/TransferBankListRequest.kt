/*
 * Holds the user id for a bank list request, which Gson writes under the key userId.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey
import kotlinx.parcelize.Parcelize

/**
 * userId defaults to null, so a request built with no arguments has no user id.
 */
@Keep
@Parcelize
data class TransferBankListRequest(

        @field:JsonKey("userId")
        var userId: String? = null

) : Parcelable
