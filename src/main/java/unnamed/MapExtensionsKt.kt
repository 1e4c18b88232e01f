package unnamed

import java.util.NoSuchElementException

/**
 * Returns the value corresponding to the given [key], or throws an exception if the key is not present in the `Map`.
 *
 * If the map is an [ExtensibleMap], the lookup is left to that map.
 *
 * @throws NoSuchElementException when the map doesn't contain the specified [key].
 */
@Suppress("UNCHECKED_CAST")
public fun <K, V> Map<K, V>.getOrFail(key: K): V {
    if (this is ExtensibleMap<K, V>) {
        return getOrImplicitDefault(key)
    }
    val value = get(key)
    // Absence is detected with containsKey, so a key mapped to null returns null instead of
    // throwing.
    if (value == null && !containsKey(key)) {
        throw NoSuchElementException("Key $key is missing in the map.")
    }
    return value as V
}
