/*
 * Holds the transfer-types reply that Gson fills, with one int, three nullable booleans and one
 * name string, and makes it Parcelable. writeToParcel writes each nullable non-string field as a
 * presence int, followed by its value only when present, and then writes the string. CREATOR's
 * createFromParcel reads the same sequence back through the constructor, so the field order and
 * flag layout must match on both sides.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TransferTypesResponse(

    @SerializedName("transferTypes") var transferTypes: Int? = 0,
    @SerializedName("ifAtmAskPaymentType") var ifAtmAskPaymentType: Boolean? = false,
    @SerializedName("ifMsisdnAskPaymentType") var ifMsisdnAskPaymentType: Boolean? = false,
    @SerializedName("ifMsisdnBlackListed") var ifMsisdnBlackListed: Boolean? = false,
    @SerializedName("receiverCardHolderName") var receiverCardHolderName: String? = ""

) : BaseResponse(), Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable values: presence flag followed by the value
        val transferTypes = transferTypes
        // For example, transferTypes 3 writes 1,3, and null writes just 0.
        if (transferTypes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(transferTypes)
        }
        val ifAtmAskPaymentType = ifAtmAskPaymentType
        // The booleans use the same flag first and then 1 or 0 for the value, so false writes 1,0
        // and null writes 0. Each field takes one or two ints, depending on whether it is null.
        if (ifAtmAskPaymentType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (ifAtmAskPaymentType) 1 else 0)
        }
        val ifMsisdnAskPaymentType = ifMsisdnAskPaymentType
        if (ifMsisdnAskPaymentType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (ifMsisdnAskPaymentType) 1 else 0)
        }
        val ifMsisdnBlackListed = ifMsisdnBlackListed
        if (ifMsisdnBlackListed == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (ifMsisdnBlackListed) 1 else 0)
        }
        // The string goes last and needs no flag, because writeString records null itself.
        out.writeString(receiverCardHolderName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferTypesResponse> =
            object : Parcelable.Creator<TransferTypesResponse> {

                override fun createFromParcel(parcel: Parcel): TransferTypesResponse {
                    // Each conditional reads a flag and reads the value only when the flag is
                    // non-zero. Reading a value after a zero flag would misalign every later
                    // field.
                    return TransferTypesResponse(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readString()
                    )
                }

                // Returns a null-filled array of the given size.
                override fun newArray(size: Int): Array<TransferTypesResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
