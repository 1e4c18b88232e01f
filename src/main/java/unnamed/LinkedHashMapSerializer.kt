/*
 * Serializes maps with the given key and value serializers and decodes them into a LinkedHashMap,
 * so entries keep their order; the finished builder is returned as the result map itself, not
 * copied.
 */
package unnamed

import java.util.LinkedHashMap

public class LinkedHashMapSerializer<K, V>(
    kSerializer: KSerializer<K>,
    vSerializer: KSerializer<V>
) : MapLikeSerializer<K, V, Map<K, V>, LinkedHashMap<K, V>>(
    kSerializer,
    vSerializer
) {

    override val descriptor: SerialDescriptor =
        LinkedHashMapClassDescriptor(kSerializer.descriptor, vSerializer.descriptor)

    override fun LinkedHashMap<K, V>.builderSize(): Int = size * 2

    override fun LinkedHashMap<K, V>.checkCapacity(size: Int) {
        // Intentionally nop
    }

    override fun Map<K, V>.collectionIterator(): Iterator<Map.Entry<K, V>> = entries.iterator()

    override fun Map<K, V>.collectionSize(): Int = size

    override fun LinkedHashMap<K, V>.toResult(): Map<K, V> = this

    override fun builder(): LinkedHashMap<K, V> = LinkedHashMap()

    @Suppress("UNCHECKED_CAST")
    override fun Map<K, V>.toBuilder(): LinkedHashMap<K, V> =
        this as? LinkedHashMap<K, V> ?: LinkedHashMap(this)
}
