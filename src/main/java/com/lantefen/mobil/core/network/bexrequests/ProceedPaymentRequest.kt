/*
 * Holds the values of one payment request in two forms. Gson maps each property to the JSON key in
 * its annotation, and the Parcelable code copies the same eighteen values into and out of an
 * Android Parcel. The parcel stores no field names, so writeToParcel and createFromParcel must
 * visit properties in the same order. That order must also match the constructor's, because the
 * creator passes values by position.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class ProceedPaymentRequest(
    @field:JsonKey("userId")
    var userId: String? = null,
    @field:JsonKey("token")
    var token: String? = null,
    @field:JsonKey("csrfToken")
    var csrfToken: String? = null,
    @field:JsonKey("first6")
    var first6: String? = null,
    @field:JsonKey("last4")
    var last4: String? = null,
    @field:JsonKey("installmentCount")
    var installmentCount: String? = null,
    @field:JsonKey("usePoint")
    var usePoint: Boolean = false,
    @field:JsonKey("pointAmount")
    var pointAmount: String? = null,
    @field:JsonKey("useCampaign")
    var useCampaign: Boolean = false,
    @field:JsonKey("campaignCode")
    var campaignCode: String? = null,
    @field:JsonKey("cvv")
    var cvv: String? = null,
    @field:JsonKey("channel")
    var channel: String? = null,
    @field:JsonKey("qr")
    var qr: Boolean = false,
    @field:JsonKey("roundup")
    var roundup: Boolean = false,
    @field:JsonKey("count")
    var count: Int = 0,
    @field:JsonKey("roundupMerchantIndicator")
    var roundupMerchantIndicator: String? = null,
    @field:JsonKey("kvkCheck")
    var kvkCheck: String? = null,
    @field:JsonKey("merchantKvkCheck")
    var merchantKvkCheck: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProceedPaymentRequest> =
            object : Parcelable.Creator<ProceedPaymentRequest> {
                // Reads in writeToParcel's order, with each Boolean stored as an Int. For example,
                // usePoint true is written as 1, and 1 != 0 gives true again; any nonzero value
                // reads as true.
                override fun createFromParcel(parcel: Parcel) = ProceedPaymentRequest(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

                override fun newArray(size: Int): Array<ProceedPaymentRequest?> = arrayOfNulls(size)
            }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        out.writeString(token)
        out.writeString(csrfToken)
        out.writeString(first6)
        out.writeString(last4)
        out.writeString(installmentCount)
        out.writeInt(if (usePoint) 1 else 0)
        out.writeString(pointAmount)
        out.writeInt(if (useCampaign) 1 else 0)
        out.writeString(campaignCode)
        out.writeString(cvv)
        out.writeString(channel)
        out.writeInt(if (qr) 1 else 0)
        out.writeInt(if (roundup) 1 else 0)
        // count is the only value written as a plain Int rather than as a 1 or 0 flag.
        out.writeInt(count)
        out.writeString(roundupMerchantIndicator)
        out.writeString(kvkCheck)
        out.writeString(merchantKvkCheck)
    }
}
