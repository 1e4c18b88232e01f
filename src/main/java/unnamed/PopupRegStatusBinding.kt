/*
 * Holds the title, message and OK button of popup_reg_status. The only way to build one is
 * inflate, which creates the layout, adds it to the parent when asked, and looks up the three
 * views with no missing-ID check.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import mm.cws.telenor.app.R

/** Binding for popup_reg_status, RegStatusPopup's title, message and OK button. */
class PopupRegStatusBinding private constructor(
    private val rootView: View,
    val textTitle: TextView,
    val textMessage: TextView,
    val buttonOk: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PopupRegStatusBinding {
            val root = inflater.inflate(R.layout.popup_reg_status, parent, false)
            // A null parent skips the attach instead of failing, so the caller gets an unattached
            // root even when it asked for attaching.
            if (attachToParent) parent?.addView(root)
            return PopupRegStatusBinding(
                root,
                root.findViewById(R.id.textTitle),
                root.findViewById(R.id.textMessage),
                root.findViewById(R.id.buttonOk),
            )
        }
    }
}
