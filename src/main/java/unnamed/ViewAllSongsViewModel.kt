/*
 * Rebuilds the songs from the arguments bundle. Setting MyTuneSong's class loader first lets the
 * parcelables be read. A missing tuneList, or an element that is not a MyTuneSong, throws.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong

/** The view-all list's arguments (HomeNavigation.actionToViewAllSongs): the songs, the bundle's "tuneList". */
class ViewAllSongsViewModel(val songs: Array<MyTuneSong>) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewAllSongsViewModel {
            bundle.classLoader = MyTuneSong::class.java.classLoader
            return ViewAllSongsViewModel(bundle.getParcelableArray("tuneList")!!.map { it as MyTuneSong }.toTypedArray())
        }
    }
}
