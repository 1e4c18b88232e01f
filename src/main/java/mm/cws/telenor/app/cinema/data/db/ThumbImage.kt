/*
 * Pair of nullable thumbnail URLs, stored in MyFavorite's row as the img_2x and img_3x columns.
 */
package mm.cws.telenor.app.cinema.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity
data class ThumbImage(

    @ColumnInfo(name = "img_2x")
    val img2x: String? = null,

    @ColumnInfo(name = "img_3x")
    val img3x: String? = null

)
