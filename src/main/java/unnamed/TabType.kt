package unnamed

/**
 * Tab ids: the account-management tabs (opened by position), and the points screens' tabs as the
 * server names them in its tab settings.
 */
enum class TabType(private val value: String) {
    TAB_MULTI_AC("multiAccount"),
    TAB_FNF_PACK("fnfPack"),
    SPECIAL_REWARDS("specialRewards"),
    FAVOURITES("favourite");

    fun value() = value
}
