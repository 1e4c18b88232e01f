/*
 * Each iterator() call gets a fresh iterator from the factory, wrapped in IndexingIterator.
 */
package unnamed

internal class FunctionIterable<out T>(private val iteratorFactory: () -> Iterator<T>) : Iterable<T> {
    override fun iterator(): Iterator<T> = IndexingIterator(iteratorFactory())
}
