/*
 * Shows the star rewards list. Rewards load from a StarViewModel scoped to the star_navigation
 * back stack entry, and its observed categories feed a StarRewardsAdapter. Clicking an item that
 * carries a loyalty offer opens offer detail. Adapter list changes set the view model's
 * messageTrigger once the fragment is started.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.AppNavigator
import mm.cws.telenor.app.star.data.model.LoyaltyCategorizedOffer
import androidx.hilt.navigation.HiltViewModelFactory
import mm.cws.telenor.app.star.viewModel.StarViewModel

class StarFragment : HiltGenericBaseFragment<ViewBindingBase>() {

    /**
     * Scoping to the navigation graph's back stack entry lets fragments in that graph share one
     * StarViewModel; the entry lookup is lazy because findNavController needs an attached
     * fragment.
     */
    private val starViewModel: StarViewModel by run {
        val navBackStackEntry = lazy { findNavController().getBackStackEntry(ResourceIds.star_navigation) }
        createViewModelLazy(
            StarViewModel::class,
            { navBackStackEntry.value.viewModelStore },
            { navBackStackEntry.value.defaultViewModelCreationExtras },
            { HiltViewModelFactory(requireActivity(), navBackStackEntry.value.defaultViewModelProviderFactory) }
        )
    }
    override val viewModel: AppApiViewModel
        get() = starViewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBindingBase {
        val binding = ViewBindingBase.inflate(inflater, container, false)
        // The view lifecycle owner stops binding observers when the view is destroyed, and
        // executePendingBindings applies the bound values immediately.
        binding.setLifecycleOwner(this@StarFragment.viewLifecycleOwner)
        binding.setViewModel(starViewModel)
        binding.executePendingBindings()
        return binding
    }

    private var adapter: StarRewardsAdapter by lifecycleBound()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        starViewModel.loadRewards()

        // The favourite toggle goes straight to the view model, while onListChange is passed as
        // the adapter's list-change hook.
        val adapter = StarRewardsAdapter(starViewModel::toggleFavorite, ::onListChange).also { adapter ->
            adapter.setOnItemClick { item, _ ->
                (item as LoyaltyCategorizedOffer).loyaltyOffer?.let { loyaltyOffer ->
                    with(AppNavigator) {
                        this@StarFragment.navigateWithDirections(StarFragmentDirections.actionToOfferDetail(loyaltyOffer))
                    }
                }
            }
        }

        binding.recyclerView.adapter = adapter
        // The adapter is stored so the observer below reaches it through the property.
        this.adapter = adapter

        val offers = starViewModel.rewardsCategories
        // Observing with the view lifecycle owner ends updates when the view is destroyed; a null
        // category submits a null list.
        offers.observe(this.viewLifecycleOwner){ category ->
            this.adapter.submitList(category?.toList())
        }
    }

    private fun onListChange() {
        // launchWhenStarted holds the trigger until the lifecycle is at least started.
        lifecycleScope.launchWhenStarted {
            starViewModel.messageTrigger.value = Unit
        }
    }


}
