/*
 * Carries the result of a payment verification call: Gson fills it from JSON by the SerializedName
 * keys, and it can be passed between Android components as a Parcelable. writeToParcel writes the
 * fields one after another, and ParcelCreator.createFromParcel reads them back in exactly the same
 * order, so both must always change together. Nested card, bank-holder and loyalty objects write
 * themselves through their own writeToParcel and are rebuilt through their CREATOR. @Keep stops
 * code shrinking from stripping or renaming the class and its fields, which Gson's reflection
 * depends on.
 */
package com.lantefen.mobil.core.network.bexresponses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lantefen.mobil.core.network.bexdomain.BankListHolder
import com.lantefen.mobil.core.network.bexdomain.CardsMWInfo
import com.lantefen.mobil.core.network.bexdomain.LoyaltyState
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; Gson
 * can use it, leaving these defaults for keys missing from the JSON, though an explicit JSON null
 * still overrides them.
 */
@Keep
data class PaymentVerifyResponse(

    @SerializedName("continuePurchase")
    var continuePurchase: Boolean? = false,

    @SerializedName("currency")
    var currency: String? = "",

    @SerializedName("cardMobileList")
    var cardMobileList: List<CardsMWInfo>? = null ,

    @SerializedName("bankListHolder")
    var bankListHolder: BankListHolder? = null,

    @SerializedName("bankLoyaltyState")
    var bankLoyaltyState: List<LoyaltyState>? = null,

    @SerializedName("merchantName")
    var merchantName: String? = "",

    @SerializedName("merchantLogo")
    var merchantLogo: String? = "",

    @SerializedName("stkMerchant")
    var stkMerchant: Boolean = false,

    @SerializedName("instDescAvailable")
    var instDescAvailable: Boolean = false,

    @SerializedName("csrfToken")
    var csrfToken: String? = "",

    @SerializedName("termsOfUseUrl")
    var termsOfUseUrl: String? = "",

    @SerializedName("digitalCodeKvkTermsUrl")
    var digitalCodeKvkTermsUrl: String? = "",

    @SerializedName("digitalCodeBkmTermsUrl")
    var digitalCodeBkmTermsUrl: String? = "",

    @SerializedName("showCheckBoxForKvkText")
    var showCheckBoxForKvkText: Boolean? = false,

    @SerializedName("kvkText")
    var kvkText : String? = null,

    @SerializedName("kvkTextLink")
    var kvkTextLink : String? = null,

    @SerializedName("showCheckBoxForMerchantKvkText")
    var showCheckBoxForMerchantKvkText : Boolean? = false,

    @SerializedName("merchantKvkText")
    var merchantKvkText : String? = null

) : BaseResponse(), Parcelable
{
        // Android finds the creator through a static field named CREATOR; @JvmField exposes it as
        // a real static field instead of a getter on the companion.
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PaymentVerifyResponse> = ParcelCreator()
        }

        // Zero means the parcel holds no file descriptors.
        override fun describeContents(): Int {
            return 0
        }

        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        override fun writeToParcel(dest: Parcel, flags: Int) {

            // A Boolean? takes one or two ints: true is written as 1,1, false as 1,0 and null as a
            // single 0.
            if (continuePurchase == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (continuePurchase!!) 1 else 0)
            }

            // Parcel.writeString encodes null itself, so string fields need no presence flag.
            dest.writeString(currency)
            // Lists are written as flag, size, then each item; two cards give 1, 2, card, card,
            // while null gives only 0.
            if (cardMobileList == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(cardMobileList!!.size)
                for (item in cardMobileList!!) {
                    item.writeToParcel(dest, flags)
                }
            }

            if (bankListHolder == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The holder is a single object, so no size follows the flag.
                bankListHolder!!.writeToParcel(dest, flags)
            }

            if (bankLoyaltyState == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(bankLoyaltyState!!.size)
                for (item in bankLoyaltyState!!) {
                    item.writeToParcel(dest, flags)
                }
            }

            dest.writeString(merchantName)
            dest.writeString(merchantLogo)
            // These two Booleans are non-null, so each is one int with no flag.
            dest.writeInt(if (stkMerchant) 1 else 0)
            dest.writeInt(if (instDescAvailable) 1 else 0)
            dest.writeString(csrfToken)
            dest.writeString(termsOfUseUrl)
            dest.writeString(digitalCodeKvkTermsUrl)
            dest.writeString(digitalCodeBkmTermsUrl)

            if (showCheckBoxForKvkText == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (showCheckBoxForKvkText!!) 1 else 0)
            }


            dest.writeString(kvkText)
            dest.writeString(kvkTextLink)

            if (showCheckBoxForMerchantKvkText == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (showCheckBoxForMerchantKvkText!!) 1 else 0)
            }

            dest.writeString(merchantKvkText)
        }

        class ParcelCreator : Parcelable.Creator<PaymentVerifyResponse> {
            override fun createFromParcel(source: Parcel): PaymentVerifyResponse {
                // ful1 is reused as scratch for every presence flag and Boolean value read below.
                var ful1 = source.readInt()
                var fullInf: Boolean?
                if (ful1 == 0) {
                    fullInf = null
                } else {
                    ful1 = source.readInt()
                    fullInf = ful1 != 0
                }
                val bctyp = source.readString()
                var rtnArraytemp: ArrayList<CardsMWInfo>? = null
                // An empty list was written as 1, 0, so it comes back as an empty list rather than
                // null.
                if (source.readInt() == 0)
                {
                    rtnArraytemp = null
                }  else {
                    val n = source.readInt()
                    rtnArraytemp = ArrayList(n)
                    var i = 0
                    while (i != n) {
                        rtnArraytemp.add(CardsMWInfo.CREATOR.createFromParcel(source))
                        i++
                    }
                }

                ful1 = source.readInt()
                var bankListHolder: BankListHolder?
                if (ful1 == 0) {
                    bankListHolder = null
                } else {
                    // Must mirror BankListHolder.writeToParcel exactly, or every later read is
                    // shifted.
                    bankListHolder = BankListHolder.CREATOR.createFromParcel(source)
                }

                ful1 = source.readInt()
                // Same flag, size and item layout as the card list above.
                val cardsTemp: ArrayList<LoyaltyState>? =
                    if (ful1 == 0) {
                        null
                    } else {
                        val n = source.readInt()
                        val rtnArray: ArrayList<LoyaltyState> = ArrayList(n)
                        var i = 0
                        while (i != n) {
                            rtnArray.add(LoyaltyState.CREATOR.createFromParcel(source))
                            i++
                        }
                            rtnArray
                    }

                // Kotlin evaluates these arguments left to right, so the inline reads below happen
                // in the order the fields were written; reordering either the parameters or these
                // arguments makes every later field read the wrong bytes.
                return PaymentVerifyResponse(
                    fullInf,
                    bctyp,
                    rtnArraytemp,
                    bankListHolder,
                    cardsTemp,
                    source.readString(),
                    source.readString(),
                     source.readInt() != 0,
                    source.readInt() != 0,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if(source.readInt() == 0) null else source.readInt() != 0,
                    source.readString(),
                    source.readString(),
                    if(source.readInt() == 0) null else source.readInt() != 0,
                    source.readString()
                )
            }

            /**
             * Android uses this to create typed arrays of this class, with every slot starting as
             * null.
             */
            override fun newArray(size: Int): Array<PaymentVerifyResponse?> {
                return arrayOfNulls(size)
            }
        }
}
