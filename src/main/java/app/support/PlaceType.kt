/*
 * Kinds of place; currently this holds one value, OTOPARK.
 */
package app.support

enum class PlaceType {
    OTOPARK
}
