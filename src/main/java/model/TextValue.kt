/*
 * Implements the Koin qualifier interface with a fixed value; equality, hash code and string form
 * all come from that value alone.
 */
package model

import org.koin.core.qualifier.Qualifier as InstanceKey

class TextValue : InstanceKey {
    override val value = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextValue) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String = value
}
