/*
 * Declares a five-parameter function type with no invoke method of its own.
 */
package app.functions

import kotlin.Function as BaseFunction

interface FiveArgFunction<in P1, in P2, in P3, in P4, in P5, out R> : BaseFunction<R>
