/*
 * Represents a save-token result that adds no fields of its own, filled from JSON and passed on as
 * a Parcelable.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class SaveTokenResponse : BaseResponse(), Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SaveTokenResponse> {
            override fun createFromParcel(parcel: Parcel): SaveTokenResponse {
                // Consumes the single marker int that writeToParcel writes, so reads and writes
                // stay the same length.
                parcel.readInt()
                return SaveTokenResponse(
                )
            }

            override fun newArray(size: Int): Array<SaveTokenResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
