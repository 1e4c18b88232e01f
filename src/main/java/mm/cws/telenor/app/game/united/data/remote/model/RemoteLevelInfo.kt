/*
 * Holds three RemoteLevel entries from keys level1 to level3, each null if absent; @Parcelize can
 * write them because RemoteLevel is itself Parcelable.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class RemoteLevelInfo(
    @SerializedName("level1")
    val level1: RemoteLevel? = null,
    @SerializedName("level2")
    val level2: RemoteLevel? = null,
    @SerializedName("level3")
    val level3: RemoteLevel? = null
) : Parcelable
