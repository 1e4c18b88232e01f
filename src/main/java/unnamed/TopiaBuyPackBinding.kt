/*
 * Binding for the buy-pack host layout. It holds the compose view that renders the content and the
 * close button. Both are looked up once when the binding is constructed.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding
import mm.cws.telenor.app.R

/** Binding for fragment_topia_buy_pack_host: the compose content and the close button. */
class TopiaBuyPackBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * These initializers run in the constructor, so both views are resolved as soon as the binding
     * exists.
     */
    val composeView: ComposeView = rootView.findViewById(R.id.composeView)
    val closeButton: View = rootView.findViewById(R.id.closeButton)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * When parent is null, the safe call skips addView even if attachToParent is true.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            TopiaBuyPackBinding(inflater.inflate(R.layout.fragment_topia_buy_pack_host, parent, false))
                .also { if (attachToParent) parent?.addView(it.root) }
    }
}
