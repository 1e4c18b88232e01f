package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/** An album's page arguments: the search's kind ([query]), the album searched for ([category]) and the page's [title]. */
data class AlbumDetailsFragmentArgs(val query: String, val category: String, val title: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlbumDetailsFragmentArgs =
            AlbumDetailsFragmentArgs(bundle.getString("query")!!, bundle.getString("category")!!, bundle.getString("title")!!)
    }
}
