package unnamed

import mm.cws.telenor.app.mytune.customview.MyTuneSearchView

/** Told the search term a search view submits, with the view. */
fun interface OnSearchListener {
    fun onSearch(query: CharSequence, view: MyTuneSearchView)
}
