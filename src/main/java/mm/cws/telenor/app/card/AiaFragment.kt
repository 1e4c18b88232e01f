/*
 * Renders an AIA promotional card from the view model's aiaAttribute LiveData, choosing 2x or 3x
 * image URLs by screen width and hiding views whose URL is missing. onViewCreated wires the click
 * handlers, applies the current value at once, observes later changes and then asks the view model
 * to load the card. Both taps show a consent pop-up and open a link in the browser from its
 * callback.
 */
package mm.cws.telenor.app.card

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.card.data.model.AiaAttribute

import unnamed.FacebookFirebaseTracker
import unnamed.AppLogger
import unnamed.StatefulBindingFragment
import unnamed.CardViewModel
import unnamed.DisplayUtil
import unnamed.FragmentAiaBinding
import unnamed.openInBrowser

class AiaFragment : StatefulBindingFragment<FragmentAiaBinding>() {

    private val cardViewModel by viewModels<CardViewModel>()

    override val viewModel: AppApiViewModel?
        get() = cardViewModel

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAiaBinding {
        return FragmentAiaBinding.inflate(inflater, container, false)
    }

    private fun onChallengeClick(view: View) {
        // A tap before any attribute has loaded does nothing.
        val attribute = cardViewModel.aiaAttribute.value ?: return
        // The confirm event and the browser launch happen only in the pop-up callback, while
        // sendEvent below runs on every tap that passes the null check.
        showConsentPopUp(attribute.consentPopUpForCharging) { _ ->
            context?.openInBrowser(
                attribute.challengeButtonLink
            )
            FacebookFirebaseTracker.logEvent("AIA_Challenge_Confirm")
        }
        sendEvent("AIA_Challenge")
    }

    private fun onSiteClick(view: View) {
        val attribute = cardViewModel.aiaAttribute.value ?: return
        showConsentPopUp(attribute.consentPopUpForCharging) { _ ->
            context?.openInBrowser(
                attribute.learnMoreLink
            )
            FacebookFirebaseTracker.logEvent("AIA_Site_Confirm")
        }
        sendEvent("AIA_Site")
    }

    private fun updateVisibility(aiaAttribute: AiaAttribute?) {
        // The whole card stays hidden while no attribute is present.
        binding.root.isVisible = aiaAttribute != null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnChallenge.setOnClickListener(this::onChallengeClick)
        binding.ivBottom.setOnClickListener(this::onSiteClick)
        // Applies the current value straight away, so the root is not briefly shown before the
        // observer's first delivery.
        updateVisibility(cardViewModel.aiaAttribute.value)

        cardViewModel.aiaAttribute.observe(viewLifecycleOwner) { aiaAttribute ->
            updateVisibility(aiaAttribute)
            aiaAttribute ?: return@observe
            binding.ivTop.apply {
                val url = aiaAttribute.topImage?.let {
                    // For example, a width of 1080 picks imgUrl3x and a width of 720 picks
                    // imgUrl2x.
                    if (DisplayUtil.screenWidth >= 750)
                        it.imgUrl3x
                    else it.imgUrl2x
                }
                isVisible = url != null
                glideLoad(url)
            }

            binding.tvInfo.text = aiaAttribute.infoText

            binding.ivBottom.apply {
                val url = aiaAttribute.bottomImage?.let {
                    if (DisplayUtil.screenWidth >= 750)
                        it.imgUrl3x
                    else it.imgUrl2x
                }
                isVisible = url != null
                glideLoad(url)
            }
        }
        // Runs after the observer is registered, so the loaded result is delivered to it.
        cardViewModel.loadAiaCard()
    }
}

// Loads the image only while the hosting activity is neither destroyed nor finishing.
private fun ImageView.glideLoad(url: String?) {
    val activity = context as? Activity
    // A context that is not an Activity skips both checks and always loads.
    if ((activity == null || !activity.isDestroyed) && (activity == null || !activity.isFinishing)) {
        // Uses the application context, so the request is not bound to this view's activity; any
        // exception is logged and the load is skipped.
        val request: RequestBuilder<Drawable>? = try {
            Glide.with(context.applicationContext).load(url)
        } catch (e: Exception) {
            AppLogger.logException(e)
            null
        }
        request?.into(this)
    }
}
