package app.transfer

import android.content.Context
import app.push.DeviceInfoFactory

/**
 * Any device code other than "3", "4" or an unknown one included, makes isShouldUseGMS return
 * false.
 */
object CommonUtils {

    /**
     * True when the Google map screen should be used: the device-type check (DeviceInfoFactory)
     * reports Google services ("3") rather than Huawei services only ("4").
     */
    @JvmStatic
    fun isShouldUseGMS(context: Context): Boolean = DeviceInfoFactory.getDeviceTypeCode(context) == "3"
}
