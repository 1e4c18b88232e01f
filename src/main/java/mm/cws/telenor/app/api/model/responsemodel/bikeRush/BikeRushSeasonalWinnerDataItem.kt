/*
 * Gson model for one season's winners, grouping the nested Winner entries under a season label. A
 * missing JSON array leaves winners null rather than an empty list.
 */
package mm.cws.telenor.app.api.model.responsemodel.bikeRush

import com.google.gson.annotations.SerializedName

data class BikeRushSeasonalWinnerDataItem(
    @SerializedName("season")
    val season: String?,
    @SerializedName("winners")
    val winners: List<Winner>?
) {
    /**
     * One winning player: the number and name, along with the prize name and the prize image
     * string.
     */
    data class Winner(
        @SerializedName("msisdn")
        val msisdn: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("prizeImage")
        val prizeImage: String?,
        @SerializedName("prizeName")
        val prizeName: String?
    ) {

        override fun toString(): String {
            return "Winner(msisdn=$msisdn, name=$name, prizeImage=$prizeImage, prizeName=$prizeName)"
        }

    }

    override fun toString(): String {
        return "BikeRushSeasonalWinnerDataItem(season=$season, winners=$winners)"
    }


}
