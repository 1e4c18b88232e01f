/*
 * Binary min-heap of HeapNode kept in an array and ordered by HeapNode comparisons. Each node
 * stores its owning heap and array index, and every swap updates that index. This lets remove find
 * a node by reference without searching. The size lives in a volatile field updated through an
 * AtomicIntegerFieldUpdater, so it can be read without the lock. peek, remove and poll synchronize
 * on the heap, while add and peekFirst take no lock of their own.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

internal open class PriorityHeap {
    /**
     * The array is allocated on the first add with room for 4 nodes and doubled when full.
     */
    private var nodes: Array<HeapNode?>? = null

    // Only read and written through sizeUpdater.
    @Volatile
    private var `_size$volatile` = 0

    companion object {
        private val sizeUpdater = AtomicIntegerFieldUpdater.newUpdater<PriorityHeap>(
            PriorityHeap::class.java, "_size\$volatile"
        )
    }

    var size: Int
        get() = sizeUpdater.get(this)
        private set(value) {
            sizeUpdater.set(this, value)
        }

    fun isEmpty(): Boolean = size == 0

    fun peek(): HeapNode? = synchronized(this) { this.peekFirst() }

    /**
     * Slot 0 holds the smallest node; it is null when the heap is empty or the array was never
     * allocated.
     */
    fun peekFirst(): HeapNode? = nodes?.get(0)

    fun add(node: HeapNode) {
        // Setting heap lets remove tell whether the node is still inside a heap.
        node.heap = this
        val a = ensureCapacity()
        val i = size

        this.size = i + 1
        a[i] = node
        node.index = i
        siftUp(i)
    }

    fun remove(node: HeapNode): Boolean = synchronized(this) {
        when {
            // A node already removed or polled has a null heap, so removing it again returns
            // false.
            node.heap == null -> false
            else -> {
                val index = node.index
                removeAt(index)
                true
            }
        }
    }

    fun poll(): HeapNode? = synchronized(this) {
        if (size > 0) removeAt(0) else null
    }

    /**
     * The last node is moved into the freed slot and then sifted up if it is smaller than its
     * parent, otherwise sifted down.
     */
    private fun removeAt(index: Int): HeapNode {
        val a = nodes!!
        this.size--

        if (index < size) {
            swap(index, size)
            // Parent of index i is (i - 1) / 2; for example, index 5 has parent 2.
            val j = (index - 1) / 2
            if (index > 0 && a[index]!! < a[j]!!) {
                swap(index, j)
                siftUp(j)
            } else siftDown(index)
        }

        // After the decrement, size points at the last slot, where the removed node now sits after
        // the swap.
        val result = a[size]!!
        result.heap = null
        // Index -1 and a null heap mark the node as detached.
        result.index = -1
        a[size] = null

        return result
    }

    private fun ensureCapacity(): Array<HeapNode?> {
        when (val a = nodes) {
            null -> {
                val newArray = arrayOfNulls<HeapNode>(4)
                nodes = newArray
                return newArray
            }
            else -> {
                return if (size >= a.size) {
                    // For example, with size 4 in a length-4 array, the contents are copied into a
                    // new array of length 8.
                    val newArray = a.copyOf(size * 2)
                    nodes = newArray
                    newArray
                } else a
            }
        }
    }

    private fun siftUp(index0: Int) {
        var index = index0

        while (index > 0) {
            val a = nodes!!
            val parentIndex = (index - 1) / 2
            if (a[parentIndex]!! > a[index]!!) {
                swap(index, parentIndex)
                index = parentIndex
            } else return
        }
    }

    private fun siftDown(index0: Int) {
        var index = index0

        while (true) {
            val left = 2 * index + 1
            if (left >= size) return
            val a = nodes!!
            val right = left + 1
            // The smaller child is chosen, and a tie goes to the left child.
            val minChild = if (right < size && a[right]!! < a[left]!!) right else left
            if (a[index]!! > a[minChild]!!) {
                swap(index, minChild)
                index = minChild
            } else return
        }
    }

    private fun swap(i: Int, j: Int) {
        val a = nodes!!
        val aj = a[j]!!
        val ai = a[i]!!
        a[i] = aj
        a[j] = ai
        // Keeping each node's index in step with its slot is what lets removeAt start from
        // node.index.
        aj.index = i
        ai.index = j
    }
}
