/*
 * Names each kind of card update with a fixed integer code, running from 0 to 11 without gaps.
 */
package com.lantefen.mobil.core.network.models.enums

import androidx.annotation.Keep

@Keep
enum class CardsUpdateType(val value: Int) {
    PRIMARY_ON(0),
    PRIMARY_OFF(1),
    MAIN_CARD_ON(2),
    MAIN_CARD_OFF(3),
    TRANSFER_ENABLE(4),
    TRANSFER_DISABLE(5),
    PAYMENT_ENABLE(6),
    PAYMENT_DISABLE(7),
    LABEL_CHANGE(8),
    UPDATE_MSISDN(9),
    HCE_ENABLE(10),
    HCE_DISABLE(11)
}
