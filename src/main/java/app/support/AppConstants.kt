/*
 * Holds one mutable integer shared across the app, starting at zero.
 */
package app.support

object AppConstants {
	@JvmField
	var value = 0
}
