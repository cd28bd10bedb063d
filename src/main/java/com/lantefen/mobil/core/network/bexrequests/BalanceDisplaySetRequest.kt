/*
 * Carries a user's balance-display choice as three nullable strings and a flag, named for JSON by
 * Gson through each JsonKey and passed between Android components as a Parcelable. writeToParcel
 * and createFromParcel must handle the fields in the same order.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class BalanceDisplaySetRequest(
    @field:JsonKey("userId") var userId: String? = null,
    @field:JsonKey("first6") var first6: String? = null,
    @field:JsonKey("last4") var last4: String? = null,
    @field:JsonKey("balanceDisplayAccepted") var balanceDisplayAccepted: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        out.writeString(first6)
        out.writeString(last4)
        // The flag travels as an int, with true written as 1 and false as 0. On reading, any
        // nonzero value counts as true.
        if (balanceDisplayAccepted) out.writeInt(1) else out.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<BalanceDisplaySetRequest> {
        override fun createFromParcel(parcel: Parcel): BalanceDisplaySetRequest {
            return BalanceDisplaySetRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                (parcel.readInt() != 0)
            )
        }

        override fun newArray(size: Int): Array<BalanceDisplaySetRequest?> {
            return arrayOfNulls(size)
        }
    }
}
