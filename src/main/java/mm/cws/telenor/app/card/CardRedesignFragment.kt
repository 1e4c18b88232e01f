/*
 * Shows redesigned home cards in a RecyclerView and turns card and button taps into navigation and
 * analytics. updateCards stores the list for lifestyle click tracking and hands it to the adapter
 * once the fragment is started. The adapter calls back through the HomeCardsListener and
 * CardAdapterListener overrides. Each tap path first checks isAccess and shows a not-eligible
 * dialog when access is missing. Otherwise handleLinks sends links containing "portal.example"
 * through DeeplinkNavigator by way of dataManager.photoUri, and all other links to the in-app
 * browser. Star status from the activity-scoped view model is cached, and the adapter refreshes
 * its point-system items each time it changes.
 */
package mm.cws.telenor.app.card

import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import java.util.Locale
import javax.inject.Inject
import mm.cws.telenor.app.R
import mm.cws.telenor.app.dashboard.LifestyleFragment
import mm.cws.telenor.app.data.model.StarDataSchema.StarStatus
import mm.cws.telenor.app.deeplink.DeeplinkNavigator
import mm.cws.telenor.app.homepage.dashboard.DashboardFragment
import mm.cws.telenor.app.mvp.model.ConsentPopUpForCharging
import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign
import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesignData
import mm.cws.telenor.app.mvp.model.home.cards.ShakeNwinButton
import mm.cws.telenor.app.mvp.view.BaseActivity
import mm.cws.telenor.app.mvp.view.DashboardMainActivity
import mm.cws.telenor.app.point_system.StarStatusSharedViewModel
import unnamed.AdjustTracker
import unnamed.AnalyticsEvents
import unnamed.FacebookFirebaseTracker
import unnamed.AppLogger
import unnamed.CardAdapterListener
import unnamed.CardHostFragment
import unnamed.CleverTapGameAnalytics
import unnamed.CleverTapLifeStyleAnalytics
import unnamed.CleverTapSpecialPageAnalytics
import unnamed.CleverTapTracker
import unnamed.FragmentCardRedesignBinding
import unnamed.HomeCardsAdapter
import unnamed.HomeCardsListener
import unnamed.HomeSessionManager
import unnamed.SpacingItemDecoration
import unnamed.CardRedesignHiltFragment
import unnamed.appendPop2HomeParam
import unnamed.bindLifecycle
import unnamed.buildDeepLink
import com.facebook.appevents.AppEventsLogger

class CardRedesignFragment : CardRedesignHiltFragment<FragmentCardRedesignBinding>(), HomeCardsListener, CardAdapterListener {
    private val starStatusViewModel: StarStatusSharedViewModel by activityViewModels()
    /**
     * Stays null until starStatusLive first emits; getStarStatus hands this cached value to the
     * adapter.
     */
    private var starStatus: StarStatus? = null

    @Inject lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject lateinit var appEventsLogger: AppEventsLogger

    @Inject lateinit var dataManager: HomeSessionManager

    @Inject lateinit var deeplinkNavigator: DeeplinkNavigator

    @Inject lateinit var cleverTapAnalytics: CleverTapTracker

    @Inject lateinit var cleverTapSpecialPageAnalytics: CleverTapSpecialPageAnalytics

    @Inject lateinit var cleverTapLifeStyleAnalytics: CleverTapLifeStyleAnalytics

    @Inject lateinit var cleverTapGameAnalytics: CleverTapGameAnalytics

    /**
     * Returns early on a null link, so a tap with no link produces no navigation and no lifestyle
     * tracking. The game and lifestyle analytics fire before any navigation starts.
     */
    private fun handleLinks(
        linkUrl: String?,
        title: String?,
        link_in_app: Int,
        consentPopUpForCharging: ConsentPopUpForCharging?
    ) {
        if (linkUrl == null) return
        if (linkUrl.contains("toh-toh-united")) {
            AppLogger.logObject("handleLinksWithBrowser To To United --------------->")
            cleverTapGameAnalytics.trackTohTohUnited()
        }
        trackLifestyleCard(title)
        if (linkUrl.contains("portal.example")) {
            AppLogger.logTaggedText("handleLinks", linkUrl)
            // In this method the link reaches the navigator only through dataManager.photoUri, so
            // it must be assigned before handleDeeplink runs. Under a CardHostFragment parent, the
            // next assignment replaces it with the same link plus an origin query parameter.
            dataManager.photoUri = linkUrl.toUri()
            if (parentFragment is CardHostFragment) {
                dataManager.photoUri = linkUrl.buildDeepLink {
                    appendQueryParameter("origin", CardHostFragment::class.java.simpleName)
                }
            }
            if (activity is DashboardMainActivity) {
                deeplinkNavigator.handleDeeplink(navigationAction = (activity as BaseActivity)::onOpenBottomNavFragment)
                // Clearing earlier observers stops repeated taps from stacking up extra
                // progress-dialog observers on the same view lifecycle.
                deeplinkNavigator.navigationState.removeObservers(viewLifecycleOwner)
                deeplinkNavigator.navigationState.observe(viewLifecycleOwner) { isLoading ->
                    val baseActivity = activity as? BaseActivity
                    // A null state counts as not loading, so the progress dialog is hidden.
                    if (isLoading == true) {
                        baseActivity?.showProgressDialog()
                    } else {
                        baseActivity?.hideProgressDialog()
                    }
                }
            } else {
                deeplinkNavigator.handleDeeplink()
            }
        } else {
            AppLogger.logTaggedText("handleLinks", linkUrl)
            // When the card has no consent popup, null is passed on to the browser.
            deeplinkNavigator.openInAppBrowser(linkUrl, title, link_in_app, consentPopUpForCharging?.toGlobalConsentPopup())
        }
    }

    /**
     * Holds the list from the last updateCards call. It is read only to find the section title for
     * lifestyle tracking.
     */
    private var cardDesigns: List<GetCardsReDesignGetCardsReDesign>? = null

    private var dataChangedCallback: ((Any?, Any?) -> Unit)? = null

    private fun trackLifestyleCard(title: String?) {
        if (title == null) return
        // Finds the first section whose items contain the tapped title and reports that section's
        // title together with the item title. For example, a section "Deals" with items "X" and
        // "Y", tapped on "Y", reports ("Deals", "Y"). If the section title is null, nothing is
        // reported.
        if (parentFragment is LifestyleFragment) cardDesigns?.let {
            cleverTapLifeStyleAnalytics.trackCardClick(
                it.first { design -> design.data?.any { data -> data.title == title } == true }.title ?: return,
                title
            )
        }
    }

    private fun trackCardClick(
        data: GetCardsReDesignGetCardsReDesignData,
        cardTitle: String? = null,
        cardType: String? = null,
        cardIndex: Int = 0
    ) {
        // The parent type picks the CleverTap call, and any other parent gets none. The
        // Firebase/Facebook event and the Adjust event below are sent for every parent.
        when (parentFragment) {
            is DashboardFragment -> {
                cleverTapAnalytics.trackCardClick(data, cardTitle, cardType, cardIndex)
            }
            is CardHostFragment -> {
                cardTitle?.let {
                    cleverTapSpecialPageAnalytics.trackSpecialPageCard(it)
                }
            }
        }

        sendEvent(
            "Click_on_Card_Dashboard",
            bundleOf(
                "Card_Title" to if (!cardTitle.isNullOrBlank()) cardTitle else data.title,
                "Card_Link" to data.link
            )
        )

        AdjustTracker.trackCardEvent {
            addCallbackParameter("Card_Title", cardTitle ?: data.title)
            addCallbackParameter("Card_Link", data.link)
        }
    }

    private fun showNotAStarError() {
        val dialog = layoutInflater.inflate(R.layout.dialog_telenor_assoc_not_a_star_error, null, false)
        val ivClose: ImageView = dialog.findViewById(R.id.imgDismissDialog)
        val tvDescription: TextView = dialog.findViewById(R.id.txtDescription)
        dialog.findViewById<TextView>(R.id.txtTitle).setText(R.string.sorry)
        tvDescription.setText(R.string.star_card_not_eligible)

        // The dialog is not cancelable, so only the close icon or OK dismisses it.
        val alertDialog =
            AlertDialog.Builder(activity, R.style.AlertDialogTransparent).setView(dialog).setCancelable(false).show()
        ivClose.setOnClickListener { alertDialog.dismiss() }
        dialog.findViewById<View>(R.id.btnOK).setOnClickListener { alertDialog.dismiss() }
    }

    override fun openLoyaltyPage() {
        AnalyticsEvents.trackScreen("Point_Home_Card")
        if (parentFragment is DashboardFragment) cleverTapAnalytics.trackRedeemClick("Redeem Click")
        // Builds an https URI on the portal host with a single loyalty path segment and lets the
        // navigator map it.
        deeplinkNavigator.handleUriWithMapping(Uri.Builder().scheme("https").authority("portal.example").apply {
            appendPath("loyalty")
        }.build())
    }

    override fun onCardClick(layoutId: String?, card: GetCardsReDesignGetCardsReDesignData) {
        // Here a null isAccess counts as no access. The recycler paths below block only when
        // isAccess is exactly 0.
        if (card.isAccess == null || card.isAccess == 0) {
            showNotAStarError()
        } else {
            // Requires link_in_app to be non-null. layoutId is passed as the card title, and the
            // card index defaults to 0.
            handleLinks(card.link, card.title, card.link_in_app!!, card.consentPopUpForCharging)
            trackCardClick(card, layoutId)
        }
    }

    override fun onRecyclerViewActionClickV2(pos: Int, btn: ShakeNwinButton?, card: GetCardsReDesignGetCardsReDesign) {
        val data = card.data
        AppLogger.logTaggedText("HomeSwipeCardsAdapter", "onRecyclerViewActionClickv2")

        // pos indexes card.data, and a missing item at pos is not treated as blocked.
        if (data?.getOrNull(pos)?.isAccess == 0) {
            showNotAStarError()
        } else {
            if (btn == null || btn.getmGifText() == null) {
                // A missing button, or one without gif text, only logs a positional event, e.g.
                // pos 2 gives "Multipack_2_Button".
                FacebookFirebaseTracker.dispatchEvent(appEventsLogger, firebaseAnalytics, null, String.format(Locale.US, "Multipack_%d_Button", pos))
            } else {
                // A shake button with an empty link clears the pending shake button and skips
                // navigation entirely.
                if (TextUtils.isEmpty(btn.link)) {
                    deeplinkNavigator.setShakeButton(null)
                    return
                }
                // Requires card.featured to be non-null.
                deeplinkNavigator.setPendingIndex(card.featured!!)
                AppLogger.logTaggedText("shakeNwinButton", Gson().toJson(btn))
                deeplinkNavigator.setShakeButton(btn)
            }

            // The arguments are evaluated before handleLinks runs, so data and its item at pos
            // must exist even when btn is null. handleLinks then returns early on the null link.
            // This path records no card-click analytics.
            handleLinks(btn?.link, data?.get(pos)?.title, data!![pos].link_in_app!!, data[pos].consentPopUpForCharging)
        }
    }

    override fun onRecyclerViewActionClick(pos: Int, card: GetCardsReDesignGetCardsReDesign) {
        val data = card.data
        AppLogger.logTaggedText("HomeSwipeCardsAdapter", "onRecyclerViewActionClick")
        // When clicks are disallowed, the tap is dropped with no dialog or tracking.
        if (!dataManager.isClickAllowed) return
        if (data?.getOrNull(pos)?.isAccess == 0) {
            showNotAStarError()
        } else {
            // An item with a missing or empty link does nothing at all.
            if (!data?.getOrNull(pos)?.link.isNullOrEmpty()) {
                deeplinkNavigator.setPendingIndex(card.featured!!)
                AppLogger.logTaggedText("HomeSwipeCardsAdapter", data!![pos].link)
                handleLinks(data[pos].link, data[pos].title, data[pos].link_in_app!!, data[pos].consentPopUpForCharging)
                // card.featured is passed as the card index, so section position rather than pos
                // reaches the dashboard tracker.
                trackCardClick(data[pos], card.title, card.type, card.featured)
            }
        }
    }

    override fun openDeeplink(deeplink: String) {
        if (parentFragment is LifestyleFragment) {
            // Under a LifestyleFragment the deeplink gets the pop-to-home parameter appended.
            // Other parents pass the URI unchanged.
            var sanitizeUriBuilder: Uri.Builder = deeplink.toUri().buildUpon()
            sanitizeUriBuilder = sanitizeUriBuilder.appendPop2HomeParam()
            val uri = sanitizeUriBuilder.build()
            deeplinkNavigator.handleUriWithMapping(uri)
        } else {
            deeplinkNavigator.handleUriWithMapping(deeplink.toUri())
        }
    }

    /**
     * Assigned in onViewCreated and tied to the view lifecycle through bindLifecycle.
     */
    private var mAdapter: HomeCardsAdapter by bindLifecycle()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentCardRedesignBinding.inflate(inflater)

    fun setDataChangedCallback(callback: ((Any?, Any?) -> Unit)?) {
        dataChangedCallback = callback
    }

    override fun shouldShowCardsSection(): Boolean {
        // Simulated sessions always show cards. Otherwise cards are hidden only when the buy-again
        // flag is true, and missing settings or a missing flag show them.
        return if (dataManager.isSimulated) {
            true
        } else {
            dataManager.commonApiSettings?.isDashboardBuyAgainEnabled?.not() ?: true
        }
    }

    /**
     * Each call launches a new coroutine that waits until the fragment is started. Because of that
     * wait, a call made before onViewCreated still finds mAdapter assigned.
     */
    fun updateCards(cards: List<GetCardsReDesignGetCardsReDesign>?) {
        cardDesigns = cards

        lifecycleScope.launchWhenStarted {
            mAdapter.updateItems(cards)
        }
    }

    override fun getStarStatus(): StarStatus? {
        return starStatus
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val callerFragment = this.parentFragment
        AppLogger.logObject("Card.Caller ==> " + (callerFragment?.javaClass?.simpleName))
        // The margin is applied between items and at the list edges, in the vertical direction.
        val padding = resources.getDimensionPixelSize(R.dimen.margin_10)
        binding.recyclerView
            .addItemDecoration(
                SpacingItemDecoration(padding, includeEdge = true, vertical = true)
            )
        // The fragment serves as both adapter listeners, and the adapter receives the fragment's
        // lifecycleScope.
        val adapter = HomeCardsAdapter(this, lifecycleScope, this)
        binding.recyclerView.adapter = adapter
        mAdapter = adapter
        // The cache is set before the refresh so that getStarStatus returns the new value while
        // items rebuild. Observation stops when the view is destroyed.
        starStatusViewModel.starStatusLive.observe(viewLifecycleOwner) {
            starStatus = it
            mAdapter.refreshPointSystemItems()
        }
    }
}
