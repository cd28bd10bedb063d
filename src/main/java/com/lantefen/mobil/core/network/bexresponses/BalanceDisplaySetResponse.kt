/*
 * Holds a balance display flag and an optional card balance limit, and copies both to and from a
 * Parcel. Gson fills the fields from the annotated keys, and the status fields are inherited from
 * BaseResponse.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
class BalanceDisplaySetResponse(
    @JsonKey("displayBalanceStatus")
    var displayBalanceStatus: Boolean = false,
    @JsonKey("cardBalanceLimit")
    var cardBalanceLimit: String? = null,
) : BaseResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel has no direct boolean write here, so the flag is stored as an int, true as 1 and
        // false as 0.
        parcel.writeInt(if (displayBalanceStatus) 1 else 0)
        parcel.writeString(cardBalanceLimit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BalanceDisplaySetResponse> {
        override fun createFromParcel(parcel: Parcel): BalanceDisplaySetResponse {
            return BalanceDisplaySetResponse(
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BalanceDisplaySetResponse?> {
            return arrayOfNulls(size)
        }
    }

}
