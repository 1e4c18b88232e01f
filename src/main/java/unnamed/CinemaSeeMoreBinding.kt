/*
 * Inflates fragment_cinema_see_more and exposes its single list, looked up by id when the binding
 * is made.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Binding for fragment_cinema_see_more: the list of a row's titles. */
class CinemaSeeMoreBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * The list found under the recyclerView id.
     */
    val b: RecyclerView = rootView.findViewById(R.id.recyclerView)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Always inflated unattached; the root is added to the parent afterwards, only when asked
         * and a parent exists.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            CinemaSeeMoreBinding(inflater.inflate(R.layout.fragment_cinema_see_more, parent, false))
                .also { if (attachToParent) parent?.addView(it.root) }
    }
}
