package unnamed

/**
 * One reward of the history (GET v1/{lang}/fifa-world-cup/histories): its date, id, kind of reward,
 * amount, the match it was won on and its description.
 */
data class FifaHistory(
    val date: String? = null,
    val id: String? = null,
    val rewardType: String? = null,
    val reward: String? = null,
    val matchTitle: String? = null,
    val description: String? = null
)
