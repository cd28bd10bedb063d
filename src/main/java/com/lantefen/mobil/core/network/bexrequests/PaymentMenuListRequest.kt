/*
 * Wraps a single userId that Gson serializes under the key "userId" and that a Parcel writes and
 * reads as one string, so a null userId round-trips as null.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Keep stops code shrinkers from removing or renaming this class, whose fields Gson reaches by
 * reflection.
 */
@Keep
data class PaymentMenuListRequest(

    @JsonKey("userId")
    var userId: String? = null

) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMenuListRequest> = ParcelCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<PaymentMenuListRequest> {
        override fun createFromParcel(parcel: Parcel): PaymentMenuListRequest {
            return PaymentMenuListRequest(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentMenuListRequest?> {
            return arrayOfNulls(size)
        }

    }

}
