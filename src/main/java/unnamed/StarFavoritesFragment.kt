/*
 * Lists the user's favourite loyalty offers using the StarViewModel shared across the star
 * navigation graph, which is also bound into the inflated layout. onViewCreated creates the
 * adapter, routes favourite toggles to the view model and item clicks to the offer screen, then
 * feeds the observed combined offers into it.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.R
import mm.cws.telenor.app.extensions.navigateWithDirections
import mm.cws.telenor.app.star.data.model.LoyaltyOffer
import mm.cws.telenor.app.star.viewModel.StarViewModel

class StarFavoritesFragment : BaseBindingFragment<FragmentStarMyFavoritesBinding>() {

    // Shared with the other screens of the star navigation graph
    private val viewModel: StarViewModel by hiltNavGraphViewModels(R.id.star_navigation)
    private var favAdapter by autoCleared<FavoritesAdapter>()

    override fun getBaseViewModel(): AppApiViewModel = viewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentStarMyFavoritesBinding = FragmentStarMyFavoritesBinding.inflate(
        inflater, container, false
    ).apply {
        lifecycleOwner = viewLifecycleOwner
        viewModel = this@StarFavoritesFragment.viewModel
        executePendingBindings()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // List changes are reported back through onListChange, which sets the view model's message
        // trigger.
        val newAdapter = FavoritesAdapter(viewModel::onFavoritesClick, onListChange = this::onListChange).apply {
            setOnItemClickListener { item, _ ->
                navigateToOffer(item)
            }
        }

        binding.recyclerView.adapter = newAdapter
        favAdapter = newAdapter
        viewModel.getCombinedOffers().observe(viewLifecycleOwner) { offers ->
            val adapter = favAdapter
            // Null emissions are skipped; otherwise the offers are submitted as a List.
            offers?.toList()?.let { adapter.submitList(it) }
        }
    }


    private fun navigateToOffer(offer: LoyaltyOffer) {
        val directions = RewardDirections.offer(offer)
        navigateWithDirections(directions)
    }

    private fun onListChange() {
        // launchWhenStarted holds the assignment until the fragment's lifecycle is at least
        // STARTED.
        lifecycleScope.launchWhenStarted {
            viewModel.messageTrigger.value = Unit
        }
    }
}
