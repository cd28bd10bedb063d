/*
 * Carries a response made of a nullable list of Ebook items and a share text, read from JSON by
 * Gson key names, and copies it into and out of an Android Parcel. The write and read methods must
 * agree on one layout: a presence flag, the count, each book's own encoding, then the share text.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lantefen.mobil.core.network.bexdomain.Ebook
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class EbookResponse(
        @JsonKey("books")
        var books: ArrayList<Ebook>?,
        @JsonKey("shareText")
        var shareText: String?
) : BaseResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null list, 1 is followed by the size and the items
        if (books == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(books!!.size)
            // Each Ebook writes its own fields in turn. createFromParcel reads the counted number
            // back through Ebook.CREATOR, so Ebook's write and read must stay symmetric.
            books!!.forEach {
                    it.writeToParcel(parcel, flags)
            }
        }

        // Written last, after every item. For example, two books give 1, 2, book, book, then this
        // string.
        parcel.writeString(shareText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EbookResponse> {
        override fun createFromParcel(parcel: Parcel): EbookResponse {
            val books: ArrayList<Ebook>?
            if (parcel.readInt() == 0) {
                books = null
            } else {
                val size = parcel.readInt()
                books = ArrayList(size)
                for (i in 0 until size) {
                    books.add(Ebook.CREATOR.createFromParcel(parcel))
                }
            }
            val shareText = parcel.readString()
            return EbookResponse(books, shareText)
        }

        override fun newArray(size: Int): Array<EbookResponse?> {
            return arrayOfNulls(size)
        }
    }
}
