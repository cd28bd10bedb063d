/*
 * Carries the OTP-related fields of a card update reply, filled from JSON by Gson through the
 * @SerializedName keys and passed between Android components as a Parcelable. writeToParcel and
 * the private Parcel constructor must handle the same fields in the same order with the same 0/1
 * presence flags, so a new field has to be added to both at the same position.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lantefen.mobil.core.network.bexdomain.OtpMobileInfo
import com.google.gson.annotations.SerializedName

@Keep
data class CardUpdateResponse(

    @SerializedName("otpActionCodes")
    var otpActionCodes: Int? = 0,
    @SerializedName("otpUsed")
    var otpUsed: Boolean? = false,
    @SerializedName("otpMobileInfo")
    var otpMobileInfo: OtpMobileInfo? = null

): BaseResponse(), Parcelable
{
        // Mirrors writeToParcel: a 0 flag gives null and reads nothing further, e.g. the ints 1,5
        // give otpActionCodes 5.
        private constructor(parcel: Parcel) : this(
            parcel.readInt().let { if(it == 0) null else { parcel.readInt() }},
            parcel.readInt().let { if(it == 0) null else { parcel.readInt() != 0 }},
            parcel.readInt().let { if(it == 0) null else { OtpMobileInfo.CREATOR.createFromParcel(parcel) }}
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) : Unit = parcel.run {
            // each nullable value is preceded by a 0/1 presence flag
            otpActionCodes.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(it) } }
            // A Boolean travels as the flag then 1 or 0, so true writes 1,1 and is read back as
            // true because any nonzero int counts.
            otpUsed.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(if (it) 1 else 0) } }
            otpMobileInfo.let { if (it == null) writeInt(0) else { writeInt(1); it.writeToParcel(this, flags) } }
        }

        override fun describeContents() : Int = 0

        companion object CREATOR : Parcelable.Creator<CardUpdateResponse>
        {
            override fun createFromParcel(parcel: Parcel) : CardUpdateResponse	= CardUpdateResponse(parcel)

            override fun newArray(size: Int) : Array<CardUpdateResponse?>	= arrayOfNulls(size)
        }
}
