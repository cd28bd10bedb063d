/*
 * Holds a city's id, name and optional country code for Gson, and parcels them so that a null
 * country survives. writeToParcel writes a 0 flag for a null country, or a 1 followed by the
 * value. CityCreator reads that flag first and reads a second int only when the flag is not 0.
 */
package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class City(
    @SerializedName("id") var id: String?,
    @SerializedName("name") var name: String?,
    @SerializedName("country") internal var country: Int?
) : Parcelable {

    class CityCreator : Parcelable.Creator<City> {
        // A leading 0 marks a missing country, otherwise a 1 precedes the value
        override fun createFromParcel(parcel: Parcel) = City(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<City?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(name)
            // The local copy lets the null check smart-cast to Int, which Kotlin refuses to do for
            // a mutable property.
            val country = country
            // For example, country 34 writes two ints (1, then 34), while null writes only the
            // single 0.
            if (country == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(country)
            }
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<City> = CityCreator()
    }
}
