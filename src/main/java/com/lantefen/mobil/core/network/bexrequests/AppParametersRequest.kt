/*
 * Wraps a nullable list of BKMNameValuePair under the JSON key parameters. It parcels the list as
 * a flag, a count and then each item in list order. The Parcel constructor rebuilds an ArrayList
 * from the same layout, so a null list and an empty list stay distinct after the round trip.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lantefen.mobil.core.network.bexdomain.BKMNameValuePair
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class AppParametersRequest(
    @JsonKey("parameters")
    var parameters: List<BKMNameValuePair>?
): Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            // This is the count written by writeToParcel. For example, 3 means three items follow,
            // each read in turn into a list sized to hold them.
            val size = parcel.readInt()
            val list = ArrayList<BKMNameValuePair>(size)
            for (i in 0 until size) {
                list.add(BKMNameValuePair.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 0 marks a missing list; otherwise 1, the size and the items follow
        val parameters = this.parameters
        if (parameters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(parameters.size)
            for (parameter in parameters) {
                parameter.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppParametersRequest> {
        override fun createFromParcel(parcel: Parcel): AppParametersRequest {
            return AppParametersRequest(parcel)
        }

        override fun newArray(size: Int): Array<AppParametersRequest?> {
            return arrayOfNulls(size)
        }
    }

}
