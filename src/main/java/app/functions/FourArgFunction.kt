/*
 * Four-argument functional interface whose invoke takes Any? arguments and returns a nullable
 * SQLiteCursor, whatever its type parameters are.
 */
package app.functions

import android.database.sqlite.SQLiteCursor
import kotlin.Function as BaseFunction

fun interface FourArgFunction<in P1, in P2, in P3, in P4, out R> : BaseFunction<R> {
    operator fun invoke(param: Any?, param2: Any?, param3: Any?, param4: Any?): SQLiteCursor?
}
