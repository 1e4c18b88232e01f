package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/** The live TV screen's argument: the channel to show first (by its cinemaId), if any. */
data class LiveStreamFragmentArgs(val cinemaId: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LiveStreamFragmentArgs = LiveStreamFragmentArgs(bundle.getString("cinemaId"))
    }
}
