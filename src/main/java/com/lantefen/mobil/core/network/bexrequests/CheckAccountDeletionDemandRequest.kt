/*
 * Carries one user id as a request body. Gson writes userId under the JSON key "userId", and the
 * Parcelable methods let the same object pass through Android parcels by writing and reading that
 * one nullable string.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class CheckAccountDeletionDemandRequest(
        @JsonKey("userId")
        var userId: String? = null)
    : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckAccountDeletionDemandRequest> = object : Parcelable.Creator<CheckAccountDeletionDemandRequest> {
            override fun createFromParcel(source: Parcel): CheckAccountDeletionDemandRequest = CheckAccountDeletionDemandRequest(
                    source.readString()
            )

            override fun newArray(size: Int): Array<CheckAccountDeletionDemandRequest?> = arrayOfNulls(size)
        }
    }

}
