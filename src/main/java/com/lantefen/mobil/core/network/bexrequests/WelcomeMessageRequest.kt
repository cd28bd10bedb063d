/*
 * Holds a user id, a welcome message and an encoded flag, named for JSON by @SerializedName. It is
 * also Parcelable, written and read in the same field order, with the flag stored as an int.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class WelcomeMessageRequest(
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("welcomeMessage")
    var welcomeMessage: String? = null,
    @SerializedName("encoded")
    var encoded: Boolean = false,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(welcomeMessage)
        // Stores the flag as an int, 1 for true and 0 for false, because it is written with
        // writeInt.
        parcel.writeInt(if (encoded) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WelcomeMessageRequest> {
        override fun createFromParcel(parcel: Parcel): WelcomeMessageRequest {
            // Reads the fields in write order. Any nonzero int becomes true, so the 1 written for
            // true returns true and 0 returns false.
            return WelcomeMessageRequest(parcel.readString(),
                parcel.readString(),
                (parcel.readInt() != 0))
        }

        override fun newArray(size: Int): Array<WelcomeMessageRequest?> {
            return arrayOfNulls(size)
        }
    }


}
