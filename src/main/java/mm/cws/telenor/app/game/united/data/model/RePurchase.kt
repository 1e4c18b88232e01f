/*
 * Describes one shop item's purchase state and details; only isPurchased must be given, and every
 * other field defaults to false or null.
 */
package mm.cws.telenor.app.game.united.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mm.cws.telenor.app.data.model.ImageUrl

@Parcelize
data class RePurchase(
    val isPurchased: Boolean,

    val isInUse: Boolean = false,

    val id: Int? = null,

    val title: String? = null,

    val images: List<ImageUrl>? = null,

    val price: Double? = null,

    val unit: String? = null,

    val validity: Int? = null,

    val validityLeft: String? = null,

    val validityLeftDayTime: String? = null,

    val itemType: String? = null,

    val shopCode: String? = null
) : Parcelable
