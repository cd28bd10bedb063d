package app.transfer

import android.content.Context
import android.os.Build
import app.support.AppConstants
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability

object CommonUtils {

    /**
     * True when the Google map screen should be used: from Android O on, a device with Huawei
     * services but without Google Play services gets the Huawei map instead. The lookup runs once
     * and is kept in AppConstants.value (-1 Huawei only, 1 Google), as the device-type check does.
     */
    @JvmStatic
    fun isShouldUseGMS(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return true
        try {
            if (AppConstants.value == 0) {
                AppConstants.value =
                    if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == 0 &&
                        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) != 0
                    ) -1 else 1
            }
        } catch (e: Exception) {
            AppConstants.value = 1
        }
        return AppConstants.value != -1
    }
}
