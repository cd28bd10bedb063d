/*
 * Holds the data a transfer finalize call needs, turned to JSON by Gson through the SerializedName
 * keys and passed between Android components as a Parcelable. writeToParcel writes the twenty
 * fields in declaration order, and FinalizeRequestCreator reads them back in that same order. The
 * two lists must stay aligned: adding, dropping or moving a field on one side only shifts every
 * later value into the wrong property. @Keep stops code shrinking from removing or renaming the
 * class, which the reflective JSON and parcel lookups rely on.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each field carries a SerializedName key that matches its property name, so renaming a property leaves its
 * wire key as it is unless the annotation is changed too.
 */
@Keep
data class TransferFinalizeRequest(
    @field:SerializedName("utrn")
    var utrn: String? = null,
    @field:SerializedName("userId")
    var userId: String? = null,
    @field:SerializedName("receiverCardNumber")
    var receiverCardNumber: String? = null,
    @field:SerializedName("receiverMsisdn")
    var receiverMsisdn: String? = null,
    @field:SerializedName("senderFirst6")
    var senderFirst6: String? = null,
    @field:SerializedName("senderLast4")
    var senderLast4: String? = null,
    @field:SerializedName("senderTckn")
    var senderTckn: String? = null,
    @field:SerializedName("senderChannelType")
    var senderChannelType: String? = null,
    @field:SerializedName("explanation")
    var explanation: String? = null,
    @field:SerializedName("paymentType")
    var paymentType: String? = null,
    @field:SerializedName("amount")
    var amount: String? = null,
    @field:SerializedName("transferTypes")
    var transferTypes: String? = null,
    @field:SerializedName("mobileChannel")
    var mobileChannel: String? = null,
    @field:SerializedName("mobileDevice")
    var mobileDevice: String? = null,
    @field:SerializedName("receiverTckno")
    var receiverTckno: String? = null,
    @field:SerializedName("addToGuide")
    var addToGuide: Boolean = false,
    @field:SerializedName("guideAlias")
    var guideAlias: String? = null,
    @field:SerializedName("guideId")
    var guideId: String? = null,
    @field:SerializedName("repeatedTrxId")
    var repeatedTrxId: String? = null,
    @field:SerializedName("transferRequestId")
    var transferRequestId: String? = null
) : Parcelable {
    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // writeString accepts null, so any unset field comes back as null after a round trip rather
    // than as an empty string.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(utrn)
        out.writeString(userId)
        out.writeString(receiverCardNumber)
        out.writeString(receiverMsisdn)
        out.writeString(senderFirst6)
        out.writeString(senderLast4)
        out.writeString(senderTckn)
        out.writeString(senderChannelType)
        out.writeString(explanation)
        out.writeString(paymentType)
        out.writeString(amount)
        out.writeString(transferTypes)
        out.writeString(mobileChannel)
        out.writeString(mobileDevice)
        out.writeString(receiverTckno)
        // Parcel has no Boolean write here, so the flag goes out as 1 or 0; the reader treats any
        // non-zero int as true.
        out.writeInt(if (addToGuide) 1 else 0)
        out.writeString(guideAlias)
        out.writeString(guideId)
        out.writeString(repeatedTrxId)
        out.writeString(transferRequestId)
    }

    // Android finds the creator through a static field named CREATOR, and @JvmField exposes this
    // property as exactly that field.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferFinalizeRequest> = FinalizeRequestCreator()
    }

    class FinalizeRequestCreator : Parcelable.Creator<TransferFinalizeRequest> {
        /**
         * Kotlin evaluates named arguments in the order written at the call site, so this listing
         * order, not the parameter names, decides which parcel value each field receives. It must
         * match the write order above, with the one readInt in the same slot as the writeInt.
         */
        override fun createFromParcel(parcel: Parcel): TransferFinalizeRequest {
            return TransferFinalizeRequest(
                utrn = parcel.readString(),
                userId = parcel.readString(),
                receiverCardNumber = parcel.readString(),
                receiverMsisdn = parcel.readString(),
                senderFirst6 = parcel.readString(),
                senderLast4 = parcel.readString(),
                senderTckn = parcel.readString(),
                senderChannelType = parcel.readString(),
                explanation = parcel.readString(),
                paymentType = parcel.readString(),
                amount = parcel.readString(),
                transferTypes = parcel.readString(),
                mobileChannel = parcel.readString(),
                mobileDevice = parcel.readString(),
                receiverTckno = parcel.readString(),
                addToGuide = parcel.readInt() != 0,
                guideAlias = parcel.readString(),
                guideId = parcel.readString(),
                repeatedTrxId = parcel.readString(),
                transferRequestId = parcel.readString()
            )
        }

        /**
         * Used when a parcel holds an array of these requests; the slots start as null until
         * filled.
         */
        override fun newArray(size: Int): Array<TransferFinalizeRequest?> {
            return arrayOfNulls(size)
        }
    }
}
