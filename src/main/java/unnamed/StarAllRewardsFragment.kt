/*
 * Shows loyalty offers as a horizontally snapping category strip, paged four items per page with
 * an indicator, above a list fed by filteredOffers. StarViewModel lives in the star_navigation
 * back-stack entry, so other destinations in that graph share it. Submitting a search writes
 * searchQuery. Tapping a category turns the header position into a pixel offset posted to
 * statusTrigger, and tapping an offer navigates to its details.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlin.math.ceil
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.AppNavigator
import mm.cws.telenor.app.star.data.model.LoyaltyOfferCategory
import mm.cws.telenor.app.star.view.adapter.StarAllCategoryAdapter
import mm.cws.telenor.app.star.view.adapter.StarAllRewardsListAdapter
import mm.cws.telenor.app.star.viewModel.StarViewModel

class StarAllRewardsFragment : InjectableFragmentBase<FragmentStarAllRewardsBinding>() {
    private val navGraphLazy =
        lazy {
            // Lazy because the back-stack entry can only be looked up once the fragment is in a
            // nav host.
            findNavController().getBackStackEntry(R.id.star_navigation)
        }
    /**
     * The store, the creation extras and the base factory all come from the graph entry, and
     * createViewModelFactory wraps that factory with the activity.
     */
    private val viewModel: StarViewModel by createViewModelLazy(
        StarViewModel::class,
        { navGraphLazy.value.viewModelStore },
        { navGraphLazy.value.defaultViewModelCreationExtras },
        { createViewModelFactory(requireActivity(), navGraphLazy.value.defaultViewModelProviderFactory) }
    )

    override fun getViewModel(): AppApiViewModel = viewModel

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentStarAllRewardsBinding = FragmentStarAllRewardsBinding.inflate(inflater, container, false).apply {
        // Setting the owner lets binding expressions observe LiveData against the view's
        // lifecycle.
        lifecycleOwner = viewLifecycleOwner
        viewModel = this@StarAllRewardsFragment.viewModel
        executePendingBindings()
    }

    private var allOffersAdapter: StarAllRewardsListAdapter by autoCleared()
    private var categoryAdapter: StarAllCategoryAdapter by autoCleared()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This one value sets both the snap grouping and the page maths below.
        val spanCount = 4

        GravitySnapHelper(spanCount = spanCount).apply {
            attachToRecyclerView(binding.featuredList)
            setOnSnapListener(object : OnSnapListener {
                override fun onPageSelected(index: Int) {
                    // For example, snapping to index 5 with spanCount 4 selects page 1.
                    binding.pageIndicator.selected = index / spanCount
                }
            })
        }

        allOffersAdapter = StarAllRewardsListAdapter(viewModel::onFavoritesClick, ::onListChange).apply {
            setOnItemClickListener { item, _ ->
                item.loyaltyOffer?.let {
                    with(AppNavigator) {
                        this@StarAllRewardsFragment.navigate(StarListDirections.offerDetails(it))
                    }
                }
            }
        }
        binding.rewardsList.adapter = allOffersAdapter

        categoryAdapter = StarAllCategoryAdapter().apply {
            setOnItemClickListener { item, _ ->
                scrollToCategory(item)
            }
        }
        binding.featuredList.adapter = categoryAdapter

        viewModel.offerModel.observe(viewLifecycleOwner) { offerModel ->
            offerModel?.allOffers?.let { allOffers ->
                categoryAdapter.submitList(allOffers)
                // For example, 9 categories give ceil(9 / 4.0) = 3 pages, while four or fewer give
                // one page and the indicator is hidden.
                val pagesCount = ceil(allOffers.size / spanCount.toDouble()).toInt()
                if (pagesCount > 1) {
                    binding.pageIndicator.count = pagesCount
                    binding.pageIndicator.visibility = View.VISIBLE
                } else {
                    binding.pageIndicator.visibility = View.GONE
                }
            }
        }

        viewModel.filteredOffers.observe(viewLifecycleOwner) {
            allOffersAdapter.submitList(it)
        }

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                viewModel.searchQuery.value = query
                return true
            }

            // Returns false so that typing does nothing, and only submit changes the query.
            override fun onQueryTextChange(newText: String): Boolean = false
        })
    }

    // Offset of the category header: the views above the list, the heights of the
    // preceding items and a fixed spacing per non-header item.
    private fun scrollToCategory(category: LoyaltyOfferCategory) {
        // Locates the header row of the tapped category, and if there is none, nothing is posted.
        val index = allOffersAdapter.currentList.indexOfFirst {
            it.isHeader && it.loyaltyOfferCategory.categoryId == category.categoryId
        }
        if (index != -1) {
            // Counts the headers before the target, because they get no spacing in the sum below.
            val headersCount = (0 until index).count {
                allOffersAdapter.currentList[it]?.isHeader == true
            }
            val extraHeight = (0 until index).sumOf {
                // Only rows with a bound view holder add their height, and rows without one count
                // as 0.
                binding.rewardsList.findViewHolderForAdapterPosition(it)?.itemView?.height ?: 0
            }
            // For example, with index 3, one earlier header, a title height of 50, a search view
            // height of 40 and extraHeight 300, this is 50 + 40 + 16dp + 300 + 16dp × 2.
            viewModel.statusTrigger.value =
                (binding.featuredTitle.height +
                        binding.searchView.height +
                        dpToPx(requireContext(), 16F) +
                        extraHeight +
                        dpToPx(requireContext(), 16F) * (index - headersCount))
        }
    }

    private fun onListChange() {
        // Waits until the fragment is resumed before signalling messageTrigger.
        lifecycleScope.launchWhenResumed {
            viewModel.messageTrigger.value = Unit
        }
    }
}
