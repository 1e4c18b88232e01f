/*
 * Shows a partner catalogue screen: a presenter is built on the data manager once the activity
 * exists, and the fragment registers itself as its view. A TelenorZayResponse arriving in
 * onDataLoaded toggles the section containers, keeps the full category list and hands it to three
 * adapters: vertical categories, partner list and a horizontal pager. Typing in the search box
 * filters that kept list into a new set and re-feeds only the category adapter. Tapping a pager
 * item scrolls to the matching partner-list section, while partner taps log an analytics event and
 * then push a details fragment or route the link through the deeplink navigator.
 */
package mm.cws.telenor.app.mvp.view.telenor_zay

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import mm.cws.telenor.app.R
import mm.cws.telenor.app.card.CardRedesignFragment
import mm.cws.telenor.app.card.WebViewActivity
import mm.cws.telenor.app.deeplink.DeeplinkNavigator
import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack
import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign
import mm.cws.telenor.app.mvp.model.telenor_zay.Partner
import mm.cws.telenor.app.mvp.model.telenor_zay.PartnerX
import mm.cws.telenor.app.mvp.model.telenor_zay.TelenorZayResponse
import mm.cws.telenor.app.databinding.FragmentTelenorZayBinding
import unnamed.FacebookFirebaseTracker
import unnamed.AppLogger
import unnamed.IntCallback
import unnamed.PartnerCategoryAdapter
import unnamed.PartnerCategoryPagerAdapter
import unnamed.PartnerClickListener
import unnamed.PartnerListAdapter
import unnamed.AppBarBinder
import unnamed.TelenorZayView
import unnamed.TelenorZayPresenter
import unnamed.GravitySnapHelper
import unnamed.autoCleared

class TelenorZayFragment : HiltTelenorZayFragmentBase(), TelenorZayView, PartnerClickListener {

    private val logTag = "TelenorZayFragment"
    /**
     * Used as both the pager snap interval and the page size, so e.g. 9 categories give (9+3)/4 =
     * 3 indicator pages and snap position 5 selects page 5/4 = 1.
     */
    private val columnCount = 4
    private lateinit var mPresenter: TelenorZayPresenter
    private var categoryAdapter: PartnerCategoryAdapter? = null
    private var partnerListAdapter: PartnerListAdapter? = null
    private var horizontalPartnerAdapter: PartnerCategoryPagerAdapter? = null
    /**
     * Unfiltered category list from the last response: the search source and what is restored when
     * the search box is cleared; while still null, any query yields an empty result.
     */
    private var partners: MutableList<Partner>? = null
    /**
     * Rebuilt from scratch on every non-empty query; a LinkedHashSet, so results keep the original
     * category order.
     */
    private var searchResults: MutableSet<Partner>? = null
    /**
     * Holds an empty string when the response has no link, which openOnBoardingLink treats as
     * nothing to open.
     */
    private var onBoardingLink: String? = null
    /**
     * Empty means neither view container is touched and the layout defaults stay in effect.
     */
    private var viewType: String = ""

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator


    /**
     * Apart from logging, only goForward acts: it clears saved data and registers this same
     * callback object with the presenter again.
     */
    private var sergeantCallBack = object : MyTmSergeantCallBack {
        override fun onMaintananceModeOn() {
            AppLogger.logTaggedText(logTag, "onMaintananceModeOn")
        }

        override fun onMaintananceModeOff() {
            AppLogger.logTaggedText(logTag, "onMaintananceModeOff")
        }

        override fun onRemoteFailed() {
            AppLogger.logTaggedText(logTag, "onRemoteFailed")
        }

        override fun goForward() {
            AppLogger.logTaggedText(logTag, "goForward")
            dataManager?.clearAllSavedData()
            // Here this is the callback object, not the fragment; mPresenter must already be set
            // by onActivityCreated.
            mPresenter.setSergeantCallBack(this)
        }
    }

    override fun getLayoutId() = R.layout.fragment_telenor_zay

    /**
     * Assigned only in onCreateView, so every later access assumes the base class returned a
     * non-null view.
     */
    private var binding: FragmentTelenorZayBinding by autoCleared(this)

    companion object {}

    override fun onPartnerSelected(partner: PartnerX, categoryName: String) {
        openPartnerDetails(partner, categoryName)
    }

    /**
     * In the fragment lifecycle this runs after onViewCreated, so mPresenter (lateinit) cannot be
     * used from view setup code.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mPresenter = TelenorZayPresenter(dataManager)
        mPresenter.attachView(this)
        mPresenter.setSergeantCallBack(sergeantCallBack)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Falls back to an empty string when the argument key is absent.
            viewType = arguments?.getString("VIEW_TYPE_KEY", "") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        if (view != null) {
            binding = FragmentTelenorZayBinding.bind(view)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize appbar
        val appbarBinder = AppBarBinder.create(this, binding.llAppbar)
        appbarBinder.setTitle(getString(R.string.telenor_zay))

        // Initialize UI components
        val binding = this.binding

        // Set visibility based on viewType
        if (viewType.isNotEmpty()) {
            // Only the exact value "VIEW_TYPE_NORMAL" shows the normal container; any other
            // non-empty value shows the alternate one.
            if (viewType == "VIEW_TYPE_NORMAL") {
                binding.normalViewContainer.visibility = View.VISIBLE
                binding.alternateViewContainer.visibility = View.GONE
            } else {
                binding.alternateViewContainer.visibility = View.VISIBLE
                binding.normalViewContainer.visibility = View.GONE
            }
        }

        // Setup RecyclerViews
        binding.rvCategories.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        categoryAdapter = PartnerCategoryAdapter(requireContext(), this)
        binding.rvCategories.adapter = categoryAdapter
        binding.rvPartnerList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        partnerListAdapter = PartnerListAdapter(requireContext(), this)
        binding.rvPartnerList.adapter = partnerListAdapter

        // Setup horizontal partner RecyclerView
        val horizontalPartners = binding.rvCategoryPager
        horizontalPartners.isFocusable = false
        // Snapping every columnCount items makes one snap equal one indicator page; the listener
        // divides the snapped position by the same count.
        val snapHelper = GravitySnapHelper(snapInterval = columnCount)
        snapHelper.attachToRecyclerView(horizontalPartners)
        snapHelper.setOnSnapListener(PageIndicatorListener(binding, this))
        horizontalPartners.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        horizontalPartnerAdapter = PartnerCategoryPagerAdapter {
            // A null dataManager gives null == false, which is false, so the click still goes
            // through; only an explicit false blocks it.
            if (dataManager?.isClickAllowed() == false) return@PartnerCategoryPagerAdapter

            scrollToCategory(it)
        }
        horizontalPartners.adapter = horizontalPartnerAdapter

        // Setup info text
        binding.tvPartnerWithUs.text = HtmlCompat.fromHtml(
            getString(R.string.partner_with_us_in_the_program) + " <b>" + getString(R.string.click_here) + "</b>",
            0
        )

        // Setup search
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing the text resets only the category adapter; the partner list and pager
                // always show the full list anyway.
                if (s.toString().isEmpty()) {
                    if (this@TelenorZayFragment.partners != null) {
                        categoryAdapter?.setCategories(this@TelenorZayFragment.partners!!)
                    }
                } else {
                    filterPartners(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Setup info click listener
        binding.tvPartnerWithUs.setOnClickListener { openOnBoardingLink() }
    }

    private fun scrollToCategory(category: Partner?): FragmentTelenorZayBinding {
        val binding = this.binding

        // The second test is true when the adapter, its list or the list contents are missing,
        // i.e. when there is nothing to scroll to.
        if (category == null || partnerListAdapter?.getPartners()?.isEmpty() != false) {
            return binding
        }

        val categories = partnerListAdapter?.getPartners() ?: mutableListOf()

        for (partner in categories) {
            if (partner.catName == category.catName) {
                // indexOf finds the first equal element, so duplicate category names all map to
                // the first position.
                val positionInList = categories.indexOf(partner)
                var offset = 0
                for (i in 0..<positionInList) {
                    // Rows not currently laid out return null and add nothing; with heights 200
                    // and 300 above index 2 and both laid out, offset is 500 before the cards
                    // header height is added.
                    val holder = binding.rvPartnerList.findViewHolderForAdapterPosition(i)
                    if (holder != null) {
                        offset += holder.itemView.height
                    }
                }
                // The target adds the cards section height because the partner list sits below it
                // inside the same scroll view.
                binding.nestedScrollView.smoothScrollTo(
                    binding.nestedScrollView.scrollX,
                    offset + binding.llCardsView.height
                )
            }
        }

        return binding
    }

    override fun onResume() {
        super.onResume()
        customTopBar(true)
        showMainToolbar(true)
        showDrawer(true)
        setTitle(getString(R.string.telenor_zay))
        setToolbarColor(true)
    }

    private fun filterPartners(query: String) {
        searchResults = mutableSetOf()

        partners?.let { partnersList ->
            outer@ for (i in partnersList.indices) {
                // A category whose name contains the query is kept whole, with all its partners,
                // and no partner filtering is done for it.
                if (partnersList[i].catName?.lowercase()?.contains(query.lowercase()) == true) {
                    searchResults?.add(partnersList[i])
                    continue@outer
                }

                // Check if any word in category name matches; such a category is added whole
                for (word in (partnersList[i].catName ?: "").lowercase().split(" ")) {
                    if (word.contains(query.lowercase())) {
                        searchResults?.add(partnersList[i])
                        continue@outer
                    }
                }

                // Filter partners within category
                val filteredCategory = Partner()
                filteredCategory.catImage = partnersList[i].catImage
                filteredCategory.catName = partnersList[i].catName
                filteredCategory.categoryId = partnersList[i].categoryId

                val filteredPartners = mutableSetOf<PartnerX>()
                // Used only as a greater-than-zero test; a partner matching both checks bumps it
                // twice but is stored once, e.g. "pay" on "Pay Shop" gives count 2 and one
                // partner.
                var count = 0

                for (partner in partnersList[i].partner ?: mutableListOf()) {
                    if (partner.name?.lowercase()?.contains(query.lowercase()) == true) {
                        filteredPartners.add(partner)
                        count++
                    }

                    // Check if any word in partner name matches
                    for (word in (partner.name ?: "").lowercase().split(" ")) {
                        if (word.contains(query.lowercase())) {
                            filteredPartners.add(partner)
                            count++
                        }
                    }
                }

                filteredCategory.partner = filteredPartners.toMutableList()

                // Categories with no matching partner are left out of the results entirely.
                if (count > 0) {
                    searchResults?.add(filteredCategory)
                }
            }
        }

        categoryAdapter?.setCategories(searchResults?.toMutableList())
    }


    override fun onDataLoaded(data: TelenorZayResponse) {
        // Skips responses that arrive after the fragment is detached or its view destroyed, since
        // the binding would be unusable.
        if (!isAdded || view == null) return

        hideProgressBar()

        // The field gets an empty string when the link is missing, while the local copy below
        // stays nullable only to choose visibility.
        onBoardingLink = data.data?.attribute?.onBoardingLink ?: ""

        val onBoardingLink = data.data?.attribute?.onBoardingLink
        if (onBoardingLink?.isNotEmpty() == true) {
            getPartnerInfoContainer().visibility = View.VISIBLE
        } else {
            getPartnerInfoContainer().visibility = View.GONE
        }

        if (data.data != null) {
            val showCategory = data.data?.attribute?.showCategory
            // The category section is shown only when showCategory is exactly 1; a missing data or
            // attribute hides it.
            if (data.data?.attribute != null && showCategory == 1) {
                getCategoryContainer().visibility = View.VISIBLE
            } else {
                getCategoryContainer().visibility = View.GONE
            }
        } else {
            getCategoryContainer().visibility = View.GONE
        }

        // When data or attribute is null, the cards container keeps whatever visibility it had
        // before.
        if (data.data != null && data.data?.attribute != null) {
            if (data.data?.attribute?.getCards != null) {
                if (!data.data?.attribute?.getCards?.isEmpty()!!) {
                    getCardsContainer().visibility = View.VISIBLE
                    showCards(data.data?.attribute?.getCards!!)
                } else {
                    getCardsContainer().visibility = View.GONE
                }
            } else {
                getCardsContainer().visibility = View.GONE
            }
        }


        this.partners = data.data?.attribute?.partners
        categoryAdapter?.setCategories(data.data?.attribute?.partners)

        val partnersList = mutableListOf<PartnerX>()
        data.data?.attribute?.partners?.forEach { partner ->
            partner.partner?.forEach { p -> partnersList.add(p) }
        }

        // Pages of columnCount categories each, rounded up
        val pageCount = ((data.data?.attribute?.partners?.size ?: 0) + columnCount - 1) / columnCount
        // The indicator appears only with more than one page: 4 categories give 1 page and it is
        // hidden, 5 give 2 and it is shown.
        if (pageCount > 1) {
            getPageIndicator().count = pageCount
            getPageIndicator().visibility = View.VISIBLE
        } else {
            getPageIndicator().visibility = View.GONE
        }

        // Both adapters always receive the unfiltered list; only the category adapter is affected
        // by search.
        partnerListAdapter?.setPartners(data.data?.attribute?.partners)
        horizontalPartnerAdapter?.setPartners(data.data?.attribute?.partners)
    }

    override fun onPartnerLinkClick(partner: PartnerX) {
        openPartnerLink(partner)
    }

    override fun showToast(message: String?) {
        if (!isAdded || view == null) return

        // A null or empty message still produces a toast, with the text "Failed".
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(activity, "Failed", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A nested, not inner, class, so it reaches the binding and the fragment's page size only
     * through the references passed to its constructor.
     */
    class PageIndicatorListener(
        private val binding: FragmentTelenorZayBinding,
        private val fragment: TelenorZayFragment
    ) : IntCallback {

        override fun onPageSelected(position: Int) {
            AppLogger.logTaggedText("Page Indicator", position.toString())
            // Converts an item position into a page index by integer division, matching the page
            // count computed in onDataLoaded.
            binding.pageIndicatorViewZay.setSelected(position / fragment.columnCount)
        }
    }

    fun openPartnerDetails(partner: PartnerX, categoryName: String) {
        val bundle = Bundle()
        bundle.putString("name", partner.name)
        bundle.putString("category_name", categoryName)
        FacebookFirebaseTracker.dispatchEvent(appEventsLogger, firebaseAnalytics, bundle, "Zay_Partner_Name")

        val transaction = parentFragmentManager.beginTransaction()
        // add rather than replace keeps this fragment alive underneath, and the back stack entry
        // lets Back pop the details screen.
        transaction.add(
            R.id.container,
            PartnerOfferDetailsFragment.newInstance(partner),
            "TelenorZayDetailsFragment"
        ).addToBackStack(null).commit()
    }

    fun openPartnerLink(partner: PartnerX) {
        val bundle = Bundle()
        bundle.putString("Name", partner.name)
        FacebookFirebaseTracker.dispatchEvent(appEventsLogger, firebaseAnalytics, bundle, "Zay_Partner_Name")

        // Links starting with this prefix are parsed into a Uri for in-app navigation; every other
        // link goes to the in-app browser.
        val isDeepLink = partner.link?.startsWith("store.atom.com.mm")

        if (isDeepLink == true) {
            val partnerUri = Uri.parse(partner.link)
            deeplinkNavigator.handleUri(partnerUri)
        } else {
            // A null link still logs the analytics event but opens nothing; isExternal defaults to
            // 0 when absent.
            if (partner.link != null)
                deeplinkNavigator.openInAppBrowser(
                    partner.link!!,
                    partner.name,
                    partner.isExternal?.toInt() ?: 0,
                    partner.consentPopUpForCharging?.toGlobalConsentPopup()
                )
        }
    }

    private fun showCards(cards: MutableList<GetCardsReDesignGetCardsReDesign>) {
        if (getCardsContainer() == null) {
            return
        }

        // Find the CardRedesignFragment hosted in the cards container
        val cardRedesignFragment = childFragmentManager.findFragmentById(
            getCardsContainer()?.id ?: 0
        ) as? CardRedesignFragment


        cardRedesignFragment?.updateCards(cards)
    }

    private fun getCardsContainer() = binding.llCardsView

    private fun getPageIndicator() = binding.pageIndicatorViewZay

    private fun getCategoryContainer() = binding.containerViewCategoryZay

    private fun getPartnerInfoContainer() = binding.containerViewPartnerInfo

    private fun openOnBoardingLink() {
        // Null or blank links are ignored; otherwise the page opens in WebViewActivity titled with
        // the screen name.
        if (!onBoardingLink.isNullOrBlank()) {
            WebViewActivity.start(
                activity,
                onBoardingLink!!,
                getString(R.string.telenor_zay)
            )
        }
    }
}
