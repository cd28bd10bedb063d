/*
 * Creates four ThreadLocal slots in a local array on first access.
 */
package time

object ThreadLocalCache {
    init {
        val locals = arrayOfNulls<ThreadLocal<Any?>>(4)
        for (i in 0 until 4) {
            locals[i] = ThreadLocal()
        }
    }
}
