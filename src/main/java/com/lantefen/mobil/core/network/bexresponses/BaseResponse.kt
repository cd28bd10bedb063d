/*
 * Holds the status, error id and error description that Gson fills from the "status", "errorId"
 * and "errorDesc" keys.
 */
package com.lantefen.mobil.core.network.bexresponses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
open class BaseResponse(
    @JsonKey("status")
    var status: String? = "",
    @JsonKey("errorId")
    var errorId: String? = "",
    @JsonKey("errorDesc")
    var errorDesc: String? = ""
)
