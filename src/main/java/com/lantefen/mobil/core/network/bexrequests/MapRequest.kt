/*
 * Request with two latitude/longitude pairs held as nullable strings, keyed for Gson and written
 * to a Parcel. The coordinates stay as text, so nothing here parses them as numbers or checks
 * their range.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MapRequest(
    @field:SerializedName("latitude1") var latitude1: String? = null,
    @field:SerializedName("longitude1") var longitude1: String? = null,
    @field:SerializedName("latitude2") var latitude2: String? = null,
    @field:SerializedName("longitude2") var longitude2: String? = null
) : Parcelable {

    /**
     * Written as pair 1 and then pair 2, with latitude before longitude, and createFromParcel
     * reads them in the same sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(latitude1)
        out.writeString(longitude1)
        out.writeString(latitude2)
        out.writeString(longitude2)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MapRequest> {
        override fun createFromParcel(parcel: Parcel): MapRequest {
            // The reads are positional, so swapping two here would swap coordinates without
            // raising any error.
            return MapRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MapRequest?> {
            return arrayOfNulls(size)
        }
    }
}
