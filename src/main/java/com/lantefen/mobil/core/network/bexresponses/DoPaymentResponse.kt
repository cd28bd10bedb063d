/*
 * Holds the OTP mobile info and the two tokens of a payment response and parcels them in order.
 * First comes a presence int with the nested OtpMobileInfo fields, then token, then csrfToken, and
 * createFromParcel reads them back in that same order.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lantefen.mobil.core.network.bexdomain.OtpMobileInfo
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class DoPaymentResponse(
    @JsonKey("otpMobileInfo")
    var otpMobileInfo: OtpMobileInfo?= null,
    @JsonKey("token")
    var token: String?= "",
    @JsonKey("csrfToken")
    var csrfToken: String?= "",
    ):BaseResponse(),Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val otpMobileInfo = this.otpMobileInfo
        // The 0 marker alone stands for a null otpMobileInfo, and the reader then goes straight to
        // the token strings. So the nested fields may only be written after a 1 marker.
        if (otpMobileInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            otpMobileInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(token)
        parcel.writeString(csrfToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DoPaymentResponse> {
        override fun createFromParcel(parcel: Parcel): DoPaymentResponse {
            return DoPaymentResponse(
                if (parcel.readInt() == 0) null else OtpMobileInfo.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DoPaymentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
