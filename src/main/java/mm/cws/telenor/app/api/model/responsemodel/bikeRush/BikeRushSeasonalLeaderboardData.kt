package mm.cws.telenor.app.api.model.responsemodel.bikeRush

import kd.c_2

import mm.cws.telenor.app.data.model.ImageUrl

/**
 * Every field is nullable, so callers must handle a missing image, text or ranking list.
 */
data class BikeRushSeasonalLeaderboardData(

    @c_2("leaderboardImage")
    val leaderboardImage: ImageUrl?,

    @c_2("seasonalText")
    val seasonalText: String?,

    @c_2("topRankingList")
    val topRankingList : List<TopRanking>?

) {

    override fun toString(): String {
        return "BikeRushSeasonalLeaderboardData(leaderboardImage=$leaderboardImage, seasonalText=$seasonalText, topRankingList=$topRankingList)"
    }
}
