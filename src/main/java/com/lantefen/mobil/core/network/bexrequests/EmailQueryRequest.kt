/*
 * Carries one email value as a request body for Gson under the key email, and parcels it as a
 * single nullable string.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EmailQueryRequest(
    @SerializedName("email") var email: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(email)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmailQueryRequest> = object :
            Parcelable.Creator<EmailQueryRequest> {
            // Reads the one string that writeToParcel wrote, so a null written there comes back as
            // null.
            override fun createFromParcel(parcel: Parcel): EmailQueryRequest =
                EmailQueryRequest(parcel.readString())

            override fun newArray(size: Int): Array<EmailQueryRequest?> = arrayOfNulls(size)
        }
    }
}
