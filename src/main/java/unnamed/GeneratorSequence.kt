/*
 * Lazy sequence that starts from getInitialValue, then applies getNextValue to the previous
 * element, and stops at the first null. Every iterator starts over and calls getInitialValue
 * again. For example, start 1 and step { if (it < 3) it + 1 else null } yields 1, 2, 3.
 */
package unnamed

import kotlin.sequences.Sequence

private class GeneratorSequence<T : Any>(
    private val getInitialValue: () -> T?,
    private val getNextValue: (T) -> T?
) : Sequence<T> {
    override fun iterator(): Iterator<T> = GeneratorIterator()

    private inner class GeneratorIterator : Iterator<T> {
        private var nextValue: T? = null
        private var state = -2 // -2 for initial unknown, -1 for next unknown, 0 for done, 1 for continue

        private fun computeNext() {
            // The non-null assertion holds because state -1 is set only after a non-null value was
            // returned.
            nextValue = if (state == -2) getInitialValue() else getNextValue(nextValue!!)
            state = if (nextValue == null) 0 else 1
        }

        override fun next(): T {
            if (state < 0) {
                computeNext()
            }
            if (state == 0) throw NoSuchElementException()
            val result = nextValue as T
            // Marks the value as consumed, so repeated hasNext calls compute at most one new
            // element.
            state = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (state < 0) {
                computeNext()
            }
            return state == 1
        }
    }
}
