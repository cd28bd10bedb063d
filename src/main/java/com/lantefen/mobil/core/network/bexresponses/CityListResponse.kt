/*
 * Carries the city list decoded by Gson from the cityList key and parcels it as a presence flag, a
 * count and each City written by its own writeToParcel. The private Parcel constructor reads back
 * in that order, so the two must stay in step.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lantefen.mobil.core.network.bexdomain.City
import com.google.gson.annotations.SerializedName

@Keep
data class CityListResponse(

    @SerializedName("cityList")
    var cityList:ArrayList<City>? = null

): BaseResponse(), Parcelable
{
        private constructor(parcel: Parcel) : this(
            parcel.readInt().let { if(it == 0) null else { parcel.readInt().let { size -> ArrayList<City>(size).apply { repeat(size) { add(City.CREATOR.createFromParcel(parcel)) } } } }}
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) : Unit = parcel.run {
            // a 0/1 presence flag and the size precede the list items
            cityList.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(it.size); it.forEach { city -> city.writeToParcel(this, flags) } } }
        }

        override fun describeContents() : Int = 0

        companion object CREATOR : Parcelable.Creator<CityListResponse>
        {
            override fun createFromParcel(parcel: Parcel) : CityListResponse	= CityListResponse(parcel)

            override fun newArray(size: Int) : Array<CityListResponse?>	= arrayOfNulls(size)
        }
}
