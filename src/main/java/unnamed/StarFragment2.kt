/*
 * Shows a star rewards screen made of a status card, a hot-deals list and a tabbed, non-swipeable
 * pager of offers, fed by two view models. onViewCreated starts both loads, wires the pager to its
 * tabs and page callback, then observes offers to fill hot deals and to add or remove the for-me
 * tab. Whenever a page is selected or a message arrives, the pager's height is remeasured to fit
 * that page. The page callback is registered in onViewCreated and unregistered in onDestroyView.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.AppNavigator
import mm.cws.telenor.app.card.CardRedesignFragment
import mm.cws.telenor.app.star.viewModel.StarStatusViewModel
import mm.cws.telenor.app.star.viewModel.StarViewModel
import mm.cws.telenor.app.star.view.adapter.StarHotDealsAdapter
import mm.cws.telenor.app.star.view.adapter.StarOffersPagerAdapter

class StarFragment2 : HiltBaseFragment<StarBinding>() {

    /**
     * Assigned in onViewCreated before the offers observer that calls submitList on it is
     * attached.
     */
    private var hotDealsAdapter: StarHotDealsAdapter by autoCleared(this)

    private var pagerAdapter: StarOffersPagerAdapter by autoCleared(this)

    /**
     * Scoped to the star_navigation graph, so destinations in that graph share one instance.
     */
    private val starViewModel: StarViewModel by hiltNavGraphViewModels(R.id.star_navigation)

    override val viewModel: AppApiViewModel
        get() = starViewModel
    /**
     * Activity-scoped, so it is shared with other fragments of the same activity.
     */
    private val statusViewModel: StarStatusViewModel by activityViewModels()
    override fun inflateBinding(inflater: LayoutInflater, node: ViewGroup?): StarBinding =
        StarBinding.inflate(inflater, node, false)

    // ViewPager2 hosts its pages in an internal RecyclerView.
    private val linearLayoutManager: LinearLayoutManager?
        get() {
            // Null when the first child is not a RecyclerView or its layout manager is not linear;
            // scrollToPage then does nothing.
            val recyclerView = binding.viewPager.getChildAt(0) as? RecyclerView
            return recyclerView?.layoutManager as? LinearLayoutManager
        }

    private fun bindViewModels() {
        binding.cardLayout.setViewModel(statusViewModel)
        binding.cardLayout.setLifecycleOwner(viewLifecycleOwner)

        binding.cardLayout.tvSeeAll.setOnClickListener { AppNavigator.run { this@StarFragment2.navigateWithDirections(StarListDirections.toStatus()) } }

        binding.cardLayout.ivProfile.setOnClickListener { AppNavigator.run { this@StarFragment2.navigateWithDirections(StarListDirections.toPointActivity()) } }

        binding.cardLayout.tvProfile.setOnClickListener { AppNavigator.run { this@StarFragment2.navigateWithDirections(StarListDirections.toPointActivity()) } }

        statusViewModel.details2.observe(viewLifecycleOwner) { details ->
            if (details != null) {
                // Cards are pushed only for a non-empty list; a null or empty list leaves the card
                // fragment unchanged.
                if (!details.getCards.isNullOrEmpty()) {
                    val cardFragment = (childFragmentManager.findFragmentById(
                        binding.cardsFragmentContainer.getId()
                    ) as? CardRedesignFragment)
                    // If the container does not hold a CardRedesignFragment, both calls are
                    // skipped.
                    cardFragment?.updateCards(details.getCards!!.toList())
                    cardFragment?.setDataChangedCallback { link, title ->
                        RewardDirections.webView(title.toString(), link?.toString())
                    }
                }
            }
        }
    }

    fun scrollToPage(page: Int, offset: Float = 0f) {
        // If the page's view has not been created yet, nothing happens; otherwise the resize is
        // posted so it runs after the current layout pass.
        linearLayoutManager?.findViewByPosition(page)?.let { view ->
            view.post {
                view.alignHeightToView()
            }
        }
    }

    override fun onDestroyView() {
        // The callback reaches binding through scrollToPage, so it must not fire once the view is
        // gone.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts before the observers attach; the results arrive through the LiveData
        // observed below.
        starViewModel.loadOffers()
        statusViewModel.fetchDetails()
        val pAdapter = StarOffersPagerAdapter(requireActivity())
        binding.viewPager.adapter = pAdapter
        pagerAdapter = pAdapter
        // Swiping is off, so pages change only through tab selection or code.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        // Passing false disables autoRefresh, so tabs are not rebuilt when the adapter changes;
        // the for-me tab is added and removed by hand below.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, false) { tab, position ->
            tab.text = pAdapter.getTabTitle(position)
        }.attach()

        val hAdapter = StarHotDealsAdapter()
        hAdapter.setOnItemClickListener { offer, _ ->
            AppNavigator.run { this@StarFragment2.navigateWithDirections(StarListDirections.toRewardDetailsAction(offer)) }
        }

        binding.hotDeals.adapter = hAdapter
        hotDealsAdapter = hAdapter

        starViewModel.offerModel.observe(viewLifecycleOwner, Observer { items ->
            items?.let {
                hotDealsAdapter.submitList(items.hotDeals ?: emptyList())

                // The for-me tab is inserted only when there are for-me offers and the adapter
                // reports a position other than -1.
                if (items.forMe?.isNotEmpty() == true) {
                    StarOffersPagerAdapter.forMePage().let {
                        val index = pAdapter.findPosition(2, it)
                        if (index != -1)
                            binding.tabLayout.addTab(binding.tabLayout.newTab().apply {
                                text = pAdapter.getTabTitle(index)
                            }, index)
                    }
                } else {
                    // When there are no for-me offers, its tab is removed if the adapter still
                    // lists the page.
                    StarOffersPagerAdapter.forMePage().let {
                        val index = pAdapter.indexOf(it)
                        if (index != -1)
                            binding.tabLayout.removeTabAt(index)
                    }
                }

                // The offscreen limit equals the page count, so with 3 pages all 3 stay attached
                // and findViewByPosition can return any of them.
                binding.viewPager.offscreenPageLimit = pAdapter.itemCount
            }
        })

        // The target y is the emitted value plus the header height minus the pager height; for
        // example 100 + 400 − 300 = 200. The horizontal scroll position is left unchanged.
        starViewModel.selectedIndex.observe(viewLifecycleOwner, Observer {
            binding.nestedScrollView.smoothScrollTo(
                binding.nestedScrollView.scrollX,
                it + binding.headerLayout.height - binding.viewPager.height
            )
        })

        starViewModel.messageTrigger.observe(viewLifecycleOwner, Observer {
            it?.let {
                // Any non-null message re-fits the pager to the page currently shown.
                scrollToPage(binding.viewPager.currentItem, 0f)
            }
        })

        bindViewModels()
    }

    // Resizes the pager to the measured height of the given page.
    private fun View.alignHeightToView() {
        // New layout params are written only when the height differs, since assigning them
        // requests another layout.
        val currentHeight = this.measureHeight()
        if (binding.viewPager.layoutParams.height != currentHeight) {
            val lp = binding.viewPager.layoutParams
            lp.height = currentHeight
            binding.viewPager.layoutParams = lp
        }
    }

    private fun View.measureHeight(): Int {
        // Width is fixed to the view's current width and height is left unbounded, so
        // measuredHeight is the page's full content height; for a view 1080 wide, the spec is
        // exactly 1080.
        measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return measuredHeight
    }

    /**
     * As a property, this is initialised when the fragment is constructed, so it exists before
     * onViewCreated registers it.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            scrollToPage(position)
        }
    }
}
