package unnamed

// Prefers the hinted index while it still holds the key, else looks the key up.
fun findIndexWithHint(
    lookup: KeyIndexProvider,
    key: Any?,
    hintIndex: Int
): Int {
    if (key != null && lookup.itemCount() != 0) {
        if (hintIndex < lookup.itemCount() && key == lookup.keyAt(hintIndex)) {
            return hintIndex
        }
        val resolved = lookup.indexOf(key)
        if (resolved != -1) {
            return resolved
        }
    }
    // Reached for a null key, an empty lookup, or a key not found.
    return hintIndex
}
