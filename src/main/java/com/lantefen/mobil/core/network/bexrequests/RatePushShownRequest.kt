/*
 * Carries a userId and pushId as a request body with annotated JSON keys, and passes it across
 * Android components as a Parcelable whose nested creator reads the two strings in the order
 * writeToParcel wrote them.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class RatePushShownRequest(

    @JsonKey("userId")
    var userId: String? = null,
    @JsonKey("pushId")
    var pushId: String? = null) : Parcelable
{

    class RatePushShownRequestCreator :
        Parcelable.Creator<RatePushShownRequest> {

        override fun createFromParcel(parcel: Parcel): RatePushShownRequest {
            // Both fields are strings, so a mismatched read order would not fail but would swap
            // userId and pushId.
            return RatePushShownRequest(
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(i: Int): Array<RatePushShownRequest?> {
            return arrayOfNulls(i)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(userId)
        out.writeString(pushId)
    }

    companion object {
        /**
         * Must stay a static field named CREATOR for Android to find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RatePushShownRequest> =
            RatePushShownRequestCreator()

    }

}
