/*
 * Builds the DeviceInfo describing the current app and device: buildDeviceInfo fills it from the
 * package manager, Build fields and display metrics, calls getDeviceTypeCode, and reads a unique
 * device id from SecurePrefs. When no id is stored yet, it encrypts ANDROID_ID with the storage's
 * crypto and writes it first, so later calls reuse the stored value. getDeviceTypeCode caches its
 * service check in AppConstants.value, which is shared process-wide. isEmulator is a separate
 * check on Build fields.
 */
package app.push

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Base64
import app.support.AppConstants
import app.support.SecurePrefs
import com.lantefen.mobil.core.network.bexdomain.DeviceInfo
import com.facebook.crypto.exception.CryptoInitializationException
import com.facebook.crypto.exception.KeyChainException
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability
import java.io.File
import java.io.IOException
import java.nio.charset.Charset

/**
 * Şu anki cihaz bilgilerini oluşturan factory sınıfı.
 */
object DeviceInfoFactory {

    fun buildDeviceInfo(context: Context, sharedPrefUtil: SecurePrefs): DeviceInfo {
        return DeviceInfo().apply {
            appName = context.packageManager.getApplicationLabel(context.applicationInfo).toString()
            appVersion = "2.1.41"
            deviceOs = Build.VERSION.RELEASE
            deviceType = Build.MODEL
            deviceTypeCode = getDeviceTypeCode(context)

            val density = context.resources.displayMetrics.density
            // The first threshold the density reaches wins: 2.75 gives "4", 3.5 gives "5", 1.5
            // gives "3", and 0.75 gives "1".
            screenDensity = when {
                density >= 3.0f -> "5"
                density >= 2.0f -> "4"
                density >= 1.5f -> "3"
                density >= 1.0f -> "2"
                else -> "1"
            }
            // True when the build tags contain "test-keys" or the file at that path exists; an
            // exception from the existence check counts as false.
            jailbreak = Build.TAGS != null && Build.TAGS.contains("test-keys") ||
                    try {
                        File("/system/app/BEXApplication.apk").exists()
                    } catch (e: Exception) {
                        false
                    }
            val prefs = sharedPrefUtil.storage
            // An id is only generated when the stored value reads back empty, so an existing id is
            // never replaced.
            if (prefs.getString("uniqueDeviceId").isEmpty()) {
                val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                // The ANDROID_ID is stored encrypted under the "_HBE" key
                val editor = prefs.preferences.edit()
                if (androidId != null) {
                    // Any of the three crypto exceptions leaves encrypted null, so nothing is
                    // written and the id stays empty, letting the next call try again.
                    val encrypted: ByteArray? = try {
                        prefs.crypto.encrypt(androidId.toByteArray(Charset.defaultCharset()), prefs.entity)
                    } catch (e: KeyChainException) {
                        e.printStackTrace()
                        null
                    } catch (e: CryptoInitializationException) {
                        e.printStackTrace()
                        null
                    } catch (e: IOException) {
                        e.printStackTrace()
                        null
                    }
                    if (encrypted != null) {
                        editor.putString("uniqueDeviceId" + "_HBE", Base64.encodeToString(encrypted, Base64.NO_WRAP))
                        editor.commit()
                    }
                } else {
                    // Without an ANDROID_ID, any earlier encrypted entry is removed.
                    editor.remove("uniqueDeviceId" + "_HBE")
                }
                editor.apply()
            }
            // Read after the write so a freshly stored id is included; it stays empty when
            // encryption failed.
            uniqDeviceId = prefs.getString("uniqueDeviceId")
            appType = 1
        }
    }

    fun getDeviceTypeCode(context: Context): String {
        var isGMS = true

        // Below Android O isGMS stays true, so the result is always "3".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // 0 means not checked yet; the result is cached as -1 or 1, so the availability
                // checks run once per process. Example: Huawei services returning 0 while Play
                // services returns nonzero caches -1 and yields "4"; any exception caches 1.
                if (AppConstants.value == 0) {
                    // -1 marks a device with Huawei services but without Google Play services
                    AppConstants.value =
                        if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == 0 &&
                            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) != 0
                        ) -1 else 1
                }
            } catch (e: Exception) {
                AppConstants.value = 1
            }
            isGMS = AppConstants.value != -1
        }
        return if (isGMS) "3" else "4"
    }

    fun isEmulator(): Boolean {
        // True if any listed marker matches; && binds tighter than ||, so brand and device must
        // both start with "generic" for that pair to count.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                || "google_sdk" == Build.PRODUCT
    }
}
