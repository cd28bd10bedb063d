/*
 * Bundles a user id, a code and a code type. Gson maps each to its same-named JSON key, and the
 * Parcelable methods copy the three strings through a Parcel.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class QueryPaymentCodeRequest(
    @field:JsonKey("userId")
    var userId: String? = null,
    @field:JsonKey("code")
    var code: String? = null,
    @field:JsonKey("codeType")
    var codeType: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QueryPaymentCodeRequest> =
            object : Parcelable.Creator<QueryPaymentCodeRequest> {
                // The three reads follow writeToParcel's order of userId, code, then codeType, and
                // feed the constructor by position. Reordering either side would swap values
                // between fields.
                override fun createFromParcel(parcel: Parcel): QueryPaymentCodeRequest = QueryPaymentCodeRequest(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

                override fun newArray(size: Int): Array<QueryPaymentCodeRequest?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        out.writeString(code)
        out.writeString(codeType)
    }
}
