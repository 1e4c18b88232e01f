/*
 * Declares lookups for contextual serializers by class and type-argument serializers, and for
 * polymorphic strategies by base class plus a serial name or value.
 */
package unnamed

import kotlin.reflect.KClass

/**
 * Looks up contextual and polymorphic serializers.
 */
sealed class SerializersModule {
  abstract fun <T : Any> getContextual(
    kClass: KClass<T>,
    typeArgumentsSerializers: List<KSerializer<*>> = emptyList()
  ): KSerializer<T>?

  abstract fun <T : Any> getPolymorphic(
    baseClass: KClass<in T>,
    serializedClassName: String?
  ): DeserializationStrategy<T>?

  abstract fun <T : Any> getPolymorphic(
    baseClass: KClass<in T>,
    value: T
  ): SerializationStrategy<T>?
}
