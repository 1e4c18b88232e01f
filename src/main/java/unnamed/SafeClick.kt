package unnamed

import android.view.View

/** A plain click listener that hands the tapped view on. */
fun View.setOnClick(onClick: (View) -> Unit) {
    setOnClickListener { onClick(it) }
}
