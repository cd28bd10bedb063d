/*
 * Request body that ties a push token to a uid, along with a device type code.
 */
package com.lantefen.mobil.core.network.bexrequests

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey
import kotlinx.parcelize.Parcelize

/**
 * All three fields are nullable and default to null, so the object can be built empty and filled
 * in afterward.
 */
@Keep
@Parcelize
data class SaveTokenRequest(
    @field:JsonKey("uid")
    var uid: String? = null,
    @field:JsonKey("pushToken")
    var pushToken: String? = null,
    @field:JsonKey("deviceTypeCode")
    var deviceTypeCode: String? = null
) : Parcelable
