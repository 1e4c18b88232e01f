/*
 * Parcelable, Gson-mapped metadata for one rewards tab, with flags derived from the tab key.
 */
package mm.cws.telenor.app.point_system.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import mm.cws.telenor.app.data.model.ImageUrl

import com.google.gson.annotations.SerializedName
import unnamed.RewardCategory

@Parcelize
data class ApiTabData(

    @SerializedName("image")
    val image: ImageUrl?,

    @SerializedName("isDefault")
    val isDefault: Int?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("sort")
    val sort: Int?,

    @SerializedName("tab")
    val tab: String?,

): Parcelable{

    /**
     * Computed once when the object is built and stored as a field.
     */
    val isSpecialRewardTab : Boolean = tab == RewardCategory.SPECIAL_REWARDS.key

    /**
     * Evaluated again on every read rather than stored.
     */
    val isFavouriteTab : Boolean
        get() = tab == RewardCategory.FAVOURITES.key


}
