package unnamed

/**
 * A [List] whose sub-lists are [WindowedList]s as well.
 */
interface WindowedList<out E> : List<E>, BaseCollection<E> {

    /**
     * A [List] of the items of an existing [WindowedList] in a given window.
     *
     * @param source The source list.
     * @param fromIndex The first index in the source list that is accessible through this list.
     * @param toIndex The index in the source list right after the last accessible one.
     */
    private class Window<out T : Any>(
        private val source: WindowedList<T>,
        private val fromIndex: Int,
        private val toIndex: Int,
    ) : WindowedList<T>, AbstractList<T>() {
        private var windowSize = 0

        init {
            checkRangeBounds(fromIndex, toIndex, source.size)
            // For example, fromIndex 2 and toIndex 5 give a window of 3 items.
            windowSize = toIndex - fromIndex
        }

        override val size: Int
            get() = windowSize

        override fun get(index: Int): T {
            checkIndexBounds(index, windowSize)
            return source[fromIndex + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): WindowedList<T> {
            checkRangeBounds(fromIndex, toIndex, windowSize)
            // Bounds are shifted by this window's start, so nested windows read the source
            // directly. For example, window 2..6 with subList(1, 3) covers source indices 3..5.
            return Window(source, fromIndex + this.fromIndex, this.fromIndex + toIndex)
        }
    }
}
