package mm.cws.telenor.app.game.united.data.remote.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.JsonName

/**
 * Holds three fixed level slots; any one may be absent and null.
 */
@Parcelize
data class RemoteLevelInfo(
    @JsonName("level1")
    val level1: RemoteLevel? = null,
    @JsonName("level2")
    val level2: RemoteLevel? = null,
    @JsonName("level3")
    val level3: RemoteLevel? = null
) : Parcelable
