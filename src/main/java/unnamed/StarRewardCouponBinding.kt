/*
 * Holds the coupon screen's views, each looked up once from the root of
 * fragment_star_reward_coupon, and creates the layout through inflate. Besides the code and its
 * buttons, it exposes the partner image, favourite mark, reward place, offer name, validity and
 * terms texts.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** Binding for fragment_star_reward_coupon: the redeemed offer's coupon code, copy and back-to-list buttons. */
class StarRewardCouponBinding private constructor(private val rootView: View) : ViewBinding {
    val favoriteButton: ImageView = rootView.findViewById(R.id.favoriteButton)
    val imgPartner: ImageView = rootView.findViewById(R.id.imgPartner)
    val rewardAt: TextView = rootView.findViewById(R.id.rewardAt)
    val offerName: TextView = rootView.findViewById(R.id.offerName)
    val couponCode: TextView = rootView.findViewById(R.id.couponCode)
    val copyButton: Button = rootView.findViewById(R.id.copyButton)
    val validity: TextView = rootView.findViewById(R.id.validity)
    val tnc: TextView = rootView.findViewById(R.id.tnc)
    val navigateButton: Button = rootView.findViewById(R.id.navigateButton)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): StarRewardCouponBinding {
            // The layout is inflated unattached and added by hand, so parent only supplies layout
            // params. When parent is null, nothing is attached.
            val root = inflater.inflate(R.layout.fragment_star_reward_coupon, parent, false)
            if (attachToParent) parent?.addView(root)
            return StarRewardCouponBinding(root)
        }
    }
}
