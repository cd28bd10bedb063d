/*
 * Carries the login reply fields that Gson fills from JSON, and passes them between Android
 * components as a Parcelable. writeToParcel flattens the seven strings in declaration order, and
 * LoginResponseCreator rebuilds an instance by reading them back in that same order.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class LoginResponse(

    @JsonKey("username")
    var username: String? = "",

    @JsonKey("userId")
    var userId: String? = "",

    @JsonKey("token")
    var token: String? = "",

    @JsonKey("authenticated")
    var authenticated: String? = "",

    @JsonKey("welcomeMessage")
    var welcomeMessage: String? = "",

    @JsonKey("agreementURL")
    var agreementURL: String? = "",

    @JsonKey("hceMessage")
    var hceMessage: String? = "" // HCE mesajı
) : BaseResponse(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel. All seven fields are strings
     * and nothing checks them, so swapping two writes without swapping the reads would put, say,
     * the token into userId.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(this.username)
        out.writeString(this.userId)
        out.writeString(this.token)
        out.writeString(this.authenticated)
        out.writeString(this.welcomeMessage)
        out.writeString(this.agreementURL)
        out.writeString(this.hceMessage)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android's Parcelable
         * support looks for it.
         */
        @JvmField
        val CREATOR: Creator<LoginResponse> = LoginResponseCreator()
    }

    class LoginResponseCreator : Creator<LoginResponse> {
        override fun createFromParcel(parcel: Parcel): LoginResponse {
            // Each readString fills the next constructor parameter in turn. A null written earlier
            // comes back as null, not as the empty default.
            return LoginResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LoginResponse?> {
            return arrayOfNulls(size)
        }
    }
}
