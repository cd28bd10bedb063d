/*
 * Holds the response to a transfer-finalize call. It carries optional OTP mobile info and an
 * optional OtpActionCodes enum. Both fields are parcelled as a presence flag and then a payload:
 * the info as a nested Parcelable, the enum by its constant name. The Parcel constructor must read
 * them in the order writeToParcel writes them.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lantefen.mobil.core.network.bexdomain.OtpMobileInfo
import com.lantefen.mobil.core.network.models.enums.OtpActionCodes
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class TransferFinalizeResponse(
    @JsonKey("otpMobileInfo")
    var otpMobileInfo: OtpMobileInfo?,

    @JsonKey("otpActionCodes")
    var otpActionCodes: OtpActionCodes?
) : BaseResponse(), Parcelable {
    /**
     * Each readInt result is the presence flag, and the let decides whether to read a payload at
     * all.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt()
            .let {
                if (it == 0) null
                else OtpMobileInfo.CREATOR.createFromParcel(parcel)
            },
        parcel.readInt()
            .let {
                // valueOf throws IllegalArgumentException if the stored name matches no constant,
                // and the !! throws if the string is null.
                if (it == 0) null
                else OtpActionCodes.valueOf(parcel.readString()!!)
            },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (otpMobileInfo == null) parcel.writeInt(0)
        else parcel.writeInt(1).let { otpMobileInfo!!.writeToParcel(parcel, flags) }
        if (otpActionCodes == null) parcel.writeInt(0)
        else parcel.writeInt(1).let { parcel.writeString(otpActionCodes!!.name) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransferFinalizeResponse> {
            override fun createFromParcel(parcel: Parcel): TransferFinalizeResponse {
                return TransferFinalizeResponse(parcel)
            }

            override fun newArray(size: Int): Array<TransferFinalizeResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
