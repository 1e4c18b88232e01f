package unnamed

/** The navigation graphs the activities inflate (kept under xml/, as aapt v1 has no navigation type). */
object NavigationIds {
    val associate_navigation: Int
        get() = R.xml.associate_navigation
}
