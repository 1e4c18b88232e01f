package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/** The e-load history's argument: the history type (0 the recharges). */
data class AssociateHistoryFragmentArgs(val type: Int = 0) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssociateHistoryFragmentArgs =
            AssociateHistoryFragmentArgs(if (bundle.containsKey("type")) bundle.getInt("type") else 0)
    }
}
