package unnamed

/**
 * The reward categories of the points screens; [key] is the tab id the server uses for each.
 */
enum class RewardCategory(val key: String) {
    ATOM_REWARDS("atomRewards"),
    SPECIAL_REWARDS("specialRewards"),
    FAVOURITES("favourite");
}
