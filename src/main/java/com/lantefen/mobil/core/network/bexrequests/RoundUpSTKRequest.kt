/*
 * Single-field request body that sends the bin value under the JSON key "bin".
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey
import kotlinx.parcelize.Parcelize

/**
 * The field is null by default, and Parcelize generates the Parcelable code.
 */
@Keep
@Parcelize
data class RoundUpSTKRequest(
    @field:JsonKey("bin")
    var bin: String? = null
) : Parcelable
