/*
 * Holds three optional strings and moves them through a Parcel. writeToParcel writes them in the
 * order pushId, userId, pushType, and CREATOR reads them back in that same order.
 */
package com.lantefen.mobil.core.network.models.entities

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PushObject(
        var pushId: String? = null,
        var userId: String? = null,
        var pushType: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(pushId)
        writeString(userId)
        writeString(pushType)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushObject> = object : Parcelable.Creator<PushObject> {
            // Reads in the order they were written. All three fields are strings, so swapping any
            // two calls would put values into the wrong fields without any error.
            override fun createFromParcel(source: Parcel): PushObject = PushObject(
                    source.readString(),
                    source.readString(),
                    source.readString()
            )
            override fun newArray(size: Int): Array<PushObject?> = arrayOfNulls(size)
        }
    }
}
