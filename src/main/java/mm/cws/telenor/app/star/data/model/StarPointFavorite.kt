/*
 * Holds a favorite short code and msisdn pair; id defaults to 0.
 */
package mm.cws.telenor.app.star.data.model

data class StarPointFavorite(
    val shortCode: String,
    val msisdn: String,
    val id: Int = 0
)
