package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong

/**
 * DefaultConfigFragment's arguments, under the keys AccountFragmentDirections.actionToDefaultConfig
 * writes: the songs to choose from (allSongList), those set now (songList) and the service
 * (isFromCrbt).
 */
data class DefaultConfigFragmentArgs(
    val songs: Array<MyTuneSong>,
    val selectedSongs: Array<MyTuneSong>,
    val isCrbt: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DefaultConfigFragmentArgs {
            bundle.classLoader = DefaultConfigFragmentArgs::class.java.classLoader
            return DefaultConfigFragmentArgs(
                bundle.getParcelableArray("allSongList")?.map { it as MyTuneSong }?.toTypedArray() ?: emptyArray(),
                bundle.getParcelableArray("songList")?.map { it as MyTuneSong }?.toTypedArray() ?: emptyArray(),
                bundle.getBoolean("isFromCrbt")
            )
        }
    }
}
