package mm.cws.telenor.app.point_system.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import mm.cws.telenor.app.data.model.ImageUrl

import unnamed.JsonName
import unnamed.TabType

@Parcelize
data class ApiTabData(

    @JsonName("image")
    val image: ImageUrl?,

    @JsonName("isDefault")
    val isDefault: Int?,

    @JsonName("name")
    val name: String?,

    @JsonName("sort")
    val sort: Int?,

    @JsonName("tab")
    val tab: String?,

): Parcelable{

    /**
     * Set once at construction, while isFavouriteTab is worked out on each read. Both sit in the
     * body, so neither is parcelled nor part of equals.
     */
    val isSpecialRewardTab : Boolean = tab == TabType.SPECIAL_REWARDS.value()

    val isFavouriteTab : Boolean
        get() = tab == TabType.FAVOURITES.value()


}
