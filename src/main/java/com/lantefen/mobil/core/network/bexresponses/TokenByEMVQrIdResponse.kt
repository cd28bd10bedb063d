/*
 * Holds the token, ticket, path and type strings returned for an EMV QR id, mapped from JSON keys
 * of the same names and passed between components as a Parcelable.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class TokenByEMVQrIdResponse(
    @field:JsonKey("token") var token: String? = "",
    @field:JsonKey("ticket") var ticket: String? = "",
    @field:JsonKey("path") var path: String? = "",
    @field:JsonKey("type") var type: String? = "") : BaseResponse(), Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TokenByEMVQrIdResponse> {
            override fun createFromParcel(parcel: Parcel): TokenByEMVQrIdResponse {
                // All four values are strings read by position, so they must come back in the
                // order writeToParcel writes them: token, ticket, path, type. Swapping two would
                // still compile and would silently swap their values.
                return TokenByEMVQrIdResponse(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TokenByEMVQrIdResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(token)
        out.writeString(ticket)
        out.writeString(path)
        out.writeString(type)
    }
}
