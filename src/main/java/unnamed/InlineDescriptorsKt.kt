/*
 * Builds a descriptor for an inline class that wraps one primitive, giving it a name and exposing
 * that primitive's serializer as its single child.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal fun createInlineDescriptor(name: String, primitiveSerializer: KSerializer<*>): SerialDescriptor{
    // The anonymous serializer only supplies childSerializers to the descriptor; serializing,
    // deserializing or reading its own descriptor throws.
    return InlineSerialDescriptor(name, object : DescriptorSerializer<Any?> {
        override fun serialize(encoder: Encoder, value: Any?) {
            throw IllegalStateException("unsupported")
        }

        override fun deserialize(decoder: Decoder): Any? {
            throw IllegalStateException("unsupported")
        }

        override val descriptor: SerialDescriptor
            get() = throw IllegalStateException("unsupported")

        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(primitiveSerializer)
        }
    })
}
