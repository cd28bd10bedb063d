/*
 * Holds the email address for a password-reset lookup, written by Gson under the key email and
 * parcelled as a single nullable string.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class QueryEmailForPasswordResetRequest(
    @field:JsonKey("email")
    var email: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QueryEmailForPasswordResetRequest> =
            object : Parcelable.Creator<QueryEmailForPasswordResetRequest> {
                // Reads back the single string that writeToParcel wrote; a null email comes back
                // as null.
                override fun createFromParcel(parcel: Parcel): QueryEmailForPasswordResetRequest =
                    QueryEmailForPasswordResetRequest(
                        parcel.readString()
                    )

                override fun newArray(size: Int): Array<QueryEmailForPasswordResetRequest?> =
                    arrayOfNulls(size)
            }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
    }
}
