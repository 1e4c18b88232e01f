package unnamed

/**
 * Immutable once built, and compared by map contents only.
 */
public class Extras private constructor(
    private val data: Map<Key<*>, Any?>
) {

    public fun asMap(): Map<Key<*>, Any?> {
        return data
    }

    @Suppress("UNCHECKED_CAST")
    public operator fun <V : Any> get(key: Key<V>): V? {
        // Under erasure the cast is unchecked. A mistyped value added through the map constructor
        // surfaces as a ClassCastException where the caller uses it, not here.
        return data[key] as V?
    }

    public fun toBuilder(): Builder {
        return Builder(this)
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Extras) return false
        return data == other.data
    }

    public override fun hashCode(): Int {
        return data.hashCode()
    }

    public override fun toString(): String {
        return "Extras(data=$data)"
    }

    public companion object {
        /**
         * The empty [Extras].
         */
        @JvmField
        public val Empty: Extras = Builder().build()
    }

    public class Builder {
        private val map: MutableMap<Key<*>, Any?>

        /**
         * Creates a new empty [Builder].
         */
        public constructor() {
            map = mutableMapOf()
        }

        /**
         * Creates a new [Builder] from the provided [map].
         */
        public constructor(map: Map<Key<*>, Any?>) {
            this.map = map.toMutableMap()
        }

        /**
         * Creates a new [Builder] from the provided [extras].
         */
        public constructor(extras: Extras) {
            map = extras.data.toMutableMap()
        }

        /**
         * Creates the new [Extras] from the builder.
         */
        public fun build(): Extras {
            // toMap copies the map, so later puts on this builder never change an Extras that was
            // already built.
            return Extras(data = map.toMap())
        }

        /**
         * Set a key/value uniquely identified by a type [Key]. If the value is not
         * null, [newValue] is stored under the provided [key]. If the value is null, the [key] is
         * removed from this map.
         *
         * When consuming a modified Extras, you can access the value on new `Extras` with the
         * same [Key].
         *
         * @see Key
         */
        public fun <V : Any> put(key: Key<V>, newValue: V?): Builder = apply {
            // A null value removes the key, so put never stores nulls.
            if (newValue != null) {
                map[key] = newValue
            } else {
                map.remove(key)
            }
        }
    }

    /**
     * Key has no equals override, so keys match by instance. Two Keys built with the same value
     * are different keys.
     */
    public class Key<V>(public val value: Any) {
        public companion object
    }
}
