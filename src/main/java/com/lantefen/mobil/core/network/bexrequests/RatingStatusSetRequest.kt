/*
 * Carries a userId and an integer status as a request body with annotated JSON keys, and passes it
 * across Android components as a Parcelable: one string and then one int go in, and the creator
 * reads them back in that order.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class RatingStatusSetRequest(
    @JsonKey("userId")
    var userId: String? = null,
    @JsonKey("status")
    var status: Int = 0) : Parcelable
{

    class RatingStatusSetRequestCreator :
        Parcelable.Creator<RatingStatusSetRequest> {

        override fun createFromParcel(parcel: Parcel): RatingStatusSetRequest {
            // The string must be read before the int, matching writeToParcel.
            return RatingStatusSetRequest(
                parcel.readString(),
                parcel.readInt())
        }

        override fun newArray(i: Int): Array<RatingStatusSetRequest?> {
            return arrayOfNulls(i)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(userId)
        out.writeInt(status)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RatingStatusSetRequest> =
            RatingStatusSetRequestCreator()

    }

}
