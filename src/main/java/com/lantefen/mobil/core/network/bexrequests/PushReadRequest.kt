/*
 * Carries a single push identifier, which Gson writes under the JSON key pushId and the Parcelable
 * methods pass as one nullable string.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class PushReadRequest(
    @field:JsonKey("pushId")
    var pushId: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushReadRequest> =
            object : Parcelable.Creator<PushReadRequest> {
                override fun createFromParcel(parcel: Parcel): PushReadRequest = PushReadRequest(
                    parcel.readString()
                )

                override fun newArray(size: Int): Array<PushReadRequest?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    /**
     * Only one value is written, so createFromParcel reads exactly one string back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pushId)
    }
}
