package unnamed

/** The tabs of the point history, in page order; [label] names the tab in analytics events. */
enum class PointHistoryTab(val label: String) {
    Earned("Earned"),
    Used("Used"),
    ExpireSoon("Expire_Soon"),
    Expired("Expired");

    /** The tab's title on the history page: its label with spaces. */
    val title: String get() = label.replace('_', ' ')
}
