/*
 * Holds a user id, the current password and two new-password fields as nullable strings, named for
 * JSON by their @SerializedName values. It is also Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the four strings in the same order.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class UpdatePasswordRequest(
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("password")
    var password: String? = null,
    @SerializedName("niwPassword")
    var niwPassword: String? = null,
    @SerializedName("niwPwdCheck")
    var niwPwdCheck: String? = null) : Parcelable {

    /**
     * Writes the strings in constructor order. createFromParcel reads them back by position, so
     * reordering only one side would swap values silently.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(password)
        parcel.writeString(niwPassword)
        parcel.writeString(niwPwdCheck)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild Parcelable instances.
     */
    companion object CREATOR : Parcelable.Creator<UpdatePasswordRequest> {
        override fun createFromParcel(parcel: Parcel): UpdatePasswordRequest {
            // A null written by writeString comes back as null from readString, so absent fields
            // stay null after a round trip.
            return UpdatePasswordRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<UpdatePasswordRequest?> {
            return arrayOfNulls(size)
        }
    }


}
