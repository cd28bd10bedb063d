/*
 * Holds the transfer-proceed reply fields that Gson fills and lets the object be passed between
 * Android components as a Parcelable. writeToParcel writes the fields in a fixed order, and
 * CREATOR's createFromParcel reads them back in that same order through the constructor, so the
 * two must always be changed together. Only limitsOk gets a presence int before its value. The
 * strings rely on Parcel's own null support in writeString and readString.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TransferProceedResponse(

    @SerializedName("limitsOk")
    var limitsOk: Boolean? = false,
    @SerializedName("transferOk")
    var transferOk: Boolean = false,
    @SerializedName("limitMessage")
    var limitMessage: String? = "",
    @SerializedName("commisionAmount")
    var commisionAmount: String? = "",
    @SerializedName("maskedCardholderName")
    var maskedCardholderName: String? = "",
    @SerializedName("receiverMsisdn")
    var receiverMsisdn: String? = "",
    @SerializedName("receiverCardNumber")
    var receiverCardNumber: String? = "",
    @SerializedName("senderFirst6")
    var senderFirst6: String? = "",
    @SerializedName("senderLast4")
    var senderLast4: String? = "",
    @SerializedName("senderCardLabel")
    var senderCardLabel: String? = "",
    @SerializedName("paymentType")
    var paymentType: String? = "",
    @SerializedName("explanation")
    var explanation: String? = "",
    @SerializedName("amount")
    var amount: String? = "",
    @SerializedName("utrn")
    var utrn: String? = "",
    @SerializedName("transferTypes")
    var transferTypes: String? = ""

) : BaseResponse(), Parcelable {
    /**
     * No field holds a file descriptor, so no special contents flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable boolean: presence flag followed by the value
        val limitsOk = limitsOk
        // A null writes only a 0, and a value writes 1 and then 1 or 0. For example, true gives
        // 1,1, false gives 1,0 and null gives 0, so the reader must read a second int only after a
        // non-zero flag.
        if (limitsOk == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (limitsOk) 1 else 0)
        }
        // transferOk is non-nullable, so it is a single int with no presence flag.
        out.writeInt(if (transferOk) 1 else 0)
        // The strings follow constructor order from limitMessage to transferTypes. Moving one here
        // without moving it in createFromParcel would shift every later value into the wrong
        // field.
        out.writeString(limitMessage)
        out.writeString(commisionAmount)
        out.writeString(maskedCardholderName)
        out.writeString(receiverMsisdn)
        out.writeString(receiverCardNumber)
        out.writeString(senderFirst6)
        out.writeString(senderLast4)
        out.writeString(senderCardLabel)
        out.writeString(paymentType)
        out.writeString(explanation)
        out.writeString(amount)
        out.writeString(utrn)
        out.writeString(transferTypes)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferProceedResponse> =
            object : Parcelable.Creator<TransferProceedResponse> {
                override fun createFromParcel(parcel: Parcel): TransferProceedResponse {
                    // Kotlin evaluates the arguments left to right, so the reads follow the write
                    // order. The first argument reads the flag and reads the value int only when
                    // the flag is non-zero.
                    return TransferProceedResponse(
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                // Returns an empty array of the requested size for Parcelable array reads.
                override fun newArray(size: Int): Array<TransferProceedResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
