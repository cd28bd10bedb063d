/*
 * Carries sign-up data (names, email, password twice, two consent flags, channel and welcome
 * message) as a request body with annotated JSON keys, and passes it across Android components as
 * a Parcelable. writeToParcel writes seven strings and two ints in a fixed order, and the nested
 * creator rebuilds the object by reading them back in that same order, so both lists must change
 * together.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class RegistrationRequest(
    @JsonKey("name")
    internal var name: String? = null,
    @JsonKey("surname")
    internal var surname: String? = null,
    @JsonKey("email")
    internal var email: String? = null,
    @JsonKey("password")
    internal var password: String? = null,
    @JsonKey("passwordCheck")
    internal var passwordCheck: String? = null,
    @JsonKey("acceptTerms")
    internal var acceptTerms: Boolean = false,
    @JsonKey("sendCampaignMail")
    internal var sendCampaignMail: Boolean = false,
    @JsonKey("channel")
    internal var channel: String? = null,
    @JsonKey("welcomeMessage")
    internal var welcomeMessage: String? = null) : Parcelable
{

    class RegistrationRequestCreator :
        Parcelable.Creator<RegistrationRequest> {

        override fun createFromParcel(parcel: Parcel): RegistrationRequest {
            // Each read maps to the constructor parameter at the same position, so the sixth and
            // seventh reads become acceptTerms and sendCampaignMail.
            return RegistrationRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(i: Int): Array<RegistrationRequest?> {
            return arrayOfNulls(i)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(name)
        out.writeString(surname)
        out.writeString(email)
        out.writeString(password)
        out.writeString(passwordCheck)
        // Booleans go into the parcel as ints: true gives 1 and false gives 0.
        out.writeInt(if (acceptTerms) 1 else 0)
        out.writeInt(if (sendCampaignMail) 1 else 0)
        out.writeString(channel)
        out.writeString(welcomeMessage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationRequest> =
            RegistrationRequestCreator()

    }

}
