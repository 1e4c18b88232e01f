package mm.cws.telenor.app.pack_purchase

import android.view.View

/** A screen that shares a picture of itself, with the given views hidden while it is taken. */
interface Shareable {
    fun shareWithHiddenViews(vararg hideViews: View)
}
