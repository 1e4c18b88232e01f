package unnamed

// Walks the element names from index 0 up to the element count.
class ReversedNameIterator internal constructor(private val descriptor: xo7) : Iterator<String> {
    private var remaining = descriptor.d()

    override fun hasNext(): Boolean {
        return remaining > 0
    }

    override fun next(): String {
        // The index is d() minus remaining, so with d() of 3 this yields indices 0, 1, 2.
        return descriptor.e(descriptor.d() - remaining--)
    }
}
