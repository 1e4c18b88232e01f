package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong

/**
 * The song details dialog's arguments: the song, the list it was picked from ("songCollection") and
 * whether it can be bought ("showBuy").
 */
data class SongDetailsDialogArgs(
    val song: MyTuneSong,
    val songs: Array<MyTuneSong>,
    val secondaryFlag: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SongDetailsDialogArgs {
            bundle.classLoader = SongDetailsDialogArgs::class.java.classLoader
            val song = requireNotNull(bundle.getParcelable<MyTuneSong>("song")) { "Required argument \"song\" is missing" }
            val songs = bundle.getParcelableArray("songCollection")?.map { it as MyTuneSong }?.toTypedArray() ?: emptyArray()
            return SongDetailsDialogArgs(song, songs, bundle.getBoolean("showBuy", true))
        }
    }
}
