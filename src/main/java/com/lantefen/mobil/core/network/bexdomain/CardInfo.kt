/*
 * Holds a card record that Gson fills from JSON by the annotated keys and that Android passes
 * between components as a Parcelable. writeToParcel writes all nineteen fields in a fixed order,
 * and the nested creator reads them back in that same order. Adding or reordering a field means
 * changing both sides the same way.
 */
package com.lantefen.mobil.core.network.bexdomain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Stops code shrinking from removing or renaming the class and its members.
 */
@Keep
data class CardInfo(

	@JsonKey("uid") var uid : String?,
	@JsonKey("idNo") var idNo : String?,
	@JsonKey("ccFirst6Digits") var ccFirst6Digits : String?,
	@JsonKey("ccLast4Digits") var ccLast4Digits : String?,
	@JsonKey("expiryDate") var expiryDate : String?,
	@JsonKey("cardholderName") var cardholderName : String?,
	@JsonKey("msisdn") var msisdn : String?,
	@JsonKey("cvv") var cvv : String?,
	@JsonKey("cardLabel") var cardLabel : String?,
	@JsonKey("ccInfo") var ccInfo : String?,
	@JsonKey("addedAt") var addedAt : String?,
	@JsonKey("tcCitizen") var tcCitizen : Boolean = false,
	@JsonKey("cardRange") var cardRange : String?,
	@JsonKey("brandType") var brandType : String?,
	@JsonKey("source") var source : String?,
	@JsonKey("cardType") var cardType : String?,
	@JsonKey("bankName") var bankName : String?,
	@JsonKey("bankShortName") var bankShortName : String?,
	@JsonKey("mainPage") var mainPage: Boolean = false

) : Parcelable {
	/**
	 * Returns 0 because the parcel carries no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		with(out) {
			writeString(uid)
			writeString(idNo)
			writeString(ccFirst6Digits)
			writeString(ccLast4Digits)
			writeString(expiryDate)
			writeString(cardholderName)
			writeString(msisdn)
			writeString(cvv)
			writeString(cardLabel)
			writeString(ccInfo)
			writeString(addedAt)
			// Parcel has no boolean write here, so each flag goes out as 1 or 0, and any nonzero
			// int reads back as true.
			writeInt(if (tcCitizen) 1 else 0)
			writeString(cardRange)
			writeString(brandType)
			writeString(source)
			writeString(cardType)
			writeString(bankName)
			writeString(bankShortName)
			writeInt(if (mainPage) 1 else 0)
		}
	}

	class CardInfoParcelCreator : Parcelable.Creator<CardInfo> {
		// Reads the fields in the same order writeToParcel writes them
		override fun createFromParcel(parcel: Parcel) = with(parcel) {
			// Arguments are positional: the twelfth and nineteenth reads are the ints for
			// tcCitizen and mainPage.
			CardInfo(
				readString(), readString(), readString(),
				readString(), readString(), readString(),
				readString(), readString(), readString(),
				readString(), readString(), readInt() != 0,
				readString(), readString(), readString(),
				readString(), readString(), readString(),
				readInt() != 0
			)
		}

		override fun newArray(size: Int) = arrayOfNulls<CardInfo>(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CardInfo> = CardInfoParcelCreator()
	}
}
