/*
 * Holds the fields of a payment-code response, which Gson fills from JSON through the serialized
 * names, and copies them through a Parcel so the object can move between Android components.
 * writeToParcel and CREATOR.createFromParcel must keep the same order: three strings, then two
 * nullable flags, then three more strings. Any new constructor field needs a matching write and
 * read at the same position, or every later value is read from the wrong slot.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
class CreatePaymentCodeResponse(
    @JsonKey("qrText")
    var qrText: String? = "",
    @JsonKey("code")
    var code: String? = "",
    @JsonKey("codeStatus")
    var codeStatus: String? = "",
    @JsonKey("showQr")
    var showQr: Boolean? = false,
    @JsonKey("showCode")
    var showCode: Boolean? = false,
    @JsonKey("wait")
    var wait: String? = "",
    @JsonKey("token")
    var token: String? = "",
    @JsonKey("factor")
    var factor: String? = "",
) : BaseResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(qrText)
        parcel.writeString(code)
        parcel.writeString(codeStatus)
        // Nullable flags are written as a presence marker followed by the value
        val showQr = this.showQr
        // A null showQr is written as the single int 0. True is written as 1 then 1, and false as
        // 1 then 0. So a null flag takes one slot and a set flag takes two.
        if (showQr == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showQr) 1 else 0)
        }
        val showCode = this.showCode
        if (showCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showCode) 1 else 0)
        }
        parcel.writeString(wait)
        parcel.writeString(token)
        parcel.writeString(factor)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads the values in write order. For each flag it reads the marker first and reads the value
     * int only when the marker is nonzero, so a stored 1, 0 gives false and a stored 0 gives null.
     */
    companion object CREATOR : Parcelable.Creator<CreatePaymentCodeResponse> {
        override fun createFromParcel(parcel: Parcel): CreatePaymentCodeResponse {
            return CreatePaymentCodeResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CreatePaymentCodeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
