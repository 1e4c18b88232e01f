package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/** CinemaVodFragment's arguments: the VOD tab a link asks for (null: the settings' default tab). */
data class CinemaSharedViewModel(val tabName: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CinemaSharedViewModel = CinemaSharedViewModel(bundle.getString("tabName"))
    }
}
