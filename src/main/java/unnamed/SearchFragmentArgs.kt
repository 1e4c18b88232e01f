package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/** The caller tunes search's argument: the query typed on the home (HomeNavigation.actionToSearch). */
data class SearchFragmentArgs(val query: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFragmentArgs = SearchFragmentArgs(bundle.getString("query")!!)
    }
}
