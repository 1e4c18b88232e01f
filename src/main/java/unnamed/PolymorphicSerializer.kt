// withContext is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlinx.serialization.internal.AbstractPolymorphicSerializer

/**
 * A serializer for an open polymorphic type [T]  that matches [baseClass].
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public class PolymorphicSerializer<T : Any>(override val baseClass: KClass<T>) : AbstractPolymorphicSerializer<T>() {
    /**
     * It is read only when the descriptor is first built, so a later change cannot reach a
     * descriptor that is already built.
     */
    private var subclassSerializers: List<Annotation> = emptyList()

    /**
     * In PUBLICATION mode, concurrent first readers may each run the builder, but only the first
     * result is kept and returned to all of them.
     */
    private val lazyDescriptor: Lazy<SerialDescriptor> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        // For a base class Shape, the "value" element is named
        // kotlinx.serialization.Polymorphic<Shape>; a class with no simple name gives
        // Polymorphic<null>.
        buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN) {
            element("type", String.serializer().descriptor)
            element(
                "value",
                buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + baseClass.simpleName + ">", SerialKind.CONTEXTUAL)
            )
            annotations = subclassSerializers
        }.withContext(baseClass)
    }

    /**
     * Delegating to lazyDescriptor defers building until descriptor is first read.
     */
    override val descriptor: SerialDescriptor by lazyDescriptor

    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
