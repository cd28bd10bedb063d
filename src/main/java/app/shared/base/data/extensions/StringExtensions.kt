package app.shared.base.data.extensions

/**
 * Null becomes the empty string; any other value, blank included, is returned unchanged.
 */
fun String?.toNonNullString(): String = this ?: ""
