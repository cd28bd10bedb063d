/*
 * Bundles four nullable strings for a payment-cancel call, each named for JSON by its JsonKey and
 * parcelled in declaration order.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class CancelPaymentRequest(
    @field:JsonKey("userId") var userId: String? = null,
    @field:JsonKey("token") var token: String? = null,
    @field:JsonKey("csrfToken") var csrfToken: String? = null,
    @field:JsonKey("channel") var channel: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        out.writeString(token)
        out.writeString(csrfToken)
        out.writeString(channel)
    }

    companion object CREATOR : Parcelable.Creator<CancelPaymentRequest> {
        /**
         * Each readString consumes the next string in write order: userId, token, csrfToken, then
         * channel.
         */
        override fun createFromParcel(parcel: Parcel): CancelPaymentRequest {
            return CancelPaymentRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<CancelPaymentRequest?> {
            return arrayOfNulls(size)
        }
    }
}
