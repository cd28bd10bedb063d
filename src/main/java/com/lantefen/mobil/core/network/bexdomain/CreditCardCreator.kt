/*
 * Rebuilds a CreditCard by reading three strings, the index and then the CVV flag, matching
 * writeToParcel's order; any nonzero flag means a CVV is required.
 */
package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable

class CreditCardCreator: Parcelable.Creator<CreditCard> {
    override fun createFromParcel(parcel: Parcel) = CreditCard(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun newArray(size: Int) = arrayOfNulls<CreditCard?>(size)
}
