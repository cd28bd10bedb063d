/*
 * Carries five values that Gson maps to the JSON keys in the annotations and that Android can pass
 * between components as a Parcel. writeToParcel writes the fields in declaration order, and
 * ParcelCreator reads them back in that same order into the positional constructor, so the two
 * lists must change together.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class OtpVerifyRequest(

    @JsonKey("userId")
    var userId: String? = null,

    @JsonKey("otpSt")
    var otpSt: String? = null,

    @JsonKey("otpId")
    var otpId: String? = null,

    @JsonKey("otpCount")
    var otpCount: String? = null,

    @JsonKey("otpActionCodes")
    var otpActionCodes: Int = 0

) : Parcelable {
    companion object {

        /**
         * JvmField exposes CREATOR as a static Java field, which is where the Parcelable machinery
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OtpVerifyRequest> = ParcelCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(otpSt)
        parcel.writeString(otpId)
        parcel.writeString(otpCount)
        // Written last as an int, so createFromParcel must read it last with readInt; an unset
        // value goes out as 0.
        parcel.writeInt(otpActionCodes)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<OtpVerifyRequest> {
        override fun createFromParcel(parcel: Parcel): OtpVerifyRequest {
            return OtpVerifyRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<OtpVerifyRequest?> {
            return arrayOfNulls(size)
        }

    }

}
