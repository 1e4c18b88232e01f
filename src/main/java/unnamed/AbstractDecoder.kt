/*
 * Reads data by taking one untyped value at a time from the subclass's decodeValue and casting it
 * to the type asked for. Nested structures and inline values reuse this same instance, so nested
 * elements come from one flat stream. Element reads ignore the descriptor and index. The subclass
 * must supply values in exactly the order the deserializer asks for them.
 */
package unnamed

public abstract class AbstractDecoder : Decoder, CompositeDecoder {
    /**
     * Each call must return the next value in sequence; every typed decode below casts this
     * result, so a value of another runtime type makes the cast throw.
     */
    public abstract fun decodeValue(): Any?

    override fun decodeBoolean(): Boolean = decodeValue() as Boolean

    override fun decodeByte(): Byte = decodeValue() as Byte

    override fun decodeChar(): Char = decodeValue() as Char

    override fun decodeDouble(): Double = decodeValue() as Double

    /**
     * The stored value must already be the enum ordinal as an Int; enumDescriptor is not
     * consulted.
     */
    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int = decodeValue() as Int

    override fun decodeFloat(): Float = decodeValue() as Float

    override fun decodeInt(): Int = decodeValue() as Int

    override fun decodeLong(): Long = decodeValue() as Long

    override fun decodeShort(): Short = decodeValue() as Short

    override fun decodeString(): String {
        return decodeValue() as String
    }

    override fun decodeInline(descriptor: SerialDescriptor): Decoder = this

    /**
     * Returning this keeps no per-structure state, which is why endStructure has nothing to close.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder = this

    override fun endStructure(descriptor: SerialDescriptor) {}

    // Primitive
    final override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean =
        decodeBoolean()

    final override fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte =
        decodeByte()

    final override fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short =
        decodeShort()

    final override fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char =
        decodeChar()

    final override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int =
        decodeInt()

    final override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long =
        decodeLong()

    final override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float =
        decodeFloat()

    final override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double =
        decodeDouble()

    final override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String =
        decodeString()

    override fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder =
        decodeInline(descriptor.getElementDescriptor(index))

    // Structured decoding
    override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?
    ): T = decodeSerializableValueInternal(deserializer, previousValue)

    /**
     * Only for a deserializer that cannot accept null does decodeNotNullMark decide whether to
     * return decodeNull; nullable deserializers read the value directly.
     */
    final override fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?
    ): T? = if (!deserializer.descriptor.isNullable && !decodeNotNullMark()) {
        decodeNull()
    } else {
        decodeSerializableValueInternal(deserializer, previousValue)
    }

    /**
     * The default drops previousValue and decodes a fresh value.
     */
    public open fun <T> decodeSerializableValueInternal(
        deserializer: DeserializationStrategy<T>,
        previousValue: T?
    ): T = decodeSerializableValue(deserializer)
}
