/*
 * Maps each QR kind to the one-letter code it carries.
 */
package com.lantefen.mobil.core.network.models.enums

import androidx.annotation.Keep

@Keep
enum class EMVQrType(val value: String) {
    BEX_QR("B"),
    FLOW_QR("F")
}
