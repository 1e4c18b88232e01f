package unnamed

internal class AtomLogAdapter(formatStrategy: LogFormatStrategy) : BaseLogAdapter(formatStrategy) {
    /**
     * Returns false for every priority and tag.
     */
    override fun isLoggable(priority: Int, t: String?): Boolean {
        return false
    }
}
