/*
 * Holds the data of a forgotten-password start call, filled from JSON and passed on as a
 * Parcelable: two string lists, two nullable flags and several strings. The eight values are
 * written and read in constructor order. Several of them share a type, so any reordering on one
 * side silently shifts values into the wrong fields.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class StartForgetPasswordResponse(
    @field:JsonKey("msisdnList") var msisdnList: MutableList<String>?,
    @field:JsonKey("encryptedList") var encryptedList: MutableList<String>?,
    @field:JsonKey("sended") var sended: Boolean? = false,
    @field:JsonKey("msisdn") var msisdn: String? = "",
    @field:JsonKey("email") var email: String? = "",
    @field:JsonKey("proccesType") var proccesType: String? = "",
    @field:JsonKey("tcknRequired") var tcknRequired: Boolean? = false,
    @field:JsonKey("userId") var userId: String? = "") : BaseResponse(), Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StartForgetPasswordResponse> {
            override fun createFromParcel(parcel: Parcel): StartForgetPasswordResponse {
                return StartForgetPasswordResponse(
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<StartForgetPasswordResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(msisdnList)
        out.writeStringList(encryptedList)
        // Nullable booleans are written as a presence flag followed by the value
        val sended = this.sended
        if (sended == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (sended) 1 else 0)
        }
        out.writeString(msisdn)
        out.writeString(email)
        out.writeString(proccesType)
        val tcknRequired = this.tcknRequired
        if (tcknRequired == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (tcknRequired) 1 else 0)
        }
        out.writeString(userId)
    }
}
