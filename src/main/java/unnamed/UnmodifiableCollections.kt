/*
 * Read-only wrappers: the set is copied first, while the map is wrapped directly.
 */
package unnamed

import java.util.Collections

fun <T> asUnmodifiableSet(set: Set<T>): Set<T> =
        Collections.unmodifiableSet(set.toSet())

fun <K, V> asUnmodifiableMap(map: Map<K, V>): Map<K, V> =
        Collections.unmodifiableMap(map)
