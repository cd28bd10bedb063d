/*
 * Wraps a Class object so it can be handed out as a ClassHolder; two wrappers are equal when they
 * hold the same Class.
 */
package runtime

/**
 * [ClassReference] does not provide any reflection facilities.
 */
internal class ClassReference(private val jClass: Class<*>) : ClassHolder {

    override fun getJClass(): Class<*> = jClass

    override fun equals(other: Any?): Boolean = other is ClassReference && jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = jClass.toString() + " (Kotlin reflection is not available)"
}
