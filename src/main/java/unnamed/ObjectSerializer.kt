/*
 * Serializes a singleton object as an empty structure, and decoding always returns the same
 * instance. The descriptor is an OBJECT kind built lazily in publication mode, so concurrent first
 * reads may build it more than once, but all of them get one stored value. Annotations passed to
 * the secondary constructor are attached to that descriptor.
 */
package unnamed

import kotlinx.serialization.SerializationException

class ObjectSerializer<T : Any>(
    serialName: String,
    private val objectInstance: T
) : Serializer<T> {

    private var classAnnotations: List<Annotation> = emptyList()

    constructor(
        serialName: String,
        objectInstance: T,
        classAnnotations: Array<Annotation>
    ) : this(serialName, objectInstance) {
        // Assigned in the constructor body, before any read of the lazy descriptor can use it.
        this.classAnnotations = classAnnotations.asList()
    }

    override val descriptor: SerialDescriptor by lazy(
        LazyThreadSafetyMode.PUBLICATION
    ) {
        SerialDescriptorsKt.buildSerialDescriptor(
            serialName,
            StructureKinds.OBJECT
        ) {
            setAnnotations(classAnnotations)
        }
    }

    override fun deserialize(decoder: Decoder): T {
        decoder.beginStructure(descriptor).apply {
            if (!decodeSequentially()) {
                // Any index other than -1, the end of decoding, means the input holds elements
                // that an object cannot have, so decoding throws.
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> Unit
                    else -> throw SerializationException("Unexpected index $index")
                }
            }
            endStructure(descriptor)
        }
        return objectInstance
    }

    override fun serialize(encoder: Encoder, value: T) {
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }
}
