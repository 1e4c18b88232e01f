/*
 * Serializes an IntArray as a primitive array of Int elements. On reading, each decoded element is
 * appended to an IntArrayBuilder. On writing, entries 0 to size minus 1 are encoded one by one.
 */
package unnamed

object IntArraySerializer :
    PrimitiveArraySerializer<Int, IntArray, IntArrayBuilder>(Int.serializer()), Serializer<IntArray> {
    override fun IntArray.collectionSize(): Int = size
    override fun IntArray.toBuilder(): IntArrayBuilder = IntArrayBuilder(this)
    override fun empty(): IntArray = IntArray(0)
    override fun readElement(decoder: CompositeDecoder, index: Int, builder: IntArrayBuilder, checkIndex: Boolean) {
        builder.append(decoder.decodeIntElement(descriptor, index))
    }

    override fun writeContent(encoder: CompositeEncoder, content: IntArray, size: Int) {
        repeat(size) {
            encoder.encodeIntElement(descriptor, it, content[it])
        }
    }
}
