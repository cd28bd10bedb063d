/*
 * Carries the result of a card-based registration call, filled from JSON through the field
 * annotations and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the same values in the same order, and the nested
 * OtpMobileInfo uses its own Parcelable code.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.lantefen.mobil.core.network.bexdomain.OtpMobileInfo

import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class RegisterWithCardResponse(
    @field:JsonKey("otpStatus") var otpStatus: Boolean? = false,
    @field:JsonKey("otpMobileInfo") var otpMobileInfo: OtpMobileInfo? = null
) : BaseResponse(), Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RegisterWithCardResponse> {
            override fun createFromParcel(parcel: Parcel): RegisterWithCardResponse {
                // Kotlin evaluates these arguments left to right, so the reads follow the write
                // order. For example, otpStatus true is written as 1 then 1, while null is written
                // as a single 0 and comes back as null rather than the default false.
                return RegisterWithCardResponse(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() != 0) OtpMobileInfo.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<RegisterWithCardResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag
        val otpStatus = this.otpStatus
        if (otpStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (otpStatus) 1 else 0)
        }
        val otpMobileInfo = this.otpMobileInfo
        if (otpMobileInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            otpMobileInfo.writeToParcel(out, flags)
        }
    }
}
