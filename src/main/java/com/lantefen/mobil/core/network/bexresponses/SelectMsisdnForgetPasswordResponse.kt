/*
 * Carries one msisdn string from a forgotten-password step, mapped from the JSON key of the same
 * name and written to a Parcel as a single string.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class SelectMsisdnForgetPasswordResponse(@field:JsonKey("msisdn") var msisdn: String? = "") :
    BaseResponse(), Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SelectMsisdnForgetPasswordResponse> {
            override fun createFromParcel(parcel: Parcel): SelectMsisdnForgetPasswordResponse {
                return SelectMsisdnForgetPasswordResponse(
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SelectMsisdnForgetPasswordResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(msisdn)
    }
}
