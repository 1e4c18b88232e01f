/*
 * Describes a list type whose serial name reports Kotlin's ArrayList class.
 */
package unnamed

internal class ArrayListDescriptor(elementDesc: TypeDescriptor) : ListTypeDescriptor(elementDesc) {
    override val serialName: String
        get() = "kotlin.collections.ArrayList"
}
