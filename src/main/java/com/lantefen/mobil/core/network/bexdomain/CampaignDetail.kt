/*
 * Holds one campaign record that Gson fills from JSON through the keyed fields and that Android
 * can pass between components as a Parcelable. writeToParcel flattens the fields in constructor
 * order, and CampaignDetailCreator rebuilds them by reading in that same order, so both sides must
 * change together. Nullable Int fields travel as a presence flag followed by the value, while
 * strings rely on Parcel's own null handling.
 */
package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Keys
 * missing from the JSON then keep -1 or an empty string, while an explicit JSON null still yields
 * null.
 */
@Keep
data class CampaignDetail(
    @field:JsonKey("campaignId")
    var campaignId: Int? = -1,
    @field:JsonKey("campaignName")
    var campaignName: String? = "",
    @field:JsonKey("campaignTitle")
    var campaignTitle: String? = "",
    @field:JsonKey("campaignSmallImageUrl")
    var campaignSmallImageUrl: String? = "",
    @field:JsonKey("campaignRectangleImageUrl")
    var campaignRectangleImageUrl: String? = "",
    @field:JsonKey("campaignDetail")
    var campaignDetail: String? = "",
    @field:JsonKey("campaignStartDate")
    var campaignStartDate: String? = "",
    @field:JsonKey("campaignEndDate")
    var campaignEndDate: String? = "",
    @field:JsonKey("campaignWebUrl")
    var campaignWebUrl: String? = "",
    @field:JsonKey("campaignLargeImageUrl")
    var campaignLargeImageUrl: String? = "",
    @field:JsonKey("remainingDays")
    var remainingDays: Int? = -1,
    @field:JsonKey("unreadCampaignCount")
    var unreadCampaignCount: Int? = -1
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 then the value, or a lone 0 for null; for example, campaignId 7 becomes 1, 7
        // and null becomes 0.
        if (campaignId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(campaignId!!)
        }
        parcel.writeString(campaignName)
        parcel.writeString(campaignTitle)
        parcel.writeString(campaignSmallImageUrl)
        parcel.writeString(campaignRectangleImageUrl)
        parcel.writeString(campaignDetail)
        parcel.writeString(campaignStartDate)
        parcel.writeString(campaignEndDate)
        parcel.writeString(campaignWebUrl)
        parcel.writeString(campaignLargeImageUrl)
        if (remainingDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(remainingDays!!)
        }
        if (unreadCampaignCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(unreadCampaignCount!!)
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Kotlin evaluates the
     * constructor arguments left to right, which keeps each read lined up with its field.
     */
    class CampaignDetailCreator : Parcelable.Creator<CampaignDetail> {
        override fun createFromParcel(source: Parcel?): CampaignDetail {
            return CampaignDetail(
                if (source!!.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt()
            )
        }

        override fun newArray(size: Int): Array<CampaignDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignDetail> = CampaignDetailCreator()
    }
}
