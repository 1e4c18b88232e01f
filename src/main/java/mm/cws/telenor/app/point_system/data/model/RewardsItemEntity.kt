/*
 * Holds just a reward keyword, required and non-null, without Parcelable or Gson annotations.
 */
package mm.cws.telenor.app.point_system.data.model

data class RewardsItemEntity(
    val keyword:String,
)
