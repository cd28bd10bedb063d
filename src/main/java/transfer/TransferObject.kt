/*
 * Holds the state of a transfer flow and moves it through an Android Parcel: the type list,
 * proceed request and response, create request, chosen card, receiver and saved flag. Each nested
 * object is written as an int presence flag followed by its own parcel data. createFromParcel
 * reads the fields back in exactly that order, so the two methods must change together. reset
 * returns every field to the defaults of the no-argument constructor.
 */
package transfer

import android.os.Parcel
import android.os.Parcelable
import com.lantefen.mobil.core.network.bexdomain.CardsMWInfo
import com.lantefen.mobil.core.network.bexrequests.CreateTransferRequest
import com.lantefen.mobil.core.network.bexrequests.TransferProceedRequest
import com.lantefen.mobil.core.network.bexresponses.TransferProceedResponse
import com.lantefen.mobil.core.network.bexresponses.TransferTypesResponse

data class TransferObject(var transferTypesResponse: TransferTypesResponse?,
                          var transferProceedRequest: TransferProceedRequest?,
                          var transferProceedResponse: TransferProceedResponse?,
                          var createTransferRequest: CreateTransferRequest?,
                          var selectedCard: CardsMWInfo?,
                          var receiver : String?,
                          var sentFromSaved : Boolean):Parcelable{

    /**
     * Starts with empty nested objects and an empty receiver rather than nulls, so a fresh
     * instance writes flag 1 for every nested field.
     */
    constructor() :this(TransferTypesResponse(), TransferProceedRequest(),TransferProceedResponse(),CreateTransferRequest(),CardsMWInfo(),"",false)

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransferObject> {
        /**
         * A flag of 0 gives null without calling the nested creator; any other value hands the
         * parcel to that creator, which must read exactly what the nested writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel): TransferObject {
            return TransferObject(
                if (parcel.readInt() == 0) null else TransferTypesResponse.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else TransferProceedRequest.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else TransferProceedResponse.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CreateTransferRequest.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) CardsMWInfo.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<TransferObject?> {
            return arrayOfNulls(size)
        }
    }

    fun reset(){
        transferTypesResponse = TransferTypesResponse()
        transferProceedRequest = TransferProceedRequest()
        transferProceedResponse = TransferProceedResponse()
        createTransferRequest = CreateTransferRequest()
        selectedCard = CardsMWInfo()
        receiver = ""
        sentFromSaved = false
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes 1 and then the object's data when it is present, else only 0; for example, a null
        // selectedCard becomes a lone 0 that the reader maps back to null.
        transferTypesResponse?.let {
            out.writeInt(1)
            it.writeToParcel(out,flags)
        } ?: out.writeInt(0)

        transferProceedRequest?.let {
            out.writeInt(1)
            it.writeToParcel(out,flags)
        } ?: out.writeInt(0)

        transferProceedResponse?.let {
            out.writeInt(1)
            it.writeToParcel(out,flags)
        } ?: out.writeInt(0)

        createTransferRequest?.let {
            out.writeInt(1)
            it.writeToParcel(out,flags)
        } ?: out.writeInt(0)

        selectedCard?.let {
            out.writeInt(1)
            it.writeToParcel(out,flags)
        } ?: out.writeInt(0)

        out.writeString(receiver)
        // Stored as 1 or 0 and read back as true for any nonzero int.
        out.writeInt(if(sentFromSaved) 1 else 0)

    }
}
