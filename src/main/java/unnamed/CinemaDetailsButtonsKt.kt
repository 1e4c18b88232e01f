/*
 * Wires a Fragment's cinema details action row and its recommendations section to view bindings. A
 * My List click reads the current value of the view model's favorite flow and then adds or removes
 * the title; the icon and label change only through a collector of that same flow. Share builds a
 * link in a coroutine and opens the share sheet. The recommendations adapter navigates to a tapped
 * title's details.
 */
package unnamed

import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import mm.cws.telenor.app.cinema.data.model.CinemaListItem
import mm.cws.telenor.app.cinema.view.fragments.CinemaDetailsNavigatorDialog
import mm.cws.telenor.app.cinema.viewModel.CinemaViewModel

fun Fragment.configureDetailsButtons(
    binding: LayoutButtonsBinding,
    cinemaViewModel: CinemaViewModel,
    bannerNumber: Int,
    cinema: CinemaListItem,
    cinemaSource: String,
    season: Int? = null,
) {

    binding.root.isVisible = true

    // A missing or negative playCount both show as an ellipsis: 1200 gives "1200 Views", while -1
    // or null gives "... Views".
    val views = if (cinema.playCount != null) {
        if (cinema.playCount!! >= 0) {
            cinema.playCount.toString()
        } else {
            "..."
        }
    } else "..."
    binding.tvViewCount.text = "$views Views"

    val currentFavoriteFlow = cinemaViewModel.getFavoriteFlow(bannerNumber, season)

    binding.btnMyList.setOnClickListener {
        lifecycleScope.launchWhenStarted {
            // first() takes just the current value; null means the title is not in the list yet,
            // so the click adds it, otherwise it removes that stored entry.
            val currentFavorite = currentFavoriteFlow.first()
            AppLogger.logObject("FAV = ${currentFavorite}")
            if (currentFavorite == null) {
                cinemaViewModel.addFavorite(
                    bannerNumber,
                    cinema.thumbImage,
                    season,
                    cinema.title,
                    source = cinemaSource
                )
            } else {
                cinemaViewModel.removeFavorite(currentFavorite)
            }
        }
    }
    // The button is disabled and the spinner shown before the coroutine starts, so repeated taps
    // cannot launch a second link request while one is running.
    binding.btnShare.setOnClickListener { clickedView ->
        clickedView.isEnabled = false
        binding.ivShare.visibility = View.GONE
        binding.pbShare.visibility = View.VISIBLE
        lifecycleScope.launchWhenStarted {
            try {
                val link = cinemaViewModel.generateVodLink(
                    bannerNumber,
                    cinema.isSeries(),
                    cinemaSource,
                    season
                )
                val shareText = getString(
                    StringResourceIds.cinema_share_text,
                    cinema.title,
                    link
                )
                requireContext().openShareSheet(null, shareText)
            } catch (e: Exception) {
                // Failures from link generation or the share sheet show their own message, or a
                // generic share error string when that message is null.
                AppLogger.logErrorWithTag("Share link error: ${e.message}")
                Toast.makeText(
                    requireContext(),
                    e.message ?: getString(StringResourceIds.cinema_share_error),
                    Toast.LENGTH_LONG
                ).show()
            } finally {
                // Runs on success and failure alike, restoring the share icon and re-enabling the
                // button.
                binding.ivShare.visibility = View.VISIBLE
                binding.pbShare.visibility = View.GONE
                clickedView.isEnabled = true
            }
        }
    }

    // Observe favorite state
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
        // collectLatest drops work for a superseded value; null shows the add icon and label, and
        // any stored entry shows the added ones.
        currentFavoriteFlow.collectLatest { favorite ->
            AppLogger.logObject("COL-MyFav: $favorite")
            binding.ivMyList.setImageResource(
                if (favorite == null) {
                    DrawableResources.ic_cinema_add
                } else {
                    DrawableResources.ic_cinema_added
                }
            )
            binding.tvMyList.setText(
                if (favorite == null) {
                    StringResourceIds.cinema_details_my_list
                } else {
                    StringResourceIds.cinema_details_my_list_added
                }
            )
        }
    }
}

fun Fragment.bindRecommendedItems(
    binding: CinemaSectionBinding,
    cinema: CinemaListItem,
    currentPosition: Int = -1
) {
    // Shown only with at least one recommended item and a negative currentPosition; the default -1
    // shows it, and 0 or more hides it, though the adapter below is still set.
    binding.root.isVisible =
        cinema.recommendedItems.isNullOrEmpty().not() && currentPosition < 0
    binding.tvTitle.setText(StringResourceIds.cinema_more_like_this)
    binding.recyclerView.adapter = CinemaListAdapter().apply {
        setOnItemClickListener { item, position ->
            CinemaDetailsNavigatorDialog.navigateToDetails(
                item.cinemaId,
                null,
                this@bindRecommendedItems.findNavController()
            )
        }
        updateItems(cinema.recommendedItems)
    }
}
