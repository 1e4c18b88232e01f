/*
 * Shows the star tier benefits screen from dashboard data in a view model shared with the host
 * activity. Each dashboard emission fills the status label, next tier text and details. It then
 * loads a banner sized by screen width while the host activity is alive, and highlights the
 * current tier. The FAQ button opens a web page through the same view model.
 */
package mm.cws.telenor.app.point_system.ui

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import mm.cws.telenor.app.point_system.PointSystemViewModel
import unnamed.AppLogger
import unnamed.BaseBindingFragment
import unnamed.DisplayUtil
import unnamed.DrawableResources
import androidx.core.content.res.ResourcesCompat
import unnamed.FontResources
import unnamed.FragmentStarTierBenefitsBinding
import unnamed.StringResourceIds
import unnamed.openFaqWebView
import unnamed.setDebouncedClickListener

class StarTierBenefitsFragment : BaseBindingFragment<FragmentStarTierBenefitsBinding>() {

    /**
     * Activity scoped, so sibling fragments share this instance and its data.
     */
    private val viewModel: PointSystemViewModel by activityViewModels()
    private fun getBoldTypeface(): Typeface? {
        return run {
            ResourcesCompat.getFont(requireContext(), FontResources.atom_cf_bold)
        }
    }
    /**
     * Bolds the label and puts a white circle behind the icon for the one tier matching
     * starStatus; null or unknown values change nothing.
     */
    private fun applyTierStyle(binding: FragmentStarTierBenefitsBinding, starStatus: String?) {
        when (starStatus) {
            "titanium" -> {
                binding.tvTitanium.typeface = getBoldTypeface()
                binding.ivTitanium.setBackgroundResource(DrawableResources.circle_white)
            }

            "bronze" -> {
                binding.tvBronze.typeface = getBoldTypeface()
                binding.ivBronze.setBackgroundResource(DrawableResources.circle_white)
            }

            "silver" -> {
                binding.tvSilver.typeface = getBoldTypeface()
                binding.ivSilver.setBackgroundResource(DrawableResources.circle_white)
            }

            "gold" -> {
                binding.tvGold.typeface = getBoldTypeface()
                binding.ivGold.setBackgroundResource(DrawableResources.circle_white)
            }

            "welcome" -> {
                binding.tvWelcome.typeface = getBoldTypeface()
                binding.ivWelcome.setBackgroundResource(DrawableResources.circle_white)
            }

            "platinum" -> {
                binding.tvPlatinum.typeface = getBoldTypeface()
                binding.ivPlatinum.setBackgroundResource(DrawableResources.circle_white)
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentStarTierBenefitsBinding {
        return FragmentStarTierBenefitsBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btFaq.setDebouncedClickListener {
            openFaqWebView(viewModel)
        }
        // Tied to the view lifecycle; the emitted data may be null, and every read below tolerates
        // that.
        viewModel.loadDashboard().observe(viewLifecycleOwner) { dashboardResponseData ->
            binding.apply {
                // Null data or label sets the text to null, clearing it, rather than showing the
                // format with an empty name.
                tvYouAreStar.text = dashboardResponseData?.starStatusLabel?.let {
                    getString(StringResourceIds.you_are_s, it)
                }
                tvNextTierInfo.text = dashboardResponseData?.starBenefitsInfo?.nextTierEligibilityText
                tvDetails.text = dashboardResponseData?.starBenefitsInfo?.details

                // Load image with width check
                val imageUrl3x = dashboardResponseData?.starBenefitsInfo?.image?.imgUrl3x
                val imageUrl2x = dashboardResponseData?.starBenefitsInfo?.image?.imgUrl2x

                // For example, a width of 1080 picks the 3x URL and 720 picks the 2x URL; the
                // other resolution is never used as a fallback.
                val selectedUrl = if (DisplayUtil.screenWidth >= 750) {
                    imageUrl3x
                } else {
                    imageUrl2x
                }
                // Hidden when the chosen URL is null, though the load below still runs.
                imageView.visibility = if (selectedUrl != null) View.VISIBLE else View.GONE
                val activity = imageView.context as? Activity
                // A context that is not an Activity passes straight through; a destroyed or
                // finishing activity skips the load.
                if (activity == null || (!activity.isDestroyed && !activity.isFinishing)) {
                    // Uses the application context, so the request is not tied to this fragment;
                    // setup exceptions are logged and the load is dropped.
                    val requestBuilder = try {
                        Glide.with(imageView.context.applicationContext)
                            .load(selectedUrl)
                    } catch (e: Exception) {
                        AppLogger.logThrowable(e)
                        null
                    }
                    requestBuilder?.into(imageView)
                }
            }
            applyTierStyle(binding,dashboardResponseData?.starStatus)

        }
    }
}
