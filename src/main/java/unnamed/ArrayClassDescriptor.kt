/*
 * Describes arrays as list-like collections under the fixed serial name kotlin.Array.
 */
package unnamed

internal class ArrayClassDescriptor(elementDesc: SerialDescriptor) : ListLikeDescriptor(elementDesc) {
    override val serialName: String
        get() = "kotlin.Array"
}
