/*
 * Holds the reward details screen's views, each looked up once from the root of
 * fragment_star_reward_details, and creates the layout through inflate. Besides the favourite mark
 * and redeem button, it exposes the partner image and name, the amount, the details text, the
 * opt-in point text and what a member gets.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** Binding for fragment_star_reward_details: a reward's details, its favourite mark and redeem button. */
class StarRewardDetailsBinding private constructor(private val rootView: View) : ViewBinding {
    val favoriteButton: ImageView = rootView.findViewById(R.id.favoriteButton)
    val imgPartner: ImageView = rootView.findViewById(R.id.imgPartner)
    val partnerNameText: TextView = rootView.findViewById(R.id.partnerNameText)
    val amountText: TextView = rootView.findViewById(R.id.amountText)
    val detailsText: TextView = rootView.findViewById(R.id.detailsText)
    val optInPointDetailsText: TextView = rootView.findViewById(R.id.optInPointDetailsText)
    val memberWillGetText: TextView = rootView.findViewById(R.id.memberWillGetText)
    val redeemButton: Button = rootView.findViewById(R.id.redeemButton)
    /**
     * The overlay is typed as a plain View, so callers can change only generic properties such as
     * visibility.
     */
    val greyOverlay: View = rootView.findViewById(R.id.greyOverlay)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): StarRewardDetailsBinding {
            // The layout is inflated unattached and added by hand, so parent only supplies layout
            // params. When parent is null, nothing is attached.
            val root = inflater.inflate(R.layout.fragment_star_reward_details, parent, false)
            if (attachToParent) parent?.addView(root)
            return StarRewardDetailsBinding(root)
        }
    }
}
