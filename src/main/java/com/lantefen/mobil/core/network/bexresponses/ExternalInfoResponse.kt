/*
 * Holds five nullable strings from a JSON response, each mapped by its Gson key and empty by
 * default when built without arguments. They are written to a Parcel as a flat sequence with no
 * presence flags.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class ExternalInfoResponse(
        @JsonKey("otp")
        var otp: String? = "",
        @JsonKey("otpMessage")
        var otpMessage: String? = "",
        @JsonKey("cardData")
        var cardData: String? = "",
        @JsonKey("merchant")
        var merchant: String? = "",
        @JsonKey("amount")
        var amount: String? = ""
) : BaseResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order written here, otp through amount, is the order createFromParcel passes by
        // position to the constructor, so reordering either side shifts values into the wrong
        // fields.
        parcel.writeString(otp)
        parcel.writeString(otpMessage)
        parcel.writeString(cardData)
        parcel.writeString(merchant)
        parcel.writeString(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExternalInfoResponse> {
        override fun createFromParcel(parcel: Parcel): ExternalInfoResponse {
            return ExternalInfoResponse(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<ExternalInfoResponse?> {
            return arrayOfNulls(size)
        }
    }

}
