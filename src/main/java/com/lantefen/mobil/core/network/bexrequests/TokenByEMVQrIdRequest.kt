/*
 * Pairs a qrId and a userId into one Gson request body and lets the pair cross Android components
 * as a Parcel, writing qrId first and userId second.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The SerializedName names qrId and userId set the field names in the request body.
 */
@Keep
data class TokenByEMVQrIdRequest(
    @field:SerializedName("qrId") var qrId: String? = null,
    @field:SerializedName("userId") var userId: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(qrId)
        out.writeString(userId)
    }

    companion object CREATOR : Parcelable.Creator<TokenByEMVQrIdRequest> {
        override fun createFromParcel(parcel: Parcel): TokenByEMVQrIdRequest {
            // The reads follow the write order, qrId then userId; because both are strings,
            // swapping them would silently exchange the values without any error.
            return TokenByEMVQrIdRequest(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TokenByEMVQrIdRequest?> {
            return arrayOfNulls(size)
        }
    }
}
