/*
 * Ties each permission kind to an Android permission string. permName gives ACCESS_FINE_LOCATION
 * for code 0 and CAMERA for code 1.
 */
package com.lantefen.mobil.core.network.models.enums

import androidx.annotation.Keep

@Keep
enum class PermType(val value: Int) {
    LOCATION(0),
    CAMERA(1);

    val permName: String?
        get() = when (value) {
            0 -> "android.permission.ACCESS_FINE_LOCATION"
            else -> if (value != 1) {
                null
            } else {
                "android.permission.CAMERA"
            }
        }
}
