/*
 * Encodes a UInt as an inline Int with the same 32 bits and decodes it back with toUInt. For
 * example, 4294967295u is written as -1 and read back as 4294967295u.
 */
package unnamed

/**
 * Serializer for [UInt] values.
 */
public object UIntSerializer : KSerializer<UInt> {

  override val descriptor: SerialDescriptor = createInlineDescriptor("kotlin.UInt", Int.serializer())

  override fun serialize(encoder: Encoder, value: UInt) {
    encoder.encodeInline(descriptor).encodeInt(value.toInt())
  }

  override fun deserialize(decoder: Decoder): UInt = decoder.decodeInline(descriptor).decodeInt().toUInt()
}
