/*
 * Carries the details of a one-time-password exchange, as mapped from JSON by Gson, including a
 * nested VerifyOtpWS response and CardInfo, and moves them through a Parcel. writeToParcel writes
 * the fields in declaration order. Each nullable Int or nested object gets a presence flag before
 * it. CREATOR reads everything back in that same order. Strings need no flag because writeString
 * and readString carry null themselves.
 */
package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class OtpMobileInfo(
    @field:JsonKey("otpId")
    var otpId: String? = "",
    @field:JsonKey("refNo")
    var refNo: String? = "",
    @field:JsonKey("count")
    var count: String? = "",
    @field:JsonKey("otpDurInMin")
    var otpDurInMin: Int? = -1,
    @field:JsonKey("txId")
    var txId: String? = "",
    @field:JsonKey("allowedOtpAttempts")
    var allowedOtpAttempts: Int? = -1,
    @field:JsonKey("verifyOtpWSResponse")
    var verifyOtpWSResponse: VerifyOtpWS? = null,
    @field:JsonKey("cardInfo")
    var cardInfo: CardInfo? = null,
    @field:JsonKey("otpLenght")
    var otpLenght: Int? = -1,
    @field:JsonKey("otpIndex")
    var otpIndex: Int? = -1
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OtpMobileInfo> = object: Parcelable.Creator<OtpMobileInfo> {
            override fun createFromParcel(parcel: Parcel): OtpMobileInfo {
                // Kotlin evaluates arguments left to right, so each flag read is followed by its
                // value read. For otpDurInMin = 5, the Parcel holds 1 then 5, and this yields 5. A
                // 0 flag yields null and consumes nothing more.
                return OtpMobileInfo(parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else VerifyOtpWS.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else CardInfo.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcel.readInt(),if (parcel.readInt() == 0) null else parcel.readInt())
            }

            override fun newArray(size: Int): Array<OtpMobileInfo?> {
                return arrayOfNulls(size = size)
            }

        }
    }

    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows).
    override fun writeToParcel(dest: Parcel, flags: Int) = with(receiver = dest) {
        writeString(otpId)
        writeString(refNo)
        writeString(count)
        // The !! is needed because a var property cannot be smart-cast, even though the when has
        // already ruled out null.
        when(otpDurInMin) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(otpDurInMin!!)
            }
        }
        writeString(txId)
        when(allowedOtpAttempts) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(allowedOtpAttempts!!)
            }
        }
        // The nested object writes its own fields into the same Parcel right after the flag.
        when(verifyOtpWSResponse) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                verifyOtpWSResponse!!.writeToParcel(this, flags)
            }
        }
        when(cardInfo) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                cardInfo!!.writeToParcel(this, flags)
            }
        }
        when(otpLenght) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(otpLenght!!)
            }
        }
        // This is the last field. A new field must be appended at the same position here and in
        // createFromParcel.
        when(otpIndex) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(otpIndex!!)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }


}
