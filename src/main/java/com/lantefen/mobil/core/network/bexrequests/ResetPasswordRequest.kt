/*
 * Request body for a password reset, serialized by Gson and passable between Android components as
 * a Parcelable.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ResetPasswordRequest(
    @field:JsonKey("idNo") var idNo: String? = null,
    @field:JsonKey("pwd") var pwd: String? = null,
    @field:JsonKey("resetCode") var resetCode: String? = null,
    @field:JsonKey("email") var email: String? = null,
    @field:JsonKey("hasCard") var hasCard: Boolean = false
) : Parcelable
