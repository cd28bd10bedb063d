/*
 * Reads a County in writeToParcel's order; a leading 0 flag yields a null city without reading a
 * further int.
 */
package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable

class CountyCreator: Parcelable.Creator<County> {
    override fun createFromParcel(parcel: Parcel) = County(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun newArray(size: Int) = arrayOfNulls<County?>(size)
}
