/*
 * Wraps the payment menu list read from the JSON "paymentMenuList" key and parcels it element by
 * element. The writer emits a presence flag, then the size, then each PaymentMenu in its own
 * parcel form. The reader mirrors that sequence, so a null list and an empty list stay distinct
 * after a round trip.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lantefen.mobil.core.network.bexdomain.PaymentMenu
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep
data class PaymentMenuListResponse(
        @SerializedName("paymentMenuList")
        var paymentMenuList : List<PaymentMenu>? = null
) : BaseResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list is written as 0; otherwise 1, the size, then each element
        val paymentMenuList = paymentMenuList
        if (paymentMenuList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, an empty list writes 1 then 0 and is read back as an empty list rather
            // than null.
            parcel.writeInt(paymentMenuList.size)
            for (paymentMenu in paymentMenuList) {
                paymentMenu.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentMenuListResponse> {
        override fun createFromParcel(parcel: Parcel): PaymentMenuListResponse {
            val list: ArrayList<PaymentMenu>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                // The list is presized to the count read, and the loop calls PaymentMenu's CREATOR
                // once per element. Each element must therefore read exactly what its
                // writeToParcel wrote.
                list = ArrayList(size)
                var i = 0
                while (i != size) {
                    list.add(PaymentMenu.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return PaymentMenuListResponse(list)
        }

        override fun newArray(size: Int): Array<PaymentMenuListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
