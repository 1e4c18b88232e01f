package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * A tune list's arguments (HomeNavigation.actionToTuneList): the search's kind, e.g. "categories",
 * is the bundle's "category" and the text searched for, e.g. a category's name, its "query".
 */
data class TuneListFragmentArgs(val label: String, val query: String, val searchText: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TuneListFragmentArgs =
            TuneListFragmentArgs(bundle.getString("label")!!, bundle.getString("category")!!, bundle.getString("query")!!)
    }
}
