/*
 * Carries otpRef and uid as a request body under those JSON keys, and parcels them as two nullable
 * strings.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ExternalInfoRequest(
    @SerializedName("otpRef") var otpRef: String? = null,
    @SerializedName("uid") var uid: String? = null
):Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(otpRef)
        writeString(uid)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalInfoRequest> = object :
            Parcelable.Creator<ExternalInfoRequest> {
            // Reads otpRef before uid, matching the write order. Since both are strings, swapping
            // the order on either side would exchange the values without any error.
            override fun createFromParcel(parcel: Parcel): ExternalInfoRequest =
                ExternalInfoRequest(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<ExternalInfoRequest?> = arrayOfNulls(size)
        }
    }
}
