/*
 * Walks the child list returned by groupInfo.b(), turning each ea entry into a wx7 and each qp3
 * entry into an i18 whose path extends parentPath with that entry's index. next and hasNext share
 * the position counter.
 */
package unnamed

/**
 * An implementation of [Iterator]<[c61]> that iterates over the child groups
 * recorded in [groupInfo].
 */
private class GroupIterator(
    private val table: vx7,
    private val depth: Int,
    private var groupInfo: qp3,
    private val parentPath: h18
) :
    Iterator<c61> {
    private val slotCount = table.A()

    private var position: Int = 0

    override fun next(): c61 {
        // Post-increment means position - 1 below is the index just read; for example, the first
        // call reads index 0 and leaves position at 1.
        val item = groupInfo.b()?.get(position++)
        return when {
            item is ea -> wx7(
                table,
                item.a(),
                slotCount
            )

            item is qp3 -> i18(
                table,
                depth,
                item,
                v57(parentPath, position - 1)
            )

            else -> q51.s("Unexpected group information structure")
        }
    }

    /**
     * A null child list counts as empty.
     */
    override fun hasNext(): Boolean = groupInfo.b()?.let { position < it.size } ?: false
}
