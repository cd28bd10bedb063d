package callbacks

/**
 * Callback of a piece of work that hands back no value (image-load callback style): onSuccess runs
 * once the work is done.
 */
abstract class SimpleCallback {
    /**
     * Only success is reported; this type has no failure path.
     */
    abstract fun onSuccess()
}
