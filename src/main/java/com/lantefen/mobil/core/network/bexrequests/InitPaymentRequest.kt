/*
 * Payment-start request with five nullable strings: user id, token, csrf token, channel and
 * product id, keyed for Gson and written to a Parcel. The parcel carries no field names, so the
 * writes and reads match only by position.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InitPaymentRequest(
    @field:SerializedName("userId") var userId: String? = null,
    @field:SerializedName("token") var token: String? = null,
    @field:SerializedName("csrfToken") var csrfToken: String? = null,
    @field:SerializedName("channel") var channel: String? = null,
    @field:SerializedName("productId") var productId: String? = null
) : Parcelable {

    /**
     * The order here is userId, token, csrfToken, channel, productId, and createFromParcel passes
     * its reads to the constructor in that same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        out.writeString(token)
        out.writeString(csrfToken)
        out.writeString(channel)
        out.writeString(productId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InitPaymentRequest> {
        override fun createFromParcel(parcel: Parcel): InitPaymentRequest {
            // All five fields are strings, so swapping two in either method would not fail but
            // would silently exchange their values.
            return InitPaymentRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InitPaymentRequest?> {
            return arrayOfNulls(size)
        }
    }
}
