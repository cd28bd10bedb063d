package com.lantefen.mobil.core.network.bexresponses

import androidx.annotation.Keep

/**
 * Reply of the transfer OTP check (otp/verify.do from AOTPTransfer); only the shared status fields
 * are read.
 */
@Keep
class TransferLogResponse : BaseResponse()
