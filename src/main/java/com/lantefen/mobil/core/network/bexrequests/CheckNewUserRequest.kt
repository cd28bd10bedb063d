/*
 * Request body for a user check with three nullable strings and a boolean, serialized by Gson and
 * made Parcelable for passing between Android components. The boolean is tcCitizen in Kotlin but
 * is sent to JSON as "isTcCitizen", so renaming the property does not change the JSON key.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class CheckNewUserRequest(
        @JsonKey("msisdn")
        var msisdn: String? = null,
        @JsonKey("tckn")
        var tckn: String? = null,
        @JsonKey("userName")
        var userName: String? = null,
        @JsonKey("isTcCitizen")
        var tcCitizen: Boolean = false
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(msisdn)
        writeString(tckn)
        writeString(userName)
        // The flag is stored as an int, 1 for true and 0 for false, and createFromParcel turns it
        // back with != 0.
        writeInt(if (tcCitizen) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckNewUserRequest> = object : Parcelable.Creator<CheckNewUserRequest> {
            override fun createFromParcel(source: Parcel): CheckNewUserRequest = CheckNewUserRequest(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0
            )
            override fun newArray(size: Int): Array<CheckNewUserRequest?> = arrayOfNulls(size)
        }
    }
}
