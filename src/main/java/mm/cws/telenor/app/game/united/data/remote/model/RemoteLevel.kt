package mm.cws.telenor.app.game.united.data.remote.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.JsonName

/**
 * Parcelable so it can be passed in a Bundle; price and title may be null.
 */
@Parcelize
data class RemoteLevel(
    @JsonName("price")
    val price: Double? = null,
    @JsonName("title")
    val title: String? = null
) : Parcelable
