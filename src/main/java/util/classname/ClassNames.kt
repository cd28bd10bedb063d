/*
 * Caches the JVM class name of Equivalence instances in a process-wide concurrent map keyed by the
 * instance itself. Lookups go through the receiver's equals and hashCode.
 */
package util.classname

import core.contract.Equivalence
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import java.util.concurrent.ConcurrentHashMap

private val cache = ConcurrentHashMap<Equivalence<*>, String>()

fun Equivalence<*>.classNameOf(): String {
    var className = cache[this]

    if (className == null) {
        // The cast succeeds only for receivers implementing ClassBasedDeclarationContainer, such
        // as Kotlin class references; others throw ClassCastException. Two threads can both
        // compute and store the same name.
        className = (this as ClassBasedDeclarationContainer).jClass.name
        cache[this] = className
    }

    return className
}
