/*
 * Holds a city id and a county list, both decoded by Gson from their @SerializedName keys, and
 * parcels them in a fixed order shared by writeToParcel and the private Parcel constructor: the id
 * string first, then the list flag, count and County records.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lantefen.mobil.core.network.bexdomain.County
import com.google.gson.annotations.SerializedName

@Keep
data class CountyListResponse(

    @SerializedName("cityId")
    internal var cityId: String? = null,

    @SerializedName("countyList")
    var countyList: ArrayList<County>? = null,

): BaseResponse(), Parcelable
{
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt().let { if(it == 0) null else { parcel.readInt().let { size -> ArrayList<County>(size).apply { repeat(size) { add(County.CREATOR.createFromParcel(parcel)) } } } }}
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) : Unit = parcel.run {
            writeString(cityId)
            // a 0/1 presence flag and the size precede the list items
            countyList.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(it.size); it.forEach { county -> county.writeToParcel(this, flags) } } }
        }

        // Zero says the parcel holds no file descriptors.
        override fun describeContents() : Int = 0

        companion object CREATOR : Parcelable.Creator<CountyListResponse>
        {
            override fun createFromParcel(parcel: Parcel) : CountyListResponse	= CountyListResponse(parcel)

            override fun newArray(size: Int) : Array<CountyListResponse?>	= arrayOfNulls(size)
        }
}
