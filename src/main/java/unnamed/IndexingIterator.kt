@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.collections.IndexedValue

/** An iterator wrapper that returns an index of the element along with the element itself. */
class IndexingIterator<T>(private val iterator: Iterator<T>) : Iterator<IndexedValue<T>> {
    private var index = 0
    override fun hasNext() = iterator.hasNext()
    override fun next(): IndexedValue<T> {
        // After Int.MAX_VALUE elements the counter wraps negative, and that is reported as an
        // overflow.
        val current = index++
        if (current < 0) throwIndexOverflow()
        return IndexedValue(current, iterator.next())
    }
}
