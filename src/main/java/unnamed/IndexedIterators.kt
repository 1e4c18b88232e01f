package unnamed

/**
 * Returns an [IntIterator] over this collection, reading each element with [IndexedCollection.getInt].
 */
fun IndexedCollection.intIterator(): IntIterator = object : IntIterator() {
    // There is no bounds check, so reading past size depends on getInt.
    private var index = 0

    override fun hasNext(): Boolean = index < size

    override fun nextInt(): Int {
        return getInt(index++)
    }
}

/**
 * Returns a read-only iterator over this collection, reading each element with [IndexedCollection.get].
 */
fun IndexedCollection.iterator(): Iterator<Any?> = object : Iterator<Any?> {
    // Each call to next advances one element from index zero.
    private var index = 0

    override operator fun hasNext(): Boolean {
        return index < size
    }

    override operator fun next(): Any? {
        return get(index++)
    }
}
