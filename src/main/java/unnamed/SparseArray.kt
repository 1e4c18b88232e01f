package unnamed

/**
 * The tombstone value is stored here
 */
private val TOMBSTONE = Any()

/**
 * Returns the tombstone marker
 */
fun tombstone(): Any = TOMBSTONE

/**
 * Purges the internal tombstones from the collection
 */
fun IndexedCollection.compact() = gc()

/**
 * Gets the element stored for the key [index] of [IndexedCollection]
 */
operator fun IndexedCollection.get(index: Int) =
    KeySearch.binarySearch(keys, size, index)
        .takeIf { it >= 0 }
        ?.let(values::get)
        ?.takeUnless { it === TOMBSTONE }

/**
 * Gets the element stored for the key [index] of [IndexedCollection],
 * or returns the default value when the element is missing
 */
fun IndexedCollection.getOrDefault(index: Int, default: Any?): Any? {
    val found = KeySearch.binarySearch(keys, size, index)
    if (found >= 0) {
        val value = values[found]
        // A tombstoned slot counts as missing, so default is returned. A stored null is still
        // returned as null.
        if (value !== TOMBSTONE) {
            return value
        }
    }
    return default
}

/**
 * Example: values [a, TOMBSTONE, b] become [a, b] with size 2. Order is kept, and o never passes
 * i, so no unread slot is overwritten.
 */
private fun IndexedCollection.gc() {
    val n = size
    var o = 0
    val keys = keys
    val values = values
    for (i in 0 until n) {
        val value = values[i]
        if (value !== TOMBSTONE) {
            if (i != o) {
                keys[o] = keys[i]
                values[o] = value
                values[i] = null // Help the GC.
            }
            o++
        }
    }
    // Only called after the compaction, so the flag never claims clean while tombstones remain.
    garbage = false
    size = o
}
