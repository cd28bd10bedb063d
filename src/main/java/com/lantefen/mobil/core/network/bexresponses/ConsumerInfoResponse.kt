/*
 * Holds the consumer info list decoded by Gson from the consumerInfos key and makes it Parcelable
 * as a flag, a size and each ConsumerResponseInfo record in turn. Reading depends on
 * ConsumerResponseInfo.CREATOR consuming exactly what its writeToParcel wrote, or later items
 * misalign.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lantefen.mobil.core.network.bexdomain.ConsumerResponseInfo
import com.google.gson.annotations.SerializedName

@Keep
data class ConsumerInfoResponse(
    @SerializedName("consumerInfos")
    var consumerInfos: ArrayList<ConsumerResponseInfo>? = null

) : BaseResponse(), Parcelable
{
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt().let { size -> ArrayList<ConsumerResponseInfo>(size).apply { repeat(size) { add(ConsumerResponseInfo.CREATOR.createFromParcel(parcel)) } } } }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) : Unit = parcel.run {
        // a 0/1 presence flag and the size precede the list items
        consumerInfos.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(it.size); it.forEach { info -> info.writeToParcel(this, flags) } } }
    }

    override fun describeContents() : Int = 0

    companion object CREATOR : Parcelable.Creator<ConsumerInfoResponse>
    {
        override fun createFromParcel(parcel: Parcel) : ConsumerInfoResponse	= ConsumerInfoResponse(parcel)

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int) : Array<ConsumerInfoResponse?>	= arrayOfNulls(size)
    }
}
