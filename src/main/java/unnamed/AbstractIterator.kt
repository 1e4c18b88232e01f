package unnamed

import java.util.NoSuchElementException

abstract class AbstractIterator<T> : Iterator<T> {
    /**
     * Starts NOT_READY, so the first hasNext or next call computes a value.
     */
    private var state = State.NOT_READY

    private var nextValue: T? = null

    override fun hasNext(): Boolean {
        return when (state) {
            State.READY -> true
            State.DONE -> false
            State.FAILED -> throw IllegalArgumentException(
                    "hasNext called when the iterator is in the FAILED state."
            )
            else -> computeHasNext()
        }
    }

    override fun next(): T {
        return if (state == State.READY) {
            // Reset so the following call computes a fresh value.
            state = State.NOT_READY
            // Unchecked cast, so a nullable T can yield null values.
            nextValue as T
        }
        else if (state == State.DONE || !computeHasNext()) {
            throw NoSuchElementException()
        }
        else {
            state = State.NOT_READY
            nextValue as T
        }
    }
    /**
     * Method should compute and store next value via `setNextValue(T)` or mark iterator as
     * done via `markDone()`.
     */
    protected abstract fun computeNext()

    /**
     * If we found value for next interation and set it accordingly
     */
    protected fun setNextValue(value: T) {
        nextValue = value
        state = State.READY
    }

    protected fun markDone() {
        state = State.DONE
    }

    private fun computeHasNext(): Boolean {
        // Stays FAILED if computeNext neither sets a value nor calls markDone, or if it throws.
        state = State.FAILED
        computeNext()
        return state == State.READY
    }

    /**
     * Iterator State
     */
    private enum class State {
        /**
         * We've computed the next value but didn't return it yet
         */
        READY,

        /**
         * Initial state - means we need to compute next value
         */
        NOT_READY,

        /**
         * There is no more values
         */
        DONE,

        /**
         * Something went extremely wrong while computing next value
         */
        FAILED
    }
}
