package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/** The MPIN change screen's argument: the verified one-time code's request ("requestId"; "null" when none). */
data class AssociateMpinChangeFragmentArgs(val defaultMpin: String = "null") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssociateMpinChangeFragmentArgs =
            AssociateMpinChangeFragmentArgs(bundle.getString("requestId") ?: "null")
    }
}
