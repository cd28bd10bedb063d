/*
 * Declares an interface whose implementers expose a read-only KeySet property named delegate.
 */
package app.provider

import keys.KeySet

interface Provider {
    val delegate: KeySet
}
