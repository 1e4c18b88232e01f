/*
 * Shows one offer's purchase screen in Compose, driven by the offer and related values in the
 * launching intent's extras. onCreate may send an initial-buy analytics event, then hands the
 * offer to PackWithAyaApp, whose content reports buy clicks back to onBuyPackRequested. A buy
 * click opens PackPurchaseFragment with a shared callback, while the app bar action records a
 * drop-off, dismisses that callback and finishes the activity. cleverTapAnalytics is lateinit, so
 * it must be assigned before onCreate's analytics call or the app bar action reads it.
 */
package mm.cws.telenor.app.pack_purchase.aya

import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import mm.cws.telenor.app.composeCommon.AtomTheme
import mm.cws.telenor.app.mvp.model.shop.OffersItem
import mm.cws.telenor.app.pack_purchase.DirectBuyData
import mm.cws.telenor.app.pack_purchase.PackPurchaseFragment
import mm.cws.telenor.app.pack_purchase.data.InsuranceReqData
import mm.cws.telenor.app.utils.cleverTap.PackAnalytics
import unnamed.AppBarContent
import unnamed.AyaPackRootContent
import unnamed.getParcelableBackwardCompat
import unnamed.getOfferItem
import unnamed.getTermsAndConditions
import unnamed.openDashboard

class PackWithAyaActivity : PackWithAyaBaseActivity() {
    companion object {}

    /**
     * Read in onCreate unless "IsLogged" is true, and in reportPackSelected; reading it before
     * assignment throws.
     */
    lateinit var cleverTapAnalytics: PackAnalytics

    /**
     * Built on first use, by a buy click or the app bar action, so the intent extras are read only
     * once and the same callback instance is reused afterwards.
     */
    private val packPurchaseCallBack: PackPurchaseFragment.PackPurchaseCallBack by lazy {
        val defaultCallback = object : PackPurchaseFragment.PackPurchaseCallBack() {
            override fun onComplete() {
                super.onComplete()
                this@PackWithAyaActivity.openDashboard()
            }
        }

        // Null when the intent has no extras or lacks the "pack_purchase_callback" key, which
        // selects the default callback.
        val attChildCallBack = intent.extras?.let {
            if (it.containsKey("pack_purchase_callback")) {
                it.getParcelableBackwardCompat("pack_purchase_callback", PackPurchaseFragment.PackPurchaseCallBack::class.java)
            } else {
                null
            }
        }

        // A callback passed in by the caller is used, with the default completion behaviour run first.
        if (attChildCallBack != null) {
            // Members not overridden here keep the base class behaviour rather than delegating to
            // the passed callback.
            object : PackPurchaseFragment.PackPurchaseCallBack() {
                override fun onDismiss() {
                    attChildCallBack.onDismiss()
                }

                override fun onScreenshotTaken(screenshot: Bitmap): Boolean {
                    return attChildCallBack.onScreenshotTaken(screenshot)
                }

                override fun onComplete() {
                    defaultCallback.onComplete()
                    attChildCallBack.onComplete()
                }
            }
        } else {
            defaultCallback
        }
    }

    /**
     * Only checked for null in onCreate, to tell analytics whether a "Caller" extra was supplied.
     */
    private val caller: String? by lazy {
        intent.getStringExtra("Caller")
    }

    private fun reportPackSelected() {
        val offerItem = intent.extras?.getOfferItem()
        cleverTapAnalytics.trackPurchaseDropOff(offerItem?.toPack(), null)
    }

    private fun onBuyPackRequested(offerItem: OffersItem?, insuranceReqData: InsuranceReqData?) {
        // A null offer makes the buy click do nothing.
        offerItem ?: return
        PackPurchaseFragment.show(
            supportFragmentManager,
            null,
            pack = offerItem.toPack(),
            callback = packPurchaseCallBack,
            directBuyData = DirectBuyData(
                true,
                true
            ),
            insuranceData = insuranceReqData
        )
    }

    @Composable
    fun PackWithAyaApp(
        navigator: NavHostController = rememberNavController(),
        offer: OffersItem? = null,
        caller: String = ""
    ) {
        AtomTheme {
            // The app bar action runs in order: log drop-off, notify dismissal, then close the
            // activity.
            Scaffold(
                topBar = { AppBarContent(navigator) { reportPackSelected(); packPurchaseCallBack.onDismiss(); finish() } }
            ) { padding ->
                Box(modifier = Modifier.padding(padding), contentAlignment = Alignment.Center) {
                    AyaPackRootContent(
                        navigator = navigator,
                        offer = offer,
                        caller = caller,
                        onBuyClick = ::onBuyPackRequested
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val offer = intent.extras?.getOfferItem()
        // Shadows the caller property and holds a different value, falling back to an empty string
        // when extras or the value are absent.
        val caller = intent.extras?.getTermsAndConditions().orEmpty()
        // Missing extras count as not logged, so the initial-buy event is still sent.
        val isFromDashboard = intent.extras?.let {
            it.getBoolean("IsLogged", false)
        } ?: false
        if (!isFromDashboard) {
            cleverTapAnalytics.trackInitialBuy(
                offer?.offerType,
                offer?.eventType,
                offer?.offerName,
                this.caller != null
            )
        }
        setContent { PackWithAyaApp(offer = offer, caller = caller) }
    }
}
