/*
 * Serializes unsigned byte arrays as sequences of signed bytes. Each element is converted with
 * toByte on write and toUByte on read, so 255u is encoded as -1 and decoded back to 255u. The base
 * serializer fills a ByteArrayBuilder one element at a time while decoding.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

@OptIn(ExperimentalSerializationApi::class, ExperimentalUnsignedTypes::class)
internal object UByteArraySerializer : KSerializer<UByteArray>,
    PrimitiveArraySerializer<UByte, UByteArray, ByteArrayBuilder>(UByte.serializer()) {

    override fun UByteArray.collectionSize(): Int {
        return size
    }

    override fun emptyCollection(): UByteArray {
        return UByteArray(0)
    }

    /**
     * The index picks the inline element from the descriptor; checkIndex is not used here.
     */
    override fun readElement(decoder: CompositeDecoder, index: Int, builder: ByteArrayBuilder, checkIndex: Boolean) {
        builder.appendByte(
            decoder.decodeInlineElement(
                descriptor,
                index
            ).decodeByte().toUByte()
        )
    }

    override fun UByteArray.toBuilder(): ByteArrayBuilder {
        return ByteArrayBuilder(this)
    }

    override fun writeContent(encoder: CompositeEncoder, content: UByteArray, size: Int) {
        // Only the first size elements of content are written, as inline elements indexed from 0.
        for (i in 0..<size) {
            encoder.encodeInlineElement(descriptor, i).encodeByte(
                content[i].toByte()
            )
        }
    }
}
