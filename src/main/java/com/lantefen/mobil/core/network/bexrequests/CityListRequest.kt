/*
 * Pairs a userId and a cityId, both nullable strings, into a Gson request body that can also be
 * parcelled. writeToParcel writes userId and then cityId, and createFromParcel reads them back in
 * that same order.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class CityListRequest(
        @JsonKey("userId")
        var userId: String? = null,
        @JsonKey("cityId")
        var cityId: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(userId)
        writeString(cityId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CityListRequest> = object : Parcelable.Creator<CityListRequest> {
            override fun createFromParcel(source: Parcel): CityListRequest = CityListRequest(
                    source.readString(),
                    source.readString()
            )
            // Returns an array of the requested size filled with nulls, which the framework fills
            // when unparcelling arrays.
            override fun newArray(size: Int): Array<CityListRequest?> = arrayOfNulls(size)
        }
    }
}
