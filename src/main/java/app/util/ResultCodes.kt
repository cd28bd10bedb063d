package app.util

/**
 * Result code a screen finishes with when a payment was cancelled (Activity.RESULT_CANCELED).
 */
object ResultCodes {
    /**
     * Equal to Activity.RESULT_CANCELED, which an activity also returns when it finishes without
     * setResult.
     */
    const val code = 0
}
