/*
 * Describes a class's structure as a fixed number of named elements. Callers fill names and
 * optionality one at a time through addElement, and the name lookup appears only after the final
 * element. Element descriptors come lazily from the generated serializer's child serializers.
 * Equality and hash code depend on the serial name, the type parameter descriptors and each
 * element's serial name and kind.
 */
package unnamed

/**
 * A [SerialDescriptor] implementation for plugin-generated classes.
 */
public open class PluginGeneratedSerialDescriptor(
    public override val serialName: String,
    private val generatedSerializer: GeneratedSerializer<*>? = null,
    final override val elementsCount: Int
) : SerialDescriptor, CachedNames {
    override val kind: SerialKind get() = StructureKind.CLASS

    /**
     * Starts at -1 so the first addElement pre-increments to index 0; calls beyond elementsCount
     * throw ArrayIndexOutOfBoundsException.
     */
    private var elementIndex: Int = -1
    private val names: Array<String> = Array(elementsCount) { "[UNINITIALIZED]" }
    private val elementAnnotations = arrayOfNulls<List<Annotation>>(elementsCount)
    private val elementOptionality = BooleanArray(elementsCount)

    private var indices: Map<String, Int> = mapOf()

    private val childSerializersLazy: Array<KSerializer<*>> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        generatedSerializer?.childSerializers() ?: EMPTY_SERIALIZER_ARRAY
    }

    val typeParameterDescriptors: Array<SerialDescriptor> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildDescriptorArray(
            generatedSerializer?.typeParametersSerializers()?.map { it.descriptor }
        )
    }

    /**
     * This is computed once, on first use; it reads typeParameterDescriptors, so hashing also
     * forces that lazy value.
     */
    private val hashCodeLazy: Int by lazy(LazyThreadSafetyMode.PUBLICATION) {
        serialHashCode(this, typeParameterDescriptors)
    }

    /**
     * Stays empty until the last element is added, because indices is only replaced then.
     */
    override val elementNames: Set<String>
        get() = indices.keys

    override fun getElementName(index: Int): String = names[index]

    /**
     * With no generated serializer the child array is empty, so any index throws here.
     */
    override fun getElementDescriptor(index: Int): SerialDescriptor =
        childSerializersLazy[index].descriptor

    override fun isElementOptional(index: Int): Boolean = elementOptionality[index]

    public fun addElement(name: String, isOptional: Boolean = false) {
        names[++elementIndex] = name
        elementOptionality[elementIndex] = isOptional
        elementAnnotations[elementIndex] = null
        // Name-to-index lookup is built once the last element has been added
        if (elementIndex == elementsCount - 1) {
            indices = buildIndices()
        }
    }

    private fun buildIndices(): Map<String, Int> {
        return HashMap<String, Int>().apply {
            names.forEachIndexed { i, name ->
                put(name, i)
            }
        }
    }

    /**
     * Elements are compared only by their descriptors' serial names and kinds, not by element
     * names or optionality, so two descriptors differing only in field names are equal.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is PluginGeneratedSerialDescriptor -> false
        serialName != other.serialName -> false
        !typeParameterDescriptors.contentEquals(other.typeParameterDescriptors) -> false
        elementsCount != other.elementsCount -> false
        else -> {
            for (index in 0 until elementsCount) {
                when {
                    this.getElementDescriptor(index).serialName != other.getElementDescriptor(index).serialName -> return false
                    this.getElementDescriptor(index).kind != other.getElementDescriptor(index).kind -> return false
                }
            }
            true
        }
    }

    override fun hashCode(): Int = hashCodeLazy

    override fun toString(): String =
        (0 until elementsCount).joinToString(", ", "$serialName(", ")") {
            getElementName(it) + ": " + getElementDescriptor(it).serialName
        }
}
