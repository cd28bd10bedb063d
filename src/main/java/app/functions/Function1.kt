/*
 * Single-argument functional interface that can be called with operator invoke syntax.
 */
package app.functions

import kotlin.Function as BaseFunction

fun interface Function1<in P1, out R> : BaseFunction<R> {
    operator fun invoke(param: P1): R
}
