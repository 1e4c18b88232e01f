/*
 * Decodes a serializable value from a Bundle by handing each decoding step to one shared reader,
 * built over the bundle and the NavType map. Element indices, null checks and values all come from
 * that reader, so calls must follow the order kotlinx.serialization makes them. Values are
 * returned as already stored instead of being rebuilt field by field.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractDecoder
import kotlinx.serialization.modules.SerializersModule

/**
 * Decodes values from the entries of a [Bundle], read through the given type map.
 */
@OptIn(ExperimentalSerializationApi::class)
public class BundleDecoder(
    bundle: Bundle,
    typeMap: Map<String, NavType<*>>,
) : AbstractDecoder() {
    /**
     * One reader serves the whole decode, so its position is shared by every call below.
     */
    private val reader = BundleValueReader(BundleArgumentStore(bundle, typeMap))

    override val serializersModule: SerializersModule =
        up7.a()

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        return reader.nextElementIndex(descriptor)
    }

    override fun decodeNull(): Nothing? {
        return null
    }

    /**
     * A present but null entry reports false here, which makes the framework call decodeNull and
     * yield null.
     */
    override fun decodeNotNullMark(): Boolean {
        return !reader.isCurrentNull()
    }

    override fun decodeValue(): Any {
        return reader.readValue()
    }

    /**
     * Decodes through the deserializer itself instead of reading the current value directly.
     */
    public fun <T> decodeWithDeserializer(deserializer: DeserializationStrategy<T>): T {
        // Runs the deserializer against this decoder, letting it request elements one by one.
        return super.decodeSerializableValue(deserializer)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T {
        // Skips the deserializer and casts the stored value, so the bundle entry must already have
        // type T; a mismatch surfaces only where the result is used.
        return reader.readValue() as T
    }
}
