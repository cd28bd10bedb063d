/*
 * Holds a bin string and a nullable loyalty flag from Gson and parcels them in a fixed order.
 * Because the flag can be null, it is stored in more than one Int.
 */
package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoyaltyState(
    @SerializedName("bin")
    internal var bin: String? = "",
    @SerializedName("hasLoyalty")
    internal var hasLoyalty: Boolean? = false
) : Parcelable {    
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoyaltyState> {
            // A first Int of 0 yields null without reading further. Otherwise a second Int gives
            // the value, so the writes 1 then 0 read back as false.
            override fun createFromParcel(source: Parcel) = 
                LoyaltyState(
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt() != 0
                )

            override fun newArray(size: Int) = arrayOfNulls<LoyaltyState>(size)
        }
    }    
    override fun describeContents() = 0    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(bin)
            // presence flag, then the value itself when present
            val hasLoyalty = hasLoyalty
            if (hasLoyalty == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (hasLoyalty) 1 else 0)
            }
        }
    }
}
