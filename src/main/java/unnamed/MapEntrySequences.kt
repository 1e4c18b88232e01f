package unnamed

/**
 * Returns the [Set] of all entries in the map as a [Sequence].
 *
 * The sequence is backed by the map, so changes to the map may be reflected in the returned sequence.
 * The order of entries in the sequence is defined by the map implementation.
 */
fun <K, V> Map<K, V>.entriesAsSequence(): Sequence<Map.Entry<K, V>> =
    entries.asSequence()
