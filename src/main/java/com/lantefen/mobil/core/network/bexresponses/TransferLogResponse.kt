package com.lantefen.mobil.core.network.bexresponses

import androidx.annotation.Keep

/**
 * Reply of the transfer OTP verify; only the shared status fields are read.
 */
@Keep
class TransferLogResponse : BaseResponse()
