/*
 * Carries a user id, password and email for an email update, serialized by Gson under the
 * annotated keys and passed between components as a Parcelable. All three fields default to null.
 * writeToParcel and createFromParcel must both list them as userId, password, email, because the
 * reader fills the constructor by position.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class UpdateEmailRequest(

    @JsonKey("userId")
    var userId: String? = null,

    @JsonKey("password")
    var password: String? = null,

    @JsonKey("email")
    var email: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(password)
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateEmailRequest> {
        /**
         * A null written by writeString reads back as null, so unset fields are restored
         * unchanged.
         */
        override fun createFromParcel(parcel: Parcel): UpdateEmailRequest {
            return UpdateEmailRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UpdateEmailRequest?> {
            return arrayOfNulls(size)
        }
    }
}
