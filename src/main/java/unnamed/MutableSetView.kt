package unnamed

/**
 * Read-only [Set] that is also a [ReadOnlyCollection].
 */
interface MutableSetView<out E> : Set<E>, ReadOnlyCollection<E>
