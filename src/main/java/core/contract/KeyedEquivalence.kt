/*
 * Adds no members of its own to Keyed and passes V through.
 */
package core.contract

interface KeyedEquivalence<V> : Keyed<V>
