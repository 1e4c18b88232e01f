package unnamed

// Walks the element descriptors from index 0 up to the element count.
class ReversedNodeIterator internal constructor(private val descriptor: xo7) : Iterator<xo7> {
    private var remaining = descriptor.d()

    override fun hasNext(): Boolean {
        return remaining > 0
    }

    override fun next(): xo7 {
        // The index is d() minus remaining, so with d() of 3 this yields indices 0, 1, 2.
        return descriptor.f(descriptor.d() - remaining--)
    }
}
