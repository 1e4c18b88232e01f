package mm.cws.telenor.app.point_system.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mm.cws.telenor.app.data.model.ImageUrl
import unnamed.JsonName

/**
 * Fields are nullable but have no defaults, so every argument must be passed.
 */
@Parcelize
data class ShortcutIcon(
    @field:JsonName("icon")
    val icon: ImageUrl?,

    @field:JsonName("title")
    val title: String?,

    @field:JsonName("type")
    val type: String?,
) : Parcelable
