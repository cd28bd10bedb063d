/*
 * Wraps one userId as a request body that Gson writes under the key userId. As a Parcelable it
 * writes that single nullable string and CREATOR reads it back, so a null userId survives the
 * round trip.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EbookRequest(
    @SerializedName("userId") var userId: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(userId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EbookRequest> = object : Parcelable.Creator<EbookRequest> {
            override fun createFromParcel(parcel: Parcel): EbookRequest = EbookRequest(parcel.readString())
            override fun newArray(size: Int): Array<EbookRequest?> = arrayOfNulls(size)
        }
    }
}
