/*
 * Inflates fragment_cinema_subscription and looks up every view the subscription screen drives,
 * one field each, all found from the root when the binding is made. The upper fields hold the main
 * title, message and subscribe and unsubscribe buttons; the fields from layoutSubsSoneLin down
 * belong to the Sone Lin section.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Binding for fragment_cinema_subscription: Mahar's status and the Sone Lin (Big9) packages. */
class CinemaSubscriptionBinding private constructor(private val rootView: View) : ViewBinding {
    val containerView: View = rootView.findViewById(R.id.containerView)
    val title: TextView = rootView.findViewById(R.id.title)
    val message: TextView = rootView.findViewById(R.id.message)
    val btnSubscribe: Button = rootView.findViewById(R.id.btnSubscribe)
    val layoutSubscriptionButton: View = rootView.findViewById(R.id.layoutSubscriptionButton)
    val btUnsubscribe: Button = rootView.findViewById(R.id.btUnsubscribe)
    /**
     * Like every field here, this is found from the root, not from its section, and findViewById
     * returns the first match in depth-first order, so each id must be unique across the whole
     * layout.
     */
    val layoutSubsSoneLin: View = rootView.findViewById(R.id.layoutSubsSoneLin)
    val titleSoneLin: TextView = rootView.findViewById(R.id.titleSoneLin)
    val messageSoneLin: TextView = rootView.findViewById(R.id.messageSoneLin)
    val rvSubsSoneLin: RecyclerView = rootView.findViewById(R.id.rvSubsSoneLin)
    val dividerSoneLin: View = rootView.findViewById(R.id.dividerSoneLin)
    val btSubsSoneLin: Button = rootView.findViewById(R.id.btSubsSoneLin)
    val layoutUnsubscribeSoneLin: View = rootView.findViewById(R.id.layoutUnsubscribeSoneLin)
    val btUnsubscribeBig9: Button = rootView.findViewById(R.id.btUnsubscribeBig9)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflated unattached, then added to the parent only when asked and a parent is given.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            CinemaSubscriptionBinding(inflater.inflate(R.layout.fragment_cinema_subscription, parent, false))
                .also { if (attachToParent) parent?.addView(it.root) }
    }
}
