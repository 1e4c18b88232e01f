/*
 * Builds the wellness or classroom screen from one server response. The view is bound in
 * onCreateView, onViewCreated wires the horizontal category strip, its snap helper and the
 * vertical partner list, and onActivityCreated creates the presenter and requests the data. The
 * presenter reports back through onWellnessLoaded or showError. onWellnessLoaded sets the title,
 * shows or hides the category strip, the cards and the page indicator, and gives the same partner
 * list to both adapters. A category tap scrolls to that category's partner rows, and a partner tap
 * logs analytics and opens the partner's link.
 */
package mm.cws.telenor.app.mvp.view.telenor_wellness

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rd.PageIndicatorView
import javax.inject.Inject
import mm.cws.telenor.app.card.CardRedesignFragment
import mm.cws.telenor.app.deeplink.DeeplinkNavigator
import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack
import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign
import mm.cws.telenor.app.mvp.model.telenor_wellness.Partner
import mm.cws.telenor.app.mvp.model.telenor_wellness.PartnerX
import mm.cws.telenor.app.mvp.model.telenor_wellness.TelenorWellnessResponse
import unnamed.AppLogger
import unnamed.FacebookFirebaseTracker
import unnamed.HomePresenter
import unnamed.IntCallback
import unnamed.LayoutIds3
import unnamed.LoyaltyCategoryAdapter
import unnamed.MediaUtils
import unnamed.WellnessPartnerAdapter
import unnamed.PartnerClickListener
import unnamed.AppBarBinder
import unnamed.ScreenTracker
import unnamed.StringResourceIds
import unnamed.WellnessBinding
import unnamed.WellnessView
import unnamed.GravitySnapHelper
import unnamed.interceptBackPress
import unnamed.autoCleared

class TelenorWellnessAcademyFragment : HiltWellnessAcademyFragment(), WellnessView,
    PartnerClickListener {
    companion object

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    override fun getLayoutId() = LayoutIds3.fragment_telenor_wellness
    /**
     * Every view getter below reads through binding, so they only work after onCreateView has
     * assigned it, which happens only when the superclass returned a view.
     */
    private var binding: WellnessBinding by autoCleared(this)
    private var title: String? = null
    private val tag: String = "TelenorWellnessFragment"
    private lateinit var mPresenter: HomePresenter
    private var adapter: LoyaltyCategoryAdapter? = null
    private var partnerAdapter: WellnessPartnerAdapter? = null
    /**
     * Used both as the snap interval and as the divisor for indicator pages, so changing it
     * changes both together.
     */
    private val columnCount = 4
    /**
     * Handed to fetchWellness in onActivityCreated; only goForward acts, clearing saved data and
     * fetching again, while the other three callbacks just log.
     */
    private val callBack = object : MyTmSergeantCallBack {
        override fun goForward() {
            AppLogger.logTaggedText(tag, "goForward")
            dataManager?.clearAllSavedData()
            // Here this is the callback object itself, so the refetch reuses the same handlers.
            mPresenter.fetchWellness(this, isWellness())
        }

        override fun onMaintananceModeOff() {
            AppLogger.logTaggedText(tag, "onMaintananceModeOff")
        }

        override fun onMaintananceModeOn() {
            AppLogger.logTaggedText(tag, "onMaintananceModeOn")
        }

        override fun onRemoteFailed() {
            AppLogger.logTaggedText(tag, "onRemoteFailed")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        view?.let {
            binding = WellnessBinding.bind(it)
        }
        return view
    }

    private val containerViewCategory: RelativeLayout get() = binding.containerViewCategory
    private val cardsView: FragmentContainerView get() = binding.llCardsView
    private val pageIndicatorView: PageIndicatorView get() = binding.pageIndicatorViewWellness
    private val categoryRecyclerView: RecyclerView get() = binding.rvTelenorWellnessCategory
    private val partnersRecyclerView: RecyclerView get() = binding.rvWellnessPartners
    private val scrollView: NestedScrollView get() = binding.wellnessScrollView

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // mPresenter is lateinit, and callBack.goForward reads it, so any goForward call depends
        // on this assignment having run first.
        mPresenter = HomePresenter(dataManager)
        mPresenter.attach(this)
        mPresenter.fetchWellness(callBack, isWellness())
    }

    /**
     * Finds the adapter item whose catName matches, sums the heights of the rows above it and
     * scrolls below the cards by that amount. For example, with the match at index 2, rows of 300
     * and 200 px and a cards area of 150 px, the target y is 650. Rows without a laid-out view
     * holder add 0. Each matching item issues its own scroll.
     */
    private fun scrollToCategory(partner: Partner?) {
        if (partner == null) return
        partnerAdapter?.items?.let { partnerList ->
            for (item in partnerList) {
                if (item.catName == partner.catName) {
                    // indexOf returns the first item equal to this one.
                    val index = partnerAdapter?.items?.indexOf(item) ?: 0
                    // Sum the heights of the partner rows above the matching category
                    var calculatedHeight = 0
                    for (i in 0 until index) {
                        val viewHolder = partnersRecyclerView.findViewHolderForLayoutPosition(i)
                        val itemList =
                            viewHolder?.itemView?.height ?: 0
                        calculatedHeight += itemList
                    }
                    scrollView.smoothScrollTo(
                        scrollView.scrollX, cardsView.height + calculatedHeight
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppBarBinder.create(this, binding.llAppBar)
        categoryRecyclerView.isFocusable = false
        categoryRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        adapter = LoyaltyCategoryAdapter { partner ->
            dataManager?.let {
                // The tap is dropped when the data manager refuses clicks; with no data manager
                // the scroll still runs.
                if (!it.isClickAllowed()) return@LoyaltyCategoryAdapter
            }
            scrollToCategory(partner)
        }
        categoryRecyclerView.adapter = adapter
        val snapHelper = GravitySnapHelper(snapInterval = columnCount)
        snapHelper.attachToRecyclerView(categoryRecyclerView)
        snapHelper.setOnSnapListener(object : IntCallback {
            override fun onPageSelected(start: Int) {
                AppLogger.logTaggedText("Page Indicator", "$start")
                // The snap start position is turned into a page index, so start 9 with 4 columns
                // selects page 2.
                pageIndicatorView.setSelected(start / (columnCount))
            }
        })
        partnersRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        partnerAdapter = WellnessPartnerAdapter(requireContext(), this)
        partnersRecyclerView.adapter = partnerAdapter
        MediaUtils.initialize()
        ScreenTracker.instance.start()
        this.interceptBackPress()
    }

    override fun onResume() {
        super.onResume()
        updateToolbar(true)
        updateNavigation(true)
        updateStatusBar(true)
        updateTitle()
        updateDrawer(true)
    }

    override fun onWellnessLoaded(model: TelenorWellnessResponse) {
        // Ignores responses that arrive after the fragment is detached or its view is gone, since
        // the view getters would fail then.
        if (!isAdded || view == null) return
        hideLoading()
        // A null or empty server title makes updateTitle fall back to the wellness or classroom
        // string.
        title = model.data?.attribute?.title
        updateTitle()
        when {
            model?.data != null -> {
                when {
                    // The category strip shows only when showCategory is exactly 1, and it stays
                    // hidden when data is missing.
                    model?.data?.attribute?.showCategory == 1 -> {
                        containerViewCategory.visibility = View.VISIBLE
                    }

                    else -> {
                        containerViewCategory.visibility = View.GONE
                    }
                }
            }

            else -> {
                containerViewCategory.visibility = View.GONE
            }
        }
        // Cards stay hidden when the list is null or empty; if attribute is null, the cards view
        // is left unchanged.
        if (model.data?.attribute != null) {
            if (model.data?.attribute?.getCards != null) {
                if (model?.data?.attribute?.getCards?.isNotEmpty() == true) {
                    cardsView.visibility = View.VISIBLE
                    showCards(model.data?.attribute?.getCards)
                } else {
                    cardsView.visibility = View.GONE
                }
            } else {
                cardsView.visibility = View.GONE
            }
        }
        // Number of indicator pages, rounded up
        val pages = (model.data?.attribute?.partners?.size ?: 0) + (columnCount - 1)
        // With 9 partners, (9 + 3) / 4 gives 3 pages. With 4 or fewer it gives 1 or 0, and the
        // indicator is hidden.
        val totalPages = pages / columnCount
        when {
            totalPages > 1 -> {
                pageIndicatorView.count = totalPages
                pageIndicatorView.visibility = View.VISIBLE
            }

            else -> {
                pageIndicatorView.visibility = View.GONE
            }
        }
        // Both the category strip and the partner list get the same partner list.
        adapter?.setItems(model.data?.attribute?.partners)
        partnerAdapter?.setItems(model.data?.attribute?.partners)
    }

    private fun showCards(list: List<GetCardsReDesignGetCardsReDesign>?) {
        if (cardsView == null) return
        // Updates cards only if the container holds a CardRedesignFragment; otherwise nothing
        // happens.
        val fragment =
            childFragmentManager.findFragmentById(cardsView.id) as? CardRedesignFragment ?: return

        fragment.updateCards(list)
    }

    private fun isWellness(): Boolean {
        // Reads the "iswell" argument and yields false when there are no arguments or no such
        // value.
        return if (arguments != null) {
            arguments?.getBoolean("iswell") ?: false
        } else {
            false
        }
    }

    private fun updateTitle() {
        // Uses the server title first, then the wellness string when the flag is set, otherwise
        // the classroom string.
        binding.llAppBar.titleText.text = when {
            !title.isNullOrEmpty() -> title
            isWellness() -> getString(StringResourceIds.telenor_wellness)
            else -> getString(StringResourceIds.telenor_classroom)

        }
    }

    fun openPartner(model: PartnerX, categoryName: String) {
        val bundle = Bundle().apply {
            putString("name", model?.name)
            putString("category_name", categoryName)
        }
        // Analytics are sent before the link check, so they are logged even when the link is null
        // and nothing opens.
        FacebookFirebaseTracker.dispatchEvent(appEventsLogger, firebaseAnalytics, bundle, "Wellness_Name")
        MediaUtils.trackEvent("Digital_Wellness_Name", bundle)
        when {
            // Links containing "store.example" go to deeplink handling. Any other non-null link
            // opens in the in-app browser, with isExternal defaulting to 0.
            model.link?.contains("store.example") == true -> {
                deeplinkNavigator.handleUri(Uri.parse(model.link))
            }

            model.link != null -> {
                deeplinkNavigator.openInAppBrowser(
                    model.link!!,
                    model.name,
                    model.isExternal ?: 0,
                    model.consentPopUpForCharging?.toGlobalConsentPopup()
                )
            }
        }
    }

    override fun onPartnerClick(partner: Any, catName: String) {
        // The adapter must pass a PartnerX; any other type makes this cast throw.
        openPartner(partner as PartnerX, catName)
    }

    override fun showError(msg: String) {
        if (!isAdded || view == null) return
        // An empty message falls back to the fixed text "Failed".
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(activity, "Failed", Toast.LENGTH_SHORT).show()
        }
    }
}
