/*
 * Gson fills the OTP status and the phone details from JSON, and the class writes both into an
 * Android Parcel and reads them back. Each nullable field gets an int presence flag first, so null
 * survives the round trip. The read order must match the write order.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lantefen.mobil.core.network.bexdomain.OtpMobileInfo
import com.google.gson.annotations.SerializedName

@Keep
data class CardAddResponse(
    @SerializedName("otpStatus")
    var otpStatus: Boolean? = false,
    @SerializedName("otpMobileInfo")
    var otpMobileInfo: OtpMobileInfo? = null
) : BaseResponse(), Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val otpStatus = this.otpStatus
        if(otpStatus == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (otpStatus) 1 else 0)
        }

        if(otpMobileInfo == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            otpMobileInfo?.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CardAddResponse> {
        override fun createFromParcel(parcel: Parcel): CardAddResponse {
            // The first int is the presence flag. A non-zero second int means true, so 1,1 gives
            // true, 1,0 gives false, and a lone 0 gives null.
            val otpStatus = if(parcel.readInt() == 0) null else parcel.readInt() != 0
            // The flag for otpMobileInfo is read only after otpStatus has used its one or two
            // ints.
            val otpMobileInfo = if(parcel.readInt() == 0) null else OtpMobileInfo.CREATOR.createFromParcel(parcel)

            return CardAddResponse(otpStatus, otpMobileInfo)
        }

        override fun newArray(size: Int): Array<CardAddResponse?> {
            return arrayOfNulls(size)
        }
    }
}
