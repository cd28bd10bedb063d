/*
 * Holds point-usage and campaign figures mapped from JSON by Gson keys, and flattens them to an
 * Android Parcel and back. writeToParcel and CREATOR.createFromParcel must handle the same fields
 * in the same order: six strings, the usePoint flag, the optional campaign list, the optional
 * bank, then pointAllowed. Booleans travel as 1 or 0 ints, so any added or reordered field needs a
 * matching change on both sides.
 */
package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class PointAndCampaignInfo(

    @field:JsonKey("point")
    var point: String? = "",

    @field:JsonKey("pointAmount")
    var pointAmount: String? = "",

    @field:JsonKey("pointUsageAmount")
    var pointUsageAmount: String? = "",

    @field:JsonKey("remainingAmount")
    var remainingAmount: String? = "",

    @field:JsonKey("totalPoint")
    var totalPoint: String? = "",

    @field:JsonKey("totalPointAmount")
    var totalPointAmount: String? = "",

    @field:JsonKey("usePoint")
    var usePoint: Boolean = false,

    @field:JsonKey("campaignDetailsList")
    var arrCampaignDetails: List<CampaignInfos>? = null,

    @field:JsonKey("bank")
    var bank: Bank? = null,

    @field:JsonKey("pointAllowed")
    var pointAllowed: Boolean = false,

    ) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // A null string is written as null and read back as null, not as the empty-string
            // default.
            writeString(point)
            writeString(pointAmount)
            writeString(pointUsageAmount)
            writeString(remainingAmount)
            writeString(totalPoint)
            writeString(totalPointAmount)
            writeInt(if (usePoint) 1 else 0)
            // presence flag, then the size and each item
            val campaignDetails = arrCampaignDetails
            // The local copy lets the null check smart-cast, which a mutable var property would
            // not allow.
            if (campaignDetails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size goes before the items so the reader knows how many to rebuild; a list
                // of 3 writes 1, 3, then three item blocks.
                writeInt(campaignDetails.size)
                for (campaignInfo in campaignDetails) {
                    campaignInfo.writeToParcel(this, flags)
                }
            }
            // presence flag, then the bank itself
            val currentBank = bank
            if (currentBank == null) {
                writeInt(0)
            } else {
                writeInt(1)
                currentBank.writeToParcel(this, flags)
            }
            writeInt(if (pointAllowed) 1 else 0)

        }
    }

    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<PointAndCampaignInfo> {
        override fun createFromParcel(parcel: Parcel): PointAndCampaignInfo {
            return with(parcel) {
                PointAndCampaignInfo(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readInt() != 0,
                    if (readInt() == 0) {
                        // A 0 flag restores null rather than an empty list, so null and empty stay
                        // distinct.
                        null
                    } else {
                        // The size is read first and serves as both the capacity and the loop
                        // count.
                        val size = readInt()
                        val campaignDetails = ArrayList<CampaignInfos>(size)
                        for (index in 0 until size) {
                            campaignDetails.add(CampaignInfos.CREATOR.createFromParcel(this))
                        }
                        campaignDetails
                    },
                    if (readInt() != 0) Bank.CREATOR.createFromParcel(this) else null,
                    readInt() != 0,
                )
            }

        }

        /**
         * Returns an array of the requested length with every slot null.
         */
        override fun newArray(size: Int): Array<PointAndCampaignInfo?> {
            return arrayOfNulls(size)
        }
    }
}
