package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Parcel layout is id, name, then a presence marker plus value for city; CountyCreator depends on
 * this order.
 */
@Keep
data class County(
    @field:b_2("id")
    var id: String?,
    @field:b_2("name")
    var name: String?,
    @field:b_2("city")
    var city: Int?
) : Parcelable{
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        // The marker keeps null distinct from a real city of 0, which a bare writeInt could not.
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
