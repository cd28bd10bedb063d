/*
 * Carries the qrText, code and link strings of a transfer-creation response and writes them to a
 * Parcel in that order. createFromParcel reads them back in the same order into the constructor,
 * so the two methods must change together.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class CreateTransferResponse(
    @JsonKey("qrText")
    var qrText: String? = "",
    @JsonKey("code")
    var code: String? = "",
    @JsonKey("link")
    var link: String? = ""
) : BaseResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(qrText)
        parcel.writeString(code)
        parcel.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the Parcelable creator by the name CREATOR, so this companion's name must
     * stay as it is.
     */
    companion object CREATOR : Parcelable.Creator<CreateTransferResponse> {
        override fun createFromParcel(parcel: Parcel): CreateTransferResponse {
            return CreateTransferResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CreateTransferResponse?> {
            return arrayOfNulls(size)
        }
    }
}
