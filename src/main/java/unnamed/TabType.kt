package unnamed

/**
 * The account-management screen's tabs, opened by position.
 */
enum class TabType {
    TAB_MULTI_AC,
    TAB_FNF_PACK
}
