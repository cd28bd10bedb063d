/*
 * Describes a map location: bank ID, city, district, address, string coordinates and a type. Gson
 * fills it, and it answers the ClusterItem interface from those fields. Coordinates stay as
 * strings and become Double only when getLatitude or getLongitude is called. The seven fields are
 * parcelled in a fixed order that CREATOR reads back in the same order.
 */
package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.Keep
import cluster.ClusterItem
import com.google.gson.annotations.SerializedName

@Keep
open class MapModel(
    @SerializedName("bankId")
    var bankId: String = "",
    @SerializedName("city")
    var city: String? = "",
    @SerializedName("district")
    var district: String? = null,
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("longitude")
    var mLongitude: String = "",
    @SerializedName("latitude")
    var mLatitude: String = "",
    @SerializedName("type")
    var type: String? = null
) : ClusterItem, Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MapModel> {
            // This always builds a plain MapModel, so a parcelled subclass instance comes back as
            // the base class. The !! matches the non-null types of bankId and both coordinates,
            // and throws if a null string sits at one of those positions.
            override fun createFromParcel(source: Parcel) =
                MapModel(
                    source.readString()!!,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()
                )

            override fun newArray(size: Int) = arrayOfNulls<MapModel>(size)
        }
    }
    override fun describeContents() = 0
    override fun getLatitude(): Double = if (TextUtils.isEmpty(mLatitude)) 0.0 else mLatitude.toDouble()
    override fun getLongitude(): Double = if (TextUtils.isEmpty(mLongitude)) 0.0 else mLongitude.toDouble()
    override fun getSnippet(): String = ""
    /**
     * An empty bankId gives the title "-99", while a bankId of "12" gives "12".
     */
    override fun getTitle(): String =
        if (TextUtils.isEmpty(bankId)) {
            "-99"
        } else {
            bankId
        }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(bankId)
            writeString(city)
            writeString(district)
            writeString(address)
            writeString(mLongitude)
            writeString(mLatitude)
            writeString(type)
        }
    }
}
