/*
 * Holds a JSON reply made of a user name and a status flag, and lets the reply be passed through a
 * Parcel. writeToParcel and createFromParcel must keep the same field order.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonKey

@Keep
class ValidateMsisdnForgetPasswordResponse @JvmOverloads constructor(
    @field:JsonKey("userName")
    var userName: String? = "",
    @field:JsonKey("status")
    var statuz: Boolean = false
) : BaseResponse(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userName)
        // The Boolean is stored as an Int, 1 for true and 0 for false. createFromParcel turns any
        // nonzero value back into true.
        out.writeInt(if (statuz) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ValidateMsisdnForgetPasswordResponse> {
        override fun createFromParcel(parcel: Parcel): ValidateMsisdnForgetPasswordResponse {
            return ValidateMsisdnForgetPasswordResponse(
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ValidateMsisdnForgetPasswordResponse?> {
            return arrayOfNulls(size)
        }
    }
}
