/*
 * Bundles six nullable strings that Gson sends as a JSON body and that Android passes between
 * components as a Parcel. writeToParcel sends the values in the same sequence as the constructor
 * parameters, and ParcelCreator reads them back positionally. Both methods and the parameter list
 * must therefore keep one order.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class ProceedLoyaltyRequest(

    @JsonKey("userId")
    var userId: String? = null,

    @JsonKey("token")
    var token: String? = null,

    @JsonKey("csrfToken")
    var csrfToken: String? = null,

    @JsonKey("first6")
    var first6: String? = null,

    @JsonKey("last4")
    var last4: String? = null,

    @JsonKey("channel")
    var channel: String? = null

) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProceedLoyaltyRequest> = ParcelCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(token)
        parcel.writeString(csrfToken)
        parcel.writeString(first6)
        parcel.writeString(last4)
        parcel.writeString(channel)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<ProceedLoyaltyRequest> {
        /**
         * Every field is a String, so a swapped readString would still compile; token and
         * csrfToken, for example, would silently trade values.
         */
        override fun createFromParcel(parcel: Parcel): ProceedLoyaltyRequest {
            return ProceedLoyaltyRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProceedLoyaltyRequest?> {
            // Creates an array of the requested size filled with nulls, as the Parcelable array
            // API requires.
            return arrayOfNulls(size)
        }

    }

}
