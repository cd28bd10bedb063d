/*
 * Holds the fields of a payment request. Gson maps them to the JSON keys given in @SerializedName,
 * and Android can pass the object between components as a Parcelable. writeToParcel writes all
 * thirteen properties in declaration order, and CREATOR rebuilds the object by reading them back
 * in that same order. Adding, removing or reordering a property therefore means changing both
 * sides together.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DoPaymentRequest(
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("token") var token: String? = null,
    @SerializedName("csrfToken") var csrfToken: String? = null,
    @SerializedName("first6") var first6: String? = null,
    @SerializedName("last4") var last4: String? = null,
    @SerializedName("installmentCount") var installmentCount: String? = null,
    @SerializedName("usePoint") var usePoint: Boolean? = false,
    @SerializedName("pointAmount") var pointAmount: String? = null,
    @SerializedName("useCampaign") var useCampaign: Boolean? = false,
    @SerializedName("campaignCode") var campaignCode: String? = null,
    @SerializedName("cvv") var cvv: String? = null,
    @SerializedName("ticketId") var ticketId: String? = null,
    @SerializedName("qr") var qr: Boolean? = false
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(userId)
        writeString(token)
        writeString(csrfToken)
        writeString(first6)
        writeString(last4)
        writeString(installmentCount)
        // Nullable booleans: a presence flag followed by the value
        val tmpUsePoint = usePoint
        // Example: usePoint = true writes 1 then 1, false writes 1 then 0, and null writes only a
        // single 0.
        if (tmpUsePoint == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (tmpUsePoint) 1 else 0)
        }
        writeString(pointAmount)
        val tmpUseCampaign = useCampaign
        if (tmpUseCampaign == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (tmpUseCampaign) 1 else 0)
        }
        writeString(campaignCode)
        writeString(cvv)
        writeString(ticketId)
        val tmpQr = qr
        if (tmpQr == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (tmpQr) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DoPaymentRequest> = object :
            Parcelable.Creator<DoPaymentRequest> {
            // Arguments are evaluated left to right, matching the write order. For each Boolean?
            // the first readInt is the presence flag, and the second int is read only when that
            // flag is nonzero, so a null consumes one int and a value consumes two.
            override fun createFromParcel(parcel: Parcel): DoPaymentRequest = DoPaymentRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<DoPaymentRequest?> = arrayOfNulls(size)
        }
    }
}
