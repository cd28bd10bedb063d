/*
 * Holds a payment summary mapped by Gson, with amounts kept as strings, and parcels it field by
 * field. Writes follow the constructor parameter order, because the creator passes its reads to
 * the constructor by position.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ProceedPaymentResponse(
        @SerializedName("merchantName") var merchantName: String? = "",
        @SerializedName("saleAmount") var saleAmount: String? = "",
        @SerializedName("cargoAmount") var cargoAmount: String? = "",
        @SerializedName("installmentNumber") var installmentNumber: String? = "",
        @SerializedName("totalAmount") var totalAmount: String? = "",
        @SerializedName("pointUsed") var pointUsed: String? = "",
        @SerializedName("campaignDetail") var campaignDetail: String? = "",
        @SerializedName("instAmount") var instAmount: String? = "",
        @SerializedName("currency") var currency: String? = "",
        @SerializedName("qr_nonsecure") var qr_nonsecure: Boolean? = false,
        @SerializedName("csrfToken") var csrfToken: String? = "",
        @SerializedName("ticketId") var ticketId: String? = "",
        @SerializedName("termsOfUseUrl") var termsOfUseUrl: String? = "") : BaseResponse(), Parcelable {
    /**
     * Returns 0 since no file descriptors are written.
     */
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nine strings in a row share one type, so swapping any two writes here would silently
        // swap fields on read instead of failing.
        out.writeString(merchantName)
        out.writeString(saleAmount)
        out.writeString(cargoAmount)
        out.writeString(installmentNumber)
        out.writeString(totalAmount)
        out.writeString(pointUsed)
        out.writeString(campaignDetail)
        out.writeString(instAmount)
        out.writeString(currency)
        // presence flag, then the value only when present
        qr_nonsecure.let { if (it == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(if (it) 1 else 0) } }
        out.writeString(csrfToken)
        out.writeString(ticketId)
        out.writeString(termsOfUseUrl)
    }

    companion object CREATOR : Parcelable.Creator<ProceedPaymentResponse> {
        override fun createFromParcel(parcel: Parcel): ProceedPaymentResponse {
            // Kotlin evaluates arguments left to right, so the tenth argument reads the presence
            // flag and then reads the value only when the flag is non-zero. On a 0 flag the second
            // int is never read, and the next read is csrfToken.
            return ProceedPaymentResponse(
                    parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(),
                    parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ProceedPaymentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
