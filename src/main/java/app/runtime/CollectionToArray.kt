/*
 * Copies a collection's elements into arrays, treating size only as a first guess. If the iterator
 * yields more elements, the array grows; if it yields fewer, the array is trimmed. The second
 * overload reuses the caller's array when it is large enough.
 */
@file:JvmName("CollectionToArray")

package app.runtime

internal fun Collection<*>.toArray(): Array<Any?> {
    val size = size
    if (size == 0) return EMPTY
    val iterator = this@toArray.iterator()
    // Size can disagree with iteration, so an iterator that is already exhausted also returns the
    // shared EMPTY array.
    if (!iterator.hasNext()) return EMPTY
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            // For example, i=10 gives 31 ushr 1 = 15. ushr keeps the value non-negative even if
            // i*3+1 wraps.
            val newSize = (i * 3 + 1).ushr(1)
            // Grow by about half, capped just below the largest array size
            val correctedNewSize = if (newSize > i) newSize else {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                Int.MAX_VALUE - 2
            }
            result = result.copyOf(correctedNewSize)
        } else if (!iterator.hasNext()) {
            return result.copyOf(i)
        }
    }
}

internal fun Collection<*>.toArray(array: Array<Any?>): Array<Any?> {
    val size = size
    if (size == 0) {
        // Nulling slot 0 marks that no content was written into the caller's array.
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    val iterator = this@toArray.iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    var result = if (size <= array.size) array else
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            val newSize = (i * 3 + 1).ushr(1)
            // Grow by about half, capped just below the largest array size
            val correctedNewSize = if (newSize > i) newSize else {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                Int.MAX_VALUE - 2
            }
            result = result.copyOf(correctedNewSize)
        } else if (!iterator.hasNext()) {
            if (result !== array) return result.copyOf(i)
            // The slot after the last element is nulled to mark where the content ends in the
            // caller's array.
            array[i] = null
            return array
        }
    }
}

internal val EMPTY = arrayOfNulls<Any>(0)
