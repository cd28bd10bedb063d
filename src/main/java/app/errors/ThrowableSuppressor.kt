/*
 * Records one throwable as suppressed by another. It uses Throwable.addSuppressed unless the
 * Android SDK level, read once by reflection, is below 19, in which case the base class handles
 * it.
 */
package app.errors

/**
 * Base class for suppressing exceptions in a backwards compatible way.
 */
open class ThrowableSuppressor(): BaseThrowableSuppressor() {

    override fun suppress(cause: Throwable, exception: Throwable) {
        val sdkVersion = SdkVersion.sdkInt
        if (sdkVersion != null && sdkVersion < 19 /*Build.VERSION_CODES.KITKAT*/) {
            super.suppress(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

    internal object SdkVersion {
        val sdkInt: Int?

        init {
            val androidSDKVer: Int? = try {
                Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
            } catch (ex: Throwable) {
                null
            }
            // Off Android the reflective lookup fails, so sdkInt stays null and suppress takes the
            // addSuppressed path.
            sdkInt = if(androidSDKVer == null || androidSDKVer <= 0) null
            else androidSDKVer
        }
    }
}
