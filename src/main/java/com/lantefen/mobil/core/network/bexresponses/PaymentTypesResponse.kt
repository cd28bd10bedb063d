/*
 * Holds the list of payment type names from the JSON "paymentTypes" key and parcels it with
 * Parcel's built-in string-list support.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentTypesResponse(

        @SerializedName("paymentTypes")
        var paymentTypes: List<String>? = null

) : BaseResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list is written with a negative length, which createStringArrayList turns back
        // into null, while an empty list comes back empty.
        parcel.writeStringList(paymentTypes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentTypesResponse> {
        override fun createFromParcel(parcel: Parcel): PaymentTypesResponse {
            return PaymentTypesResponse(parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<PaymentTypesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
