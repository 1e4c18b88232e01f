/*
 * Gson model for the seasonal leaderboard: an image, a seasonal caption and the top-ranked
 * entries. Every field is nullable because any of them may be absent from the JSON.
 */
package mm.cws.telenor.app.api.model.responsemodel.bikeRush

import com.google.gson.annotations.SerializedName

import mm.cws.telenor.app.data.model.ImageUrl

data class BikeRushSeasonalLeaderboardData(

    @SerializedName("leaderboardImage")
    val leaderboardImage: ImageUrl?,

    @SerializedName("seasonalText")
    val seasonalText: String?,

    @SerializedName("topRankingList")
    val topRankingList : List<TopRanking>?

) {

    override fun toString(): String {
        return "BikeRushSeasonalLeaderboardData(leaderboardImage=$leaderboardImage, seasonalText=$seasonalText, topRankingList=$topRankingList)"
    }
}
