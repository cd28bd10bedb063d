package runtime

/**
 * Provides access to a [Class] instance.
 */
interface ClassHolder {
    /**
     * @return The [Class] instance this [ClassHolder] holds.
     */
    fun getJClass(): Class<*>
}
