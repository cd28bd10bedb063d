/*
 * Holds ten optional string fields of a request body, each bound by Gson to the key in its
 * annotation and each defaulting to null. As a Parcelable it flattens to ten strings in
 * constructor order, and ParcelCreator rebuilds it by passing ten readString results positionally.
 * Inserting, removing or reordering a field means editing the class header, writeToParcel and
 * createFromParcel together; otherwise values land in the wrong properties with no error.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class PaymentMerchantGroupQrRequest(

    @JsonKey("merchantIndicator")
    var merchantIndicator: String? = null,

    @JsonKey("userId")
    var userId: String? = null,

    @JsonKey("qrId")
    var qrId: String? = null,

    @JsonKey("timestamp")
    var timestamp: String? = null,

    @JsonKey("amount")
    var amount: String? = null,

    @JsonKey("extra")
    var extra: String? = null,

    @JsonKey("source")
    var source: String? = null,

    @JsonKey("deviceType")
    var deviceType: String? = null,

    @JsonKey("os")
    var os: String? = null,

    @JsonKey("productId")
    var productId: String? = null

) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMerchantGroupQrRequest> = ParcelCreator()
    }

    /**
     * This sequence is the parcel layout: merchantIndicator is the first string and productId the
     * tenth, so the fifth string read back becomes amount.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(merchantIndicator)
        parcel.writeString(userId)
        parcel.writeString(qrId)
        parcel.writeString(timestamp)
        parcel.writeString(amount)
        parcel.writeString(extra)
        parcel.writeString(source)
        parcel.writeString(deviceType)
        parcel.writeString(os)
        parcel.writeString(productId)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<PaymentMerchantGroupQrRequest> {
        override fun createFromParcel(parcel: Parcel): PaymentMerchantGroupQrRequest {
            return PaymentMerchantGroupQrRequest(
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

        override fun newArray(size: Int): Array<PaymentMerchantGroupQrRequest?> {
            return arrayOfNulls(size)
        }

    }

}
