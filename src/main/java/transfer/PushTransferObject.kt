/*
 * Carries five optional strings through an Android Parcel. It writes them in declaration order and
 * reads them back in the same order through the companion, which Android finds under the name
 * CREATOR.
 */
package transfer

import android.os.Parcel
import android.os.Parcelable

data class PushTransferObject(val trans_title : String?,
                              val trans_exp : String?,
                              val trans_message : String?,
                              val pushType : String?,
                              val userId : String?):Parcelable{
    /**
     * Gives an instance with every field null.
     */
    constructor() :this(null,null,null,null,null)

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(trans_title)
        out.writeString(trans_exp)
        out.writeString(trans_message)
        out.writeString(pushType)
        out.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PushTransferObject> {
        override fun createFromParcel(parcel: Parcel): PushTransferObject {
            // Arguments are evaluated left to right, so each readString lines up with the matching
            // write; null strings come back as null.
            return PushTransferObject(parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PushTransferObject?> {
            return arrayOfNulls(size)
        }
    }


}
