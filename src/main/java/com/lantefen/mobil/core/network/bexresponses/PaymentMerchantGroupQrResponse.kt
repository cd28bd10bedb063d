/*
 * Holds the merchant group QR payment reply: four nullable strings mapped from JSON by Gson and
 * parceled as a flat sequence. writeToParcel and createFromParcel move them in the same order:
 * token, timestamp, csrfToken, paymentMessage. Because all four are strings, reordering only one
 * side would silently swap values between fields rather than fail.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentMerchantGroupQrResponse(

        @SerializedName("token")
        var token: String? = "",

        @SerializedName("timestamp")
        var timestamp: String? = "",

        @SerializedName("csrfToken")
        var csrfToken: String? = "",

        @SerializedName("paymentMessage")
        var paymentMessage: String? = ""

):BaseResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(timestamp)
        parcel.writeString(csrfToken)
        parcel.writeString(paymentMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentMerchantGroupQrResponse> {
        override fun createFromParcel(parcel: Parcel): PaymentMerchantGroupQrResponse {
            // writeString and readString keep a null field null, so no presence flag is needed.
            return PaymentMerchantGroupQrResponse(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<PaymentMerchantGroupQrResponse?> {
            return arrayOfNulls(size)
        }
    }

}
