/*
 * Shows the rewards list in a RecyclerView inside a child fragment, reading from a view model that
 * the parent fragment owns. Once the view exists, onViewCreated creates and attaches the adapter,
 * then observes rewards and asks the view model to load them. Each update toggles the progress bar
 * and resubmits the list.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import mm.cws.telenor.app.api.model.Status
import mm.cws.telenor.app.game.goldenfarm.rewards.GoldenFarmRewardsViewModel

open class GoldenFarmAllRewardsFragment : BaseViewBindingFragment<GoldenFarmAllRewardsBinding>() {
    // The view model is shared with the parent fragment
    override val viewModel by viewModels<GoldenFarmRewardsViewModel>(ownerProducer = { requireParentFragment() })

    private var listAdapter: GoldenFarmRewardsListAdapter by lifecycleBound()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): GoldenFarmAllRewardsBinding =
        GoldenFarmAllRewardsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created before observeRewards runs, because the observer calls submitList on it.
        listAdapter = GoldenFarmRewardsListAdapter().apply {
            with(binding.recyclerView) {
                adapter = this@apply
            }
        }

        observeRewards()
    }

    private fun observeRewards() {
        viewModel.rewards.observe(viewLifecycleOwner) {
            val rewards = it?.data
            binding.progressBar.visibility = if (it.status == Status.LOADING) {
                View.VISIBLE
            } else {
                View.GONE
            }
            listAdapter.submitList(rewards)
        }

        // Requested after the observer is registered so the loading state is seen.
        viewModel.requestRewards()
    }
}
