/*
 * Shows a seasonal leaderboard screen. It binds a resource from the fragment-scoped leaderboard
 * view model to the ranking list, the seasonal text and a prize image, and it binds the coin total
 * from an activity-scoped host view model. All observers are tied to viewLifecycleOwner. If
 * loading finishes with no rankings, a dialog navigates back. Button clicks send a UI event, open
 * a popup or go back, and the page view and winner-history click are tracked.
 */
package mm.cws.telenor.app.game.bikerush.leaderboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import databinding.BikeRushLeaderboardBinding
import mm.com.atom.store.R
import mm.cws.telenor.app.api.model.Status
import mm.cws.telenor.app.data.model.DialogData
import mm.cws.telenor.app.game.bikerush.BikeRushHostViewModel
import mm.cws.telenor.app.game.bikerush.popup.BikeRushPopup
import ui.BaseBindingFragment
import ui.LeaderboardAdapter
import ui.UiEvent
import util.ScreenUtils.ScreenSize
import util.ViewAnimator
import viewstate.ViewState
import viewstate.autoCleared

class BikeRushLeaderBoardFragment : BaseBindingFragment<BikeRushLeaderboardBinding>() {

    /**
     * Scoped to the activity, so every fragment in the same activity shares one instance, while
     * the leaderboard view model belongs to this fragment alone.
     */
    private val hostViewModel: BikeRushHostViewModel by activityViewModels()
    private val leaderboardViewModel: BikeRushLeaderboardViewModel by viewModels()

    /**
     * initUI assigns this property, but its observer submits through the local val of the same
     * name.
     */
    private var leaderboardAdapter by autoCleared<LeaderboardAdapter>()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BikeRushLeaderboardBinding {
        return BikeRushLeaderboardBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI(binding)
        track("GameTT_SeasonalPrize_Page")
    }

    private fun initUI(binding: BikeRushLeaderboardBinding) {
        val leaderboardAdapter = LeaderboardAdapter()
        binding.rvLeaderboard.adapter = leaderboardAdapter
        this.leaderboardAdapter = leaderboardAdapter

        binding.btnInfo.setOnClickListener { view ->
            openPopup(view)
        }

        binding.toolbar.setOnBackPressListener {
            activity?.onBackPressed()
        }


        binding.btnWinnerHistory.setOnClickListener {
            eventChannel.send(UiEvent.winnerHistoryClick())
            track("GameTT_SeasonalPrize_WinnerHistory")
        }

        // A null coin text is skipped, so the previous text stays on screen.
        hostViewModel.totalCoinsText.observe(viewLifecycleOwner) { coinText ->
            coinText ?: return@observe
            binding.tvCoins.text = getString(R.string.coins_placeholder, coinText)
        }

        leaderboardViewModel.leaderboardData.observe(viewLifecycleOwner) { resource ->
            resource ?: return@observe
            // Any status other than LOADING clears the loading state.
            updateState(ViewState(isLoading = resource.status == Status.LOADING))

            if (resource.status != Status.LOADING) {
                val leaderboardData =
                    resource.data?.data?.attribute

                val topRankingList = leaderboardData?.topRankingList

                // This branch runs only after loading ends, so a null or empty ranking list brings
                // up a dialog. That also covers a result with no data. The dialog's button
                // navigates up.
                if (topRankingList.isNullOrEmpty()) {
                   ViewAnimator.showDialog(
                        this,
                        dialogData = DialogData(
                            message = "No Seasonal Prizes Data Found",
                            negativeBtn = "Go Back",
                            listener = { findNavController().navigateUp() }
                        )
                    )
                }
            }

            // Binding does not check the status, so a LOADING resource that carries data is bound
            // too.
            val data = resource.data?.data?.attribute
            data ?: return@observe

            binding.tvSeasonalText.text = data.seasonalText


            val prize = binding.ivPrize
            // Narrower screens get the 2x image
            val imageUrl = if (prize.resources.displayMetrics.widthPixels < 750) {
                data.leaderboardImage?.imgUrl2x
            } else {
                data.leaderboardImage?.imgUrl3x
            }

            // The image view is hidden when the chosen URL is null, but Glide is still called with
            // that null.
            prize.isVisible = imageUrl != null

            Glide.with(prize.context)
                .load(imageUrl)
                .into(prize)

            leaderboardAdapter.submitList(data.topRankingList)
        }
    }

    private fun openPopup(view: View) {
        BikeRushPopup.show(parentFragmentManager)
    }
}
