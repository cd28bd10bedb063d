/*
 * Gives each action an integer code. The codes run from 0 to 6 in sequence, then jump to 10
 * through 15.
 */
package com.lantefen.mobil.core.network.models.enums

import androidx.annotation.Keep

@Keep
enum class OtpActionCodes(val value: Int) {
    ENABLE_TRANSFER_METHOD(0),
    ENABLE_PAYMENT_METHOD(1),
    NO_ACTION(2),
    UPDATE_MSISDN(3),
    DO_PAYMENT(4),
    ADD_CARD(5),
    DO_TRANSFER(6),
    REGISTRATION(10),
    CONSUMER_CREATE(11),
    ASSIGN_KKB(12),
    ADDCARD_AND_SHOPPING(13),
    GET_TOKEN(14),
    TOKEN_PAYMENT(15)
}
