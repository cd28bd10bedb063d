/*
 * Request body that joins account sign-up fields with a nested card addition, written by Gson
 * under the listed keys and made Parcelable so it can pass between Android components.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RegistrationWithCardRequest(
    @field:JsonKey("email") var email: String? = null,
    @field:JsonKey("password") var password: String? = null,
    @field:JsonKey("msisdn") var msisdn: String? = null,
    @field:JsonKey("welcomeMessage") var welcomeMessage: String? = null,
    @field:JsonKey("acceptTerms") var acceptTerms: Boolean = false,
    @field:JsonKey("sendCampaignMail") var sendCampaignMail: Boolean = false,
    @field:JsonKey("channel") var channel: String? = null,
    @field:JsonKey("flow") var flow: String? = null,
    @field:JsonKey("gender") var gender: String? = null,
    @field:JsonKey("birthDay") var birthDay: String? = null,
    @field:JsonKey("addCardRequest") var addCardRequest: CardAddRequest? = null
) : Parcelable
