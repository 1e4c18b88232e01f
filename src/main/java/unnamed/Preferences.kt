package unnamed

/** A set of preferences that can be read by [Key2]. */
abstract class Preferences {

    /** Resolve [key] to a value. */
    abstract fun <T> resolve(key: Key2<T>): T?

    /** A view of this set of preferences as key-value pairs. */
    abstract val entries: Map<Key2<*>, Any>

    /** Creates a copy of the current state of the [Preferences]. */
    fun toMutable(): Preferences = MutablePreferences(entries.toMutableMap(), true)

    abstract class Marker2

    /**
     * Key for use with [resolve].
     */
    class Key2<T>(val name: String) {

        /**
         * Equality uses only name, so keys with the same name but different T are equal and
         * resolve to the same entry.
         */
        override fun equals(other: Any?): Boolean {
            return other is Key2<*> && name == other.name
        }

        /**
         * The hash matches equals, so keys can be used safely as map keys.
         */
        override fun hashCode(): Int {
            return name.hashCode()
        }

        override fun toString(): String {
            return name
        }
    }

    /** Creates a MutablePreferences with a copy of the current state of the [Preferences]. */
    fun toImmutable(): MutablePreferences = MutablePreferences(entries.toMutableMap(), false)
}
