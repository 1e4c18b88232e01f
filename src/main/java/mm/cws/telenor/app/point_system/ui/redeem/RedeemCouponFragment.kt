/*
 * Shows a redeemed coupon from two navigation arguments, a reward and a coupon option. It loads
 * the partner logo with Glide, fills in the partner, title, code and validity text, and renders
 * the how-to-use text in a Compose view. The redeem button also acts as a favourite toggle: its
 * icon follows the LiveData from observeFavourite for the reward's keyword, and a click calls
 * toggleFavourite. All listeners and the observer are set in onViewCreated, so they are tied to
 * the view lifecycle.
 */
package mm.cws.telenor.app.point_system.ui.redeem

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.Modifier
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import mm.cws.telenor.app.R
import mm.cws.telenor.app.point_system.ui.point_details.PointDetailsViewModel
import unnamed.AppLogger
import unnamed.HiltBindingFragment
import unnamed.DisplayUtil
import unnamed.HowToUseSection
import unnamed.RedeemCouponBinding
import unnamed.RedeemCouponFragmentArgs
import unnamed.canNavigate
import unnamed.lastClickTime

class RedeemCouponFragment : HiltBindingFragment<RedeemCouponBinding>() {

    private val args: RedeemCouponFragmentArgs by navArgs()

    private val pointDetailsViewModel by viewModels<PointDetailsViewModel>()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RedeemCouponBinding {
        return RedeemCouponBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivLogo.apply {
            val item = args.reward
            // Either URL is null when the reward has no logo; a width of 720 picks img2X and a
            // width of 1080 picks img3X.
            val img2X = item.logo?.imgUrl2x
            val img3X = item.logo?.imgUrl3x
            // Narrow screens get the lower-resolution logo
            val imgUrl = if (DisplayUtil.screenWidth < 750) {
                img2X
            } else {
                img3X
            }
            // Only the chosen URL counts, so a wide screen whose reward has only a 2x URL hides
            // the logo.
            isVisible = imgUrl != null
            val activity = context as? Activity
            // A null activity, meaning the context is not an Activity, passes this check, and the
            // load still runs.
            if (activity?.isDestroyed != true &&
                activity?.isFinishing != true
            ) {
                // The request is built on the application context, so Glide does not bind it to
                // this fragment's lifecycle; any exception while building it is logged and the
                // load is skipped.
                val request = try {
                    Glide.with(context.applicationContext)
                        .load(imgUrl)
                } catch (e: Exception) {
                    AppLogger.w(e)
                    null
                }
                request?.into(this)
            }
        }

        binding.tvPartner.text = args.reward.partner
        // A null partner is formatted as an empty string instead of "null".
        binding.tvRewardTitle.text = getString(R.string.your_reward_at, args.reward.partner ?: "")

        binding.tvCouponCode.text = args.couponOption.couponCode
        // A null validity sets the text to null, which leaves the view blank.
        binding.tvValidity.text = args.couponOption.validity?.let { "Valid until $it" }
        binding.btnRedeem.setOnClickListener(::onRedeemClick)
        binding.btnBack.setOnClickListener(::onBackClick)
        binding.btnCopy.setOnClickListener(::onCopyClick)
        // Without a keyword no observer is registered, and the button keeps the icon set in its
        // layout.
        args.reward.keyword?.also { keyword ->
            pointDetailsViewModel.observeFavourite(keyword).observe(viewLifecycleOwner) { favouriteItems ->
                val drawableResId = if (!favouriteItems.isNullOrEmpty()) {
                    R.drawable.ic_heart_sweet_pink_filled
                } else {
                    R.drawable.ic_heart_sweet_pink
                }

                binding.btnRedeem.setImageResource(drawableResId)
            }
        }

        binding.composeView.setContent {
            val couponOption = args.couponOption
            // Returning early composes nothing when there is no how-to-use text.
            val howToUseText = couponOption.howToUseText ?: return@setContent

            HowToUseSection(Modifier, howToUseText)
        }
    }

    private fun onRedeemClick(view: View) {
        pointDetailsViewModel.toggleFavourite(args.reward)
    }

    private fun onBackClick(view: View) {
        // Taps are ignored when canNavigate is false or within 1000 ms of the last recorded click;
        // with lastClickTime 5000 and a current time of 5800, the method returns without
        // navigating.
        if (!lifecycle.canNavigate() || lastClickTime + 1_000L > System.currentTimeMillis()) return
        lastClickTime = System.currentTimeMillis()

        findNavController().navigateUp()
    }

    private fun onCopyClick(view: View) {
        // The copy happens only while the fragment is resumed and the code is non-null; otherwise
        // the click does nothing.
        if (isResumed && args.couponOption.couponCode != null) {
            val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("Coupon", args.couponOption.couponCode)
            clipboard.setPrimaryClip(clipData)
            Toast.makeText(activity, "Copied", Toast.LENGTH_SHORT).show()
        }
    }

}
