/*
 * Rebuilds a ConsumerResponseInfo from a Parcel, reading values in exactly the order writeToParcel
 * wrote them; Kotlin evaluates constructor arguments left to right, which keeps these reads in
 * sequence.
 */
package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable

class ConsumerResponseInfoCreator: Parcelable.Creator<ConsumerResponseInfo> {
    override fun createFromParcel(parcel: Parcel) = ConsumerResponseInfo(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            MerchantLogoInfo.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // Any nonzero int reads back as true.
            parcel.readInt() != 0
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun newArray(size: Int) = arrayOfNulls<ConsumerResponseInfo?>(size)
}
