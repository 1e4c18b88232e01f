/*
 * Serializes a map entry as a two-element structure, key then value, with each element handled by
 * its own serializer. toKey and toValue split an entry into its parts, and newEntry rebuilds one
 * as a private immutable entry class.
 */
package unnamed

/**
 * Serializer for [Map.Entry] whose descriptor has a `key` and a `value` element.
 */
class MapEntrySerializer<K, V>(
  keySerializer: Serializer<K>,
  valueSerializer: Serializer<V>
) : KeyValueSerializer<K, V, Map.Entry<K, V>>(keySerializer, valueSerializer) {
  override val descriptor: SerialDescriptor = buildSerialDescriptor("kotlin.collections.Map.Entry", ud8.c) {
    element("key", keySerializer.descriptor)
    element("value", valueSerializer.descriptor)
  }

    override fun toKey(o: Map.Entry<K, V>): K {
        return o.key
    }

    override fun toValue(o: Map.Entry<K, V>): V {
        return o.value
    }

  override fun newEntry(key: K, value: V): Map.Entry<K, V> = MapEntryImpl(key, value)

  private class MapEntryImpl<K, V>(override val key: K, override val value: V) : Map.Entry<K, V> {
    override fun toString(): String = "MapEntry(key=$key, value=$value)"
    // Null parts count as 0. For example, a key hash of 1 and a value hash of 2 give 31 * 1 + 2 =
    // 33.
    override fun hashCode(): Int = 31 * (key?.hashCode() ?: 0) + (value?.hashCode() ?: 0)

    override fun equals(other: Any?): Boolean =
            when {
                        this === other -> true
                        // Only another MapEntryImpl can compare equal; any other Map.Entry with
                        // the same key and value gives false.
                        other !is MapEntryImpl<*, *> -> false
                        key != other.key -> false
                        value != other.value -> false
                        else -> true
                    }
  }

}
