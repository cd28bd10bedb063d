/*
 * Holds a county's id, name and nullable integer city, mapped by Gson and passed as a Parcelable
 * whose write order CountyCreator mirrors.
 */
package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class County(
    @field:SerializedName("id")
    var id: String?,
    @field:SerializedName("name")
    var name: String?,
    @field:SerializedName("city")
    var city: Int?
) : Parcelable{
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        // A null city writes only 0, while a value writes 1 and then the value, so city 34 becomes
        // 1, 34.
        if (city == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(city!!)
        }
    }

    companion object{
        @JvmField
        val CREATOR:Parcelable.Creator<County> = CountyCreator()
    }
}
