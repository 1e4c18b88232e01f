package mm.cws.telenor.app.game.goldenfarm.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import unnamed.BaseViewBindingFragment
import unnamed.GameInstantHistoryAdapter
import unnamed.GoldenFarmAllRewardsBinding
import mm.cws.telenor.app.mvp.MvpApp

/**
 * The STAR game rewards' second tab ("Reward history"): the user's instant wins, kept in the
 * games' history database and refreshed from the backend (the view model it shares with the
 * rewards page: claimStatus and the claim status' messages).
 */
class GoldenFarmRewardHistoryFragment : BaseViewBindingFragment<GoldenFarmAllRewardsBinding>() {
    override val viewModel by viewModels<GoldenFarmRewardsViewModel>(ownerProducer = { requireParentFragment() })

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): GoldenFarmAllRewardsBinding =
        GoldenFarmAllRewardsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = GameInstantHistoryAdapter(MvpApp.getInstance().dataManager.lang)
        binding.recyclerView.adapter = adapter

        viewModel.claimStatus.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.messageState.observe(viewLifecycleOwner) { event ->
            binding.progressBar.visibility = if (event.isSuccess) View.VISIBLE else View.GONE
            event.consumeMessage()?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        }
        viewModel.refreshMsisdn()
        viewModel.refreshClaimStatus()
    }
}
