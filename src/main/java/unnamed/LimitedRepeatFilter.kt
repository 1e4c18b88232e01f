/*
 * Trims a key set so that at most 7 keys mapping to the same item remain, counting items as it
 * goes and removing extras through the iterator.
 */
package unnamed

/**
 * A filter that limits the number of entries mapping to the same key to 7.
 */
internal class LimitedRepeatFilter(
    private val keyMapper: LazyItemContentCache
) : RepeatFilter {
    private val seenCounts = mutableMapOf<Any?, Int>()

    override fun limitRepeats(items: RepeatFilter.KeySet) {
        // Counts are reset on each call, so the limit applies per key set; for example, ten keys
        // for one item leave the first seven.
        seenCounts.clear()
        with(items.iterator()) {
            while (hasNext()) {
                val item = keyMapper.getItemForKey(next())
                val count = seenCounts.getOrElse(item) { 0 }
                if (count == 7) {
                    remove()
                } else {
                    seenCounts[item] = count + 1
                }
            }
        }
    }

    override fun sameKey(a: Any?, b: Any?): Boolean {
        return keyMapper.getItemForKey(a) == keyMapper.getItemForKey(b)
    }
}
