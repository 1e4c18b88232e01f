package unnamed

import kotlin.reflect.KClass

/**
 * Extension property for [KClass] for getting a qualified name.
 */
internal val KClass<*>.qualifiedName: String?
    get() = qualifiedName
