package unnamed

import android.view.View

/** Told the search term a search view submits, with the view. */
fun interface OnSearchListener {
    fun onSearch(query: CharSequence, view: View)
}
