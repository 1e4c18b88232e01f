package unnamed

/**
 * Lazy: each next() calls the transformer on one element, and each new iterator runs it again.
 */
class TransformingSequence<T, R>
/**
 * Creates a sequence which returns the results of calling the given [transformer] function
 * being applied to each element of the original sequence.
 */
constructor(private val sequence: Sequence<T>, private val transformer: (T) -> R) : Sequence<R> {

    override fun iterator(): Iterator<R> = object : Iterator<R> {
        val iterator = sequence.iterator()
        override fun next(): R {
            return transformer(iterator.next())
        }

        override fun hasNext(): Boolean {
            return iterator.hasNext()
        }
    }
}
