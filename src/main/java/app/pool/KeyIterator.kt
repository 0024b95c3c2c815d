/*
 * Iterates, read-only, either over the keys of a LongSparseArray in index order or over a
 * SerialDescriptor counting down from e(). The private mode flag picks which path hasNext and next
 * take, and remove always throws.
 */
package app.pool

import android.util.LongSparseArray
import kotlinx.serialization.descriptors.SerialDescriptor

class KeyIterator private constructor(
    private val mode: Int,
    private val source: Any
) : MutableIterator<Any> {

    private var index = 0

    constructor(array: LongSparseArray<*>) : this(0, array) {
        index = 0
    }

    /**
     * Counts down: if e() returned 3, index goes 3, 2, 1 and next passes 0, 1, 2 to f.
     */
    constructor(descriptor: SerialDescriptor) : this(1, descriptor) {
        index = descriptor.e()
    }

    fun nextKey(): Long {
        return (source as LongSparseArray<*>).keyAt(index++)
    }

    override fun hasNext() = when (mode) {
        0 -> index < (source as LongSparseArray<*>).size()
        else -> index > 0
    }

    override fun next(): Any {
        return when (mode) {
            0 -> nextKey()
            else -> (source as SerialDescriptor).f(source.e() - index--)
        }
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
