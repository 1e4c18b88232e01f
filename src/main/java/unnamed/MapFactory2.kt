/*
 * empty() returns frozen Preferences; of() returns unfrozen MutablePreferences filled from pairs.
 */
package unnamed

fun empty(): Preferences = MutablePreferences(startFrozen = true)


fun of(vararg pairs: Preferences.Pair<*>): MutablePreferences {
    val ln = MutablePreferences(startFrozen = false)
    ln.putAll(*pairs)
    return ln
}
