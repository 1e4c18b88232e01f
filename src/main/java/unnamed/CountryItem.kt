package unnamed

import com.google.gson.annotations.SerializedName
import mm.cws.telenor.app.data.model.ImageUrl

/**
 * A country of the international packs: its id (what the packs' country lists name), its name and
 * flag, under the keys of the server's country mappings.
 */
data class CountryItem(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("title") val name: String = "",
    @SerializedName("image") val imageUrl: ImageUrl? = null,
) {
    /**
     * The id, unique within a list, so lists can key their rows on it.
     */
    val key: Int get() = id
}
