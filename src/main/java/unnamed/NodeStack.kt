package unnamed

/**
 * A stack of [ActionList]s that hands out the elements of the last pushed list, last element first.
 * Can push and pop but can *not* iterate.
 */
class NodeStack {
    /**
     * slots[i] is the index of the next element to hand out from values[i]; it counts down to 0.
     */
    private var slots: IntArray = IntArray(16)
    private var values: Array<ActionList?> = arrayOfNulls(16)
    private var size: Int = 0

    val isNotEmpty: Boolean
        get() = size > 0 && slots[size - 1] >= 0

    fun pop(): Any? {
        if (size <= 0) error("Cannot call pop() on an empty stack. Guard with a call to isNotEmpty()")
        val index = size - 1
        val slot = slots[index]
        val result = values[index]!!
        // For a list of 3, pops return indices 2, 1, 0; popping index 0 removes the whole frame.
        if (slot > 0) {
            slots[index] -= 1
        } else if (slot == 0) {
            values[index] = null
            size -= 1
        }
        return result.content[slot]
    }

    fun push(nodeList: ActionList) {
        // Empty lists are skipped, so every frame starts with a slot of at least 0.
        if (nodeList.isEmpty()) return
        // Both arrays double together (16 to 32) so indices stay aligned.
        if (size >= slots.size) {
            val newSlots = slots.copyOf(slots.size * 2)
            val newValues = values.copyOf(values.size * 2)
            slots = newSlots
            values = newValues
        }
        slots[size] = nodeList.size - 1
        values[size] = nodeList
        size = size + 1
    }
}
