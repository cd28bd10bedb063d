/*
 * Holds the data for a transfer request that Gson turns into JSON under the key in each
 * annotation, and lets the same object move between Android components as a Parcelable.
 * writeToParcel writes the nineteen fields in constructor order. CREATOR.createFromParcel reads
 * them back in that exact order and passes them positionally to the constructor, so the two lists
 * must change together. Every string defaults to an empty string rather than null, and addToGuide
 * defaults to false.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class TransferProceedRequest(

    @JsonKey("userId")
    var userId: String? = "",

    @JsonKey("receiverCardNumber")
    var receiverCardNumber: String? = "",

    @JsonKey("receiverMsisdn")
    var receiverMsisdn: String? = "",

    @JsonKey("senderFirst6")
    var senderFirst6: String? = "",

    @JsonKey("senderLast4")
    var senderLast4: String? = "",

    @JsonKey("senderTckn")
    var senderTckn: String? = "",

    @JsonKey("senderChannelType")
    var senderChannelType: String? = "",

    @JsonKey("explanation")
    var explanation: String? = "",

    @JsonKey("paymentType")
    var paymentType: String? = "",

    @JsonKey("amount")
    var amount: String? = "",

    @JsonKey("transferTypes")
    var transferTypes: String? = "",

    @JsonKey("mobileChannel")
    var mobileChannel: String? = "",

    @JsonKey("mobileDevice")
    var mobileDevice: String? = "",

    @JsonKey("receiverTckno")
    var receiverTckno: String? = "",

    @JsonKey("addToGuide")
    var addToGuide: Boolean = false,

    @JsonKey("guideAlias")
    var guideAlias: String? = "",

    @JsonKey("guideId")
    var guideId: String? = "",

    @JsonKey("repeatedTrxId")
    var repeatedTrxId: String? = "",

    @JsonKey("transferRequestId")
    var transferRequestId: String? = ""

) : Parcelable {

    /**
     * The write order defines the parcel layout. A field written or read out of place silently
     * shifts every later value into the wrong property, and nearly all of them are strings, so
     * nothing fails. A string set to null after construction is written as null and reads back as
     * null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(receiverCardNumber)
        parcel.writeString(receiverMsisdn)
        parcel.writeString(senderFirst6)
        parcel.writeString(senderLast4)
        parcel.writeString(senderTckn)
        parcel.writeString(senderChannelType)
        parcel.writeString(explanation)
        parcel.writeString(paymentType)
        parcel.writeString(amount)
        parcel.writeString(transferTypes)
        parcel.writeString(mobileChannel)
        parcel.writeString(mobileDevice)
        parcel.writeString(receiverTckno)
        // addToGuide travels as an int, with true written as 1 and false as 0. The reader maps any
        // nonzero int back to true.
        parcel.writeInt(if (addToGuide) 1 else 0)
        parcel.writeString(guideAlias)
        parcel.writeString(guideId)
        parcel.writeString(repeatedTrxId)
        parcel.writeString(transferRequestId)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so Android can find it as the creator field that the Parcelable contract
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<TransferProceedRequest> {
        /**
         * The fifteenth value is the int for addToGuide, read between receiverTckno and
         * guideAlias. Any new field must take the same position here as in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): TransferProceedRequest {
            return TransferProceedRequest(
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
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Android calls this to allocate arrays of this type; every slot starts as null.
         */
        override fun newArray(size: Int): Array<TransferProceedRequest?> {
            return arrayOfNulls(size)
        }
    }

}
