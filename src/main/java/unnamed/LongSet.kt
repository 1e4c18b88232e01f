/*
 * Keeps longs in insertion order in a growable array, with linear scans for lookup, add and
 * removal.
 */
package unnamed

import kotlin.math.max

/**
 * An ordered set of long elements.
 */
class LongSet {
    private var values = LongArray(2)

    var size = 0
        private set

    /**
     * Appends at the end only when the value is absent, so adding a duplicate returns false and
     * leaves the set unchanged.
     */
    fun add(value: Long): Boolean =
        if (!contains(value)) {
            set(size, value)
            true
        } else {
            false
        }

    fun tryAdd(value: Long): Boolean = add(value)

    /**
     * Only resets size. Old values stay in the array until later writes overwrite them.
     */
    fun clear() {
        size = 0
    }

    operator fun contains(value: Long): Boolean {
        for (i in 0 until size) {
            if (values[i] == value) {
                return true
            }
        }
        return false
    }

    operator fun get(index: Int): Long {
        return values[index]
    }

    val isEmpty: Boolean
        get() = size == 0

    fun remove(value: Long): Boolean {
        for (i in 0 until size) {
            if (value == get(i)) {
                removeAt(i)
                return true
            }
        }
        return false
    }

    fun removeValue(value: Long): Boolean = remove(value)

    /**
     * Shifts every later element left by one slot to keep order. An index at or past size returns
     * false.
     */
    fun removeAt(index: Int) =
        if (index < size) {
            for (i in index until size - 1) {
                values[i] = values[i + 1]
            }
            size -= 1
            true
        } else {
            false
        }

    operator fun set(index: Int, value: Long) {
        if (index >= values.size) {
            // Grows to double the capacity, or to index + 1 if that is larger. For example,
            // setting index 5 with capacity 2 grows the array to max(6, 4) = 6.
            values = values.copyOf(max(index + 1, values.size * 2))
        }
        values[index] = value
        // Writing at or past size extends size to index + 1.
        if (index >= size) {
            size = index + 1
        }
    }
}
