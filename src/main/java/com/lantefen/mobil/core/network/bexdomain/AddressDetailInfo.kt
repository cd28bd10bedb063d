/*
 * A Parcelable address record with identity, contact, tax, location and default-address fields,
 * all nullable. writeToParcel and the nested creator must stay in lockstep: every field goes out
 * and comes back in the same fixed order. Strings are written directly, and each Int is preceded
 * by a 0/1 presence marker. The companion publishes the creator as CREATOR.
 */
package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddressDetailInfo(

    @SerializedName("id")
    var id : Int? = -1,

    @SerializedName("userId")
    var userId: String? = "",

    @SerializedName("alias")
    var alias: String? = "",

    @SerializedName("type")
    var type: String? = "",

    @SerializedName("name")
    var name: String? = "",

    @SerializedName("surname")
    var surname: String? = "",

    @SerializedName("companyName")
    var companyName: String? = "",

    @SerializedName("address")
    var address: String? = "",

    @SerializedName("telephone")
    var telephone: String? = "",

    @SerializedName("tckn")
    var tckn: String? = "",

    @SerializedName("taxNumber")
    var taxNumber: String? = "",

    @SerializedName("taxOffice")
    var taxOffice: String? = "",

    @SerializedName("countyId")
    var countyId: Int? = -1,

    @SerializedName("cityId")
    var cityId: Int? = -1,

    @SerializedName("postalCode")
    var postalCode: String? = "",

    @SerializedName("billingDefault")
    var billingDefault: Int? = -1,

    @SerializedName("deliveryDefault")
    var deliveryDefault: Int? = -1

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag followed by the value
        val id = this.id
        // Copying to a local lets Kotlin smart-cast it to Int; a var property can't be smart-cast
        // because it could change between the check and the write.
        if (id == null) {
            // For example, id = 42 writes the ints 1 then 42, while id = null writes a single 0.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        // Strings need no flag because writeString accepts null and readString returns it.
        out.writeString(userId)
        out.writeString(alias)
        out.writeString(type)
        out.writeString(name)
        out.writeString(surname)
        out.writeString(companyName)
        out.writeString(address)
        out.writeString(telephone)
        out.writeString(tckn)
        out.writeString(taxNumber)
        out.writeString(taxOffice)
        // Uses the same flag-then-value encoding as id; its position after taxOffice must match
        // the reader.
        val countyId = this.countyId
        if (countyId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(countyId)
        }
        val cityId = this.cityId
        if (cityId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(cityId)
        }
        // postalCode sits between cityId and billingDefault on both sides; reordering either side
        // shifts every later read.
        out.writeString(postalCode)
        val billingDefault = this.billingDefault
        if (billingDefault == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(billingDefault)
        }
        val deliveryDefault = this.deliveryDefault
        if (deliveryDefault == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(deliveryDefault)
        }
    }

    class AddressDetailInfoParcelCreator : Parcelable.Creator<AddressDetailInfo> {
        override fun createFromParcel(parcel: Parcel): AddressDetailInfo {
            // Arguments are evaluated in the written order, so the reads follow the parcel
            // sequence. For a flagged Int, the first readInt takes the flag, and the value is read
            // only when the flag is non-zero.
            return AddressDetailInfo(
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                userId = parcel.readString(),
                alias = parcel.readString(),
                type = parcel.readString(),
                name = parcel.readString(),
                surname = parcel.readString(),
                companyName = parcel.readString(),
                address = parcel.readString(),
                telephone = parcel.readString(),
                tckn = parcel.readString(),
                taxNumber = parcel.readString(),
                taxOffice = parcel.readString(),
                countyId = if (parcel.readInt() == 0) null else parcel.readInt(),
                cityId = if (parcel.readInt() == 0) null else parcel.readInt(),
                postalCode = parcel.readString(),
                billingDefault = if (parcel.readInt() == 0) null else parcel.readInt(),
                deliveryDefault = if (parcel.readInt() == 0) null else parcel.readInt()

            )
        }

        override fun newArray(size: Int): Array<AddressDetailInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a public static field, the form that Parcel reflection expects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AddressDetailInfo> = AddressDetailInfoParcelCreator()
    }
}
