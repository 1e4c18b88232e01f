/*
 * Binds a churn campaign offer into a home-screen image and sends its clicks to a pack purchase
 * sheet. bindChurnOffer runs on the fragment's lifecycle scope. It logs the data, shows or hides
 * the image, loads the chosen image with Glide, and wires a click that opens PackPurchaseFragment
 * through ChurnOfferBinder. The purchase callback is built lazily and shared by every opened
 * sheet. Its dismiss path reaches the listener on the main dispatcher.
 */
package mm.cws.telenor.app.mvp.view.home.appChurn

import android.app.Activity
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mm.cws.telenor.app.databinding.ChurnOfferBinding
import mm.cws.telenor.app.home.HomeFragment
import mm.cws.telenor.app.mvp.model.churn_campaign.ChurnCampaignData
import mm.cws.telenor.app.pack_purchase.PackPurchaseFragment

class HomeAppChurnViewLogic(
    private val homeFragment: HomeFragment,
    private val listener: HomeAppChurnListener?
) {
    /**
     * Built on the first click and reused afterwards, so every sheet this instance opens reports
     * to the same callback.
     */
    private val packPurchaseCallbackLazy = lazy { ChurnPackPurchaseCallback(this) }

    private val lazyPackPurchaseCallback by packPurchaseCallbackLazy

    fun bindChurnOffer(binding: ChurnOfferBinding, data: ChurnCampaignData?) {
        homeFragment.lifecycleScope.launch {
            runInScope(this@launch, ChurnDataLogAction(data))
            if (data != null) {
                binding.imgAppChurnOffer.visibility = View.VISIBLE
                val imageView = binding.imgAppChurnOffer
                // Wide screens get the 3x image
                val imageUrl = if (DisplayInfo.screenWidth() >= 750) data.adImageLink3x else data.adImageLink2x
                imageView.isVisible = imageUrl != null
                val activity = imageView.context as? Activity
                // Loading is skipped only when the context is an Activity that is destroyed or
                // finishing. Any other context goes ahead.
                if ((activity == null || !activity.isDestroyed) && (activity == null || !activity.isFinishing)) {
                    var request: RequestBuilder<Drawable>? = null
                    try {
                        // If building the request throws, the exception is logged and request
                        // stays null, so into is skipped.
                        request = Glide.with(imageView.context.applicationContext).load(imageUrl)
                    } catch (e: Exception) {
                        logException(e)
                    }
                    request?.into(imageView)
                }
                val packId = data.packId
                binding.imgAppChurnOffer.setOnClickListener { view ->
                    ChurnOfferBinder.openPackPurchase(this@HomeAppChurnViewLogic, data, packId, view)
                }
            } else {
                binding.imgAppChurnOffer.isVisible = false
            }
        }
    }

    /**
     * Suspends until onAccept has run on the main dispatcher. With no listener it returns without
     * effect.
     */
    suspend fun handleChurnAccepted() = withContext(Dispatchers.Main) { listener?.onAccept() }
    private fun handleChurnDisMiss() {
        // Uses a fresh MainScope on each call, so the caller does not wait for onDismiss.
        MainScope().launch(Dispatchers.Main) { listener?.onDismiss() }
    }

    private class ChurnDataLogAction(private val data: ChurnCampaignData?): () -> Unit {
        override fun invoke() {
            log("AppChurn", data.toString())
        }
    }

    private class ChurnPackPurchaseCallback(private val logic: HomeAppChurnViewLogic): PackPurchaseFragment.PackPurchaseCallBack() {
        override fun onBuyNow() {
            logic.homeFragment.trackEvent("AppChrun_Buy_Now")
        }
        override fun onDismissed() {
            logic.handleChurnDisMiss()
            logic.homeFragment.trackEvent("AppChrun_Buy_Now")
        }
    }

    private object ChurnOfferBinder {
        fun openPackPurchase(
            logic: HomeAppChurnViewLogic,
            data: ChurnCampaignData,
            packId: String?,
            view: View,
        ) {
            val parentFragmentManager = logic.homeFragment.parentFragmentManager
            PackPurchaseFragment.show(
                fm = parentFragmentManager,
                packType = data.type,
                packId = packId,
                listener = logic.lazyPackPurchaseCallback,
            )
            logic.homeFragment.trackEvent("AppChurn_Home")
        }
    }
}
