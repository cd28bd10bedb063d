/*
 * Carries only a user id under the JSON key userId and round-trips it through an Android Parcel as
 * one string.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class ApproveAgreementRequest(
    @JsonKey("userId")
    var userId: String? = null

): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApproveAgreementRequest> {
        override fun createFromParcel(parcel: Parcel): ApproveAgreementRequest {
            return ApproveAgreementRequest(parcel)
        }

        override fun newArray(size: Int): Array<ApproveAgreementRequest?> {
            return arrayOfNulls(size)
        }
    }

}
