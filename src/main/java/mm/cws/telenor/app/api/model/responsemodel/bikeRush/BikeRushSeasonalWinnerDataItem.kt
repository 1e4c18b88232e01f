package mm.cws.telenor.app.api.model.responsemodel.bikeRush

import kd.c_2

/**
 * One season and its winners. The list may be null as well as empty.
 */
data class BikeRushSeasonalWinnerDataItem(
    @c_2("season")
    val season: String?,
    @c_2("winners")
    val winners: List<Winner>?
) {
    /**
     * Every winner field is nullable, including msisdn and prize details.
     */
    data class Winner(
        @c_2("msisdn")
        val msisdn: String?,
        @c_2("name")
        val name: String?,
        @c_2("prizeImage")
        val prizeImage: String?,
        @c_2("prizeName")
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
