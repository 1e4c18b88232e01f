/*
 * Sealed contract for an indexed Float store with reads, writes, size, copy and clear; subclasses
 * must live in this module and package.
 */
package unnamed

internal sealed class ValueBuffer {
    abstract fun valueAt(index: Int) : Float
    abstract fun size() : Int
    abstract fun copy() : ValueBuffer
    abstract fun clear()
    abstract fun setValue(index: Int, value: Float)
}
