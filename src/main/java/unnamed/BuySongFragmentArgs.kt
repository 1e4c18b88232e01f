package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong

/** The buy dialog's arguments: the song, and whether it is bought as a gift. */
data class BuySongFragmentArgs(
    val song: MyTuneSong,
    val isGift: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BuySongFragmentArgs {
            bundle.classLoader = BuySongFragmentArgs::class.java.classLoader
            val song = requireNotNull(bundle.getParcelable<MyTuneSong>("song")) { "Required argument \"song\" is missing" }
            return BuySongFragmentArgs(song, bundle.getBoolean("isGift", false))
        }
    }
}
