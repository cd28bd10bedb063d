package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * One row of the campaign list: its id (for campaignDetail.do), title (searched), list image and
 * whether the signed-in user has read it.
 */
@Keep
data class Campaign(
    @field:JsonKey("campaignId")
    var campaignId: String? = "",
    @field:JsonKey("campaignTitle")
    var campaignTitle: String? = "",
    @field:JsonKey("imageUrl")
    var imageUrl: String? = "",
    @field:JsonKey("isRead")
    var isRead: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Campaign> = object : Parcelable.Creator<Campaign> {
            override fun createFromParcel(parcel: Parcel): Campaign =
                Campaign(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0)

            override fun newArray(size: Int): Array<Campaign?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(campaignId)
        dest.writeString(campaignTitle)
        dest.writeString(imageUrl)
        // The flag is written as the int 1 or 0 and decoded the same way in createFromParcel.
        dest.writeInt(if (isRead) 1 else 0)
    }

    override fun describeContents(): Int = 0
}
