/*
 * Defines three share modes, which are told apart by name alone because no code is attached.
 */
package com.lantefen.mobil.core.network.models.enums

import androidx.annotation.Keep

@Keep
enum class ShareType {
    NONE,
    DONATION,
    DIGITAL_CODE
}
