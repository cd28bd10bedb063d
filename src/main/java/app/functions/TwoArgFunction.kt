/*
 * Two-argument functional interface that can be called with operator invoke syntax.
 */
package app.functions

import kotlin.Function as BaseFunction

fun interface TwoArgFunction<in P1, in P2, out R> : BaseFunction<R> {
    operator fun invoke(param: P1, param2: P2): R
}
