/*
 * Both iterables build a fresh iterator on each iterator() call, so they can be walked repeatedly,
 * always from index 0 upward.
 */
package unnamed

public fun xo7.iterateNodes(): Iterable<xo7> {
    return object : Iterable<xo7> {
        override fun iterator(): Iterator<xo7> {
            return ReversedNodeIterator(this@iterateNodes)
        }
    }
}

public fun xo7.iterateNames(): Iterable<String> {
    return object : Iterable<String> {
        override fun iterator(): Iterator<String> {
            return ReversedNameIterator(this@iterateNames)
        }
    }
}
