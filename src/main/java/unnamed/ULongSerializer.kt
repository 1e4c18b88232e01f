/*
 * Serializes ULong as an inline value over a Long, reinterpreting the 64 bits in both directions.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ULongSerializer : KSerializer<ULong> {
    override val descriptor: SerialDescriptor =
        createInlineDescriptor(name = "kotlin.ULong", primitiveSerializer = Long.serializer())

    override fun deserialize(decoder: Decoder): ULong {
        return decoder.decodeInline(descriptor).decodeLong().toULong()
    }

    override fun serialize(encoder: Encoder, value: ULong) {
        // toLong keeps the bits, so ULong.MAX_VALUE is written as -1 and decodes back to
        // ULong.MAX_VALUE.
        encoder.encodeInline(descriptor).encodeLong(value.toLong())
    }
}
