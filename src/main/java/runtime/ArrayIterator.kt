/*
 * Walks an array from front to back with a single advancing index.
 */
package runtime

class ArrayIterator<T> internal constructor(private val array: Array<T>) : Iterator<T> {
    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the failed increment so the index stays at the array size.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
