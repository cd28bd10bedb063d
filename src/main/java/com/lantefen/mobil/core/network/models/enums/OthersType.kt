/*
 * Gives each of six entries a fixed integer code from 0 to 5.
 */
package com.lantefen.mobil.core.network.models.enums

import androidx.annotation.Keep

@Keep
enum class OthersType(val value: Int) {
    ADRESIM_EXPRESS(0),
    BKM_YAYINLARI(1),
    EN_YAKIN_ATM(2),
    AYARLAR(3),
    DESTEK(4),
    CIKIS_YAP(5)
}
