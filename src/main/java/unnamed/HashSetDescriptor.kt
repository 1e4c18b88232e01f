/*
 * List-like descriptor for HashSet, differing only by its serial name.
 */
package unnamed

class HashSetDescriptor(elementDesc: SerialDescriptor) :
    ListLikeDescriptor(elementDesc) {
    override val serialName: String
        get() = "kotlin.collections.HashSet"
}
