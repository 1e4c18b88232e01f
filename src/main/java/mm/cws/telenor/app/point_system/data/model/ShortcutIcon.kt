/*
 * Models a shortcut entry with an icon image, a title and a type, read by Gson and parcelable; all
 * three fields may be null.
 */
package mm.cws.telenor.app.point_system.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mm.cws.telenor.app.data.model.ImageUrl
import com.google.gson.annotations.SerializedName

@Parcelize
data class ShortcutIcon(
    @field:SerializedName("icon")
    val icon: ImageUrl?,

    @field:SerializedName("title")
    val title: String?,

    @field:SerializedName("type")
    val type: String?,
) : Parcelable
