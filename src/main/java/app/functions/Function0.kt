/*
 * Functional interface that supplies a value on demand through provide.
 */
package app.functions

import kotlin.Function as BaseFunction

fun interface Function0<out R> : BaseFunction<R> {
    fun provide(): R
}
