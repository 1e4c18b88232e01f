/*
 * Resolves polymorphic serializers from maps keyed by base class: by the value's runtime class
 * when serializing, by serialized class name when deserializing, each falling back to a per-base
 * default provider that is stored untyped and cast to a function on use.
 */
package unnamed

import kotlin.reflect.KClass

class PolymorphicSerializersModule(
    private val class2ContextualFactory: Map<KClass<*>, Any?>,
    @JvmField val polyBase2Serializers: Map<KClass<*>, Map<KClass<*>, KSerializer<*>>>,
    private val polyBase2DefaultSerializerProvider: Map<KClass<*>, Any?>,
    private val polyBase2NamedSerializers: Map<KClass<*>, Map<String, KSerializer<*>>>,
    private val polyBase2DefaultDeserializerProvider: Map<KClass<*>, Any?>,
) : SerializersModule() {

    override fun getPolymorphic(
        baseClass: KClass<*>,
        value: Any
    ): SerializationStrategy<*>? {
        // Values outside baseClass get no serializer, before any lookup.
        if (!baseClass.isInstance(value)) return null

        // Serializer registered for the runtime class of value
        (polyBase2Serializers[baseClass]
            ?.get(value::class) as? SerializationStrategy<*>)
            ?.let { return it }

        // if no specific serializer found, fallback to default applicable provider
        polyBase2DefaultSerializerProvider[baseClass]
            ?.let { it as? ((Any) -> SerializationStrategy<*>?) }
            ?.invoke(value)
            ?.let { return it }

        // Only an exact runtime-class entry matches, so a subclass of a registered class falls
        // through to the default provider or here.
        return null
    }

    override fun getPolymorphic(
        baseClass: KClass<*>,
        serializedClassName: String?
    ): DeserializationStrategy<*>? {
        // Serializer registered under serializedClassName for baseClass
        (polyBase2NamedSerializers[baseClass]
            ?.get(serializedClassName) as? KSerializer<*>)
            ?.let { serializer ->
                return serializer
            }

        // if no named serializer found, try default deserializer provider
        polyBase2DefaultDeserializerProvider[baseClass]
            ?.let {
                // A provider of another function type casts to null, ending in null instead of an
                // exception.
                it as? ((String?) -> DeserializationStrategy<*>?)
            }
            ?.invoke(serializedClassName)
            ?.let {
                return it
            }

        return null
    }

    override fun getContextual(
        kClass: KClass<*>,
        typeArgumentsSerializers: List<KSerializer<*>>
    ): KSerializer<*>? {
        // No contextual serializer is returned
        ContextualFactories.check(class2ContextualFactory[kClass])
        // Contextual lookup always yields null after the check.
        return null
    }
}
