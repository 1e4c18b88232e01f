/*
 * Room entity for a subscriber's saved favourite, with the thumbnail URLs embedded as columns of
 * the same row. Helper extensions convert between the stored ThumbImage and ImageUrl.
 */
package mm.cws.telenor.app.cinema.data.db

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import mm.cws.telenor.app.data.model.ImageUrl

@Entity
data class MyFavorite(
    val msidn: String,
    val cinemaId: Int,

    @Embedded
    val thumbImg: ThumbImage? = null,

    @ColumnInfo(name = "episode_id")
    val episodeId: Int? = null,

    @ColumnInfo(name = "title")
    val title: String? = null,

    @ColumnInfo(name = "desc")
    val desc: String? = null,

    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
)

/**
 * True only when episodeId is non-null and zero or greater.
 */
fun MyFavorite.isSeries(): Boolean = episodeId != null && episodeId >= 0

fun ThumbImage.getImgUrl(): ImageUrl = ImageUrl(img3x, img2x)

/**
 * Null URLs are stored as empty strings.
 */
fun ImageUrl.getThumbImg(): ThumbImage = ThumbImage(imgUrl2x ?: "", imgUrl3x ?: "")
