package unnamed

/**
 * Tab ids of the points screens, as the server names them in its tab settings.
 */
enum class TabType(private val value: String) {
    SPECIAL_REWARDS("specialRewards"),
    FAVOURITES("favourite");

    fun value() = value
}
