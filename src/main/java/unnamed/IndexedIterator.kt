/*
 * Walks positions 0 until size through getItem, and remove deletes the last returned position via
 * removeAt and shrinks size, so each remove needs a fresh next() first.
 */
package unnamed

internal abstract class IndexedIterator(private var size: Int) : MutableIterator<Any?> {

    private var index = 0
    private var canRemove = false

    override fun hasNext(): Boolean = index < size

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        val res = getItem(index)
        index++
        canRemove = true
        return res
    }

    override fun remove() {
        if (!canRemove) throwIllegalStateException("Call next() before removing an element.")
        // The index has already moved past the returned element, so it steps back before removing
        // it.
        index--
        removeAt(index)
        size--
        canRemove = false
    }

    protected abstract fun getItem(position: Int): Any?
    protected abstract fun removeAt(position: Int)
}
