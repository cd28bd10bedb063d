/*
 * Holds eight optional text fields that Gson fills from the JSON keys shown, and copies them
 * through an Android Parcel by hand. writeToParcel writes the fields in declaration order, and
 * CREATOR.createFromParcel reads them back by position into the constructor in that same order.
 * Adding, removing or reordering a field therefore means changing both places together.
 */
package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Ebook(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("logoUrl")
    var logoUrl: String? = null,
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("merchantId")
    var merchantId: String? = null,
    @SerializedName("qrId")
    var qrId: String? = null,
    @SerializedName("extra")
    var extra: String? = null,
    @SerializedName("shareLink")
    var shareLink: String? = null,
    @SerializedName("amount")
    var amount: String? = null
) : Parcelable {    
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Ebook> {
            override fun createFromParcel(source: Parcel) = 
                Ebook(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                )

            override fun newArray(size: Int) = arrayOfNulls<Ebook>(size)
        }
    }    
    override fun describeContents() = 0    
    /**
     * A null field is written as a null string and read back as null, so every field round-trips
     * unchanged, empty or not.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeString(logoUrl)
            writeString(text)
            writeString(merchantId)
            writeString(qrId)
            writeString(extra)
            writeString(shareLink)
            writeString(amount)
        }
    }
}
