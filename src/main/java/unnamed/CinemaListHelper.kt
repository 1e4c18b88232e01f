package unnamed

/**
 * How many of a cinema row's items show and whether its "see more" link shows: a row shows at most
 * [limit] items (all when no limit is set) and links to the rest when it holds more.
 */
object CinemaListHelper {
    fun computeVisibleItems(items: List<*>, limit: Int?): Pair<Int, Boolean> {
        val count = if (limit == null) items.size else minOf(items.size, limit)
        return count to (items.size > count)
    }

    fun pagingInfo(items: List<*>, limit: Int?): Pair<Int, Boolean> = computeVisibleItems(items, limit)
}
