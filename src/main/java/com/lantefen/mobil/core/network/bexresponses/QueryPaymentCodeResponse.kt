/*
 * Holds the code, code status and token of a payment code query, mapped by Gson, and parcels them
 * as three strings.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class QueryPaymentCodeResponse(
        @SerializedName("code") var code: String? = "",
        @SerializedName("codeStatus") var codeStatus: String? = "",
        @SerializedName("token") var token: String? = ""
) : BaseResponse(), Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(codeStatus)
        out.writeString(token)
    }

    companion object CREATOR : Parcelable.Creator<QueryPaymentCodeResponse> {
        override fun createFromParcel(parcel: Parcel): QueryPaymentCodeResponse {
            // Reads in the same order that writeToParcel writes, passing values to the constructor
            // by position. A null string written by writeString reads back as null, not as the
            // empty default.
            return QueryPaymentCodeResponse(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<QueryPaymentCodeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
