/*
 * Contract for objects that answer an equivalent check against any value and redeclare hashCode.
 * ClassNames uses instances as keys in a concurrent map.
 */
package core.contract

interface Equivalence<T> {

    fun equivalent(other: Any?): Boolean

    override fun hashCode(): Int
}
