/*
 * Holds one address record that Gson fills from the JSON keys named in @SerializedName and that is
 * passed between Android components as a Parcelable. writeToParcel writes id, the four strings and
 * position in a fixed order, and CREATOR.createFromParcel reads them back in that same order, so
 * any field that is added or moved must be changed in both places.
 */
package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddressInfo(
    @SerializedName("id")
    var id: Int? = -1,
    @SerializedName("alias")
    var alias: String? = "",
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("address")
    var address: String? = "",
    @SerializedName("tel")
    var tel: String? = "",
    @SerializedName("position")
    var position: Int? = -1
    ) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable Ints are written as a presence flag followed by the value
        val id = this.id
        // For example, id = 5 writes 1 then 5, while id = null writes only 0, and the reader then
        // returns null without reading a second int.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(alias)
        out.writeString(name)
        out.writeString(address)
        out.writeString(tel)
        val position = this.position
        if (position == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(position)
        }
    }

    /**
     * Returning 0 declares that the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AddressInfo> {
        /**
         * Constructor arguments are evaluated left to right, which matches the write order: flag
         * and id, alias, name, address, tel, then flag and position.
         */
        override fun createFromParcel(parcel: Parcel) = AddressInfo(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )
        override fun newArray(size: Int): Array<AddressInfo?> = arrayOfNulls(size)
    }
}
