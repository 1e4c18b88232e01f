/*
 * Shows a series: its title, description, banner, action buttons, recommendations, and season tabs
 * that list the episodes. The series comes from the navigation arguments, or is loaded by cinemaId
 * when none was passed. Either way it is stored as the view model's selected item before it is
 * bound. Binding then requests season watch info, and only after the seasons become tabs does it
 * observe last-watched info to preselect a tab, which relies on seasonTabIndexes already being
 * set. Episode clicks read the selected item back from the view model to navigate and log an
 * event.
 */
package mm.cws.telenor.app.cinema.view.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.BaseNavigationActivity
import mm.cws.telenor.app.R
import mm.cws.telenor.app.cinema.data.db.CinemaRepository
import mm.cws.telenor.app.cinema.data.model.CinemaListItem
import mm.cws.telenor.app.cinema.data.model.SeasonItem
import mm.cws.telenor.app.cinema.viewModel.CinemaViewModel
import mm.cws.telenor.app.AppNavigator.Companion.navigateWithDirections
import unnamed.AppLogger
import unnamed.BaseBindingFragment
import unnamed.CinemaDetailsArgs
import unnamed.bindRecommendedItems
import unnamed.configureDetailsButtons
import unnamed.CinemaListItemBinder
import unnamed.DisplayUtil
import unnamed.FragmentSeriesDetailsBinding
import unnamed.AccountSessionManager
import unnamed.TabController
import unnamed.TabIdentifier

class SeriesDetailsFragment : BaseBindingFragment<FragmentSeriesDetailsBinding>() {
	private val navArgs: CinemaDetailsArgs by navArgs()

	private val cinemaViewModel: CinemaViewModel by viewModels {
		HiltViewModelFactory.createInternal(requireActivity(), defaultViewModelProviderFactory)
	}
	private val episodesAdapter by lazy { CinemaListItemBinder() }

	// Season index shown by each tab position.
	private var seasonTabIndexes: List<Int> = emptyList()

	override fun getBaseViewModel(): AppApiViewModel = cinemaViewModel

	override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
		FragmentSeriesDetailsBinding.inflate(inflater)

	private val hasNoSelectedItem: Boolean
		get() = navArgs.cinema == null

	override fun onDestroyView() {
		// The adapter is detached before the view is torn down, and the view model state is reset
		// only after super has run.
		binding.rvEpisode.adapter = null
		super.onDestroyView()
		cinemaViewModel.resetState()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		episodesAdapter.setOnItemClickListener(::onEpisodeClicked)
		binding.rvEpisode.adapter = episodesAdapter

		if (hasNoSelectedItem) {
			cinemaViewModel.getCinemaById(navArgs.cinemaId)
				.observe(viewLifecycleOwner) { item ->
					cinemaViewModel.setSelectedItem(item)
					// The selected item is set even when the load yields null, but binding happens
					// only for a non-null series.
					if (item == null) return@observe

					bindSeriesItem(item)
				}
		} else {
			val item = navArgs.cinema!!
			cinemaViewModel.setSelectedItem(item)
			bindSeriesItem(item)
		}
	}

	private fun onEpisodeClicked(item: CinemaListItem, position: Int) {
		// If the series, its id, the episode id or the episode source is null, the click does
		// nothing: there is no navigation and no event.
		val series = cinemaViewModel.selectedItemFlow.value ?: return
		val seriesId = series.cinemaId ?: return

		val episodeId = item.cinemaId ?: return
		val source = item.source ?: return

		navigateWithDirections(
			CinemaListFragmentDirections.actionFactory(seriesId, source, series, episodeId)
		)
		sendEvent(
			"YaTha_EpisodePlay", bundleOf(
				"source" to source,
				"series_name" to series.title,
				"episode_name" to item.title
			)
		)
	}

	private fun bindSeriesItem(item: CinemaListItem) {
		configureDetailsButtons(
			binding = binding.layoutButtons,
			cinemaViewModel = cinemaViewModel,
			bannerNumber = navArgs.cinemaId,
			cinema = item,
			cinemaSource = navArgs.cinemaSource
		)
		bindRecommendedItems(binding.layoutMoreLikeThis, item)

		binding.tvTitle.text = item.title
		binding.tvDescription.text = item.description

		binding.ivBanner.apply {
			val bannerUrl = with(item.bannerImage) {
				// For example, a width of 720 picks imgUrl2x and 1080 picks imgUrl3x. A null
				// bannerImage gives a null URL, which hides the banner.
				if (DisplayUtil.screenWidth < 750) this?.imgUrl2x else this?.imgUrl3x
			}

			isGone = bannerUrl == null
			val activity = context as? Activity
			// When the host activity is destroyed or finishing, no image load starts, and the
			// visibility set above still applies.
			if (activity != null && (activity.isDestroyed || activity.isFinishing)) return@apply

			// If Glide.with throws, the error is logged, the request stays null and nothing is
			// loaded.
			val request = try {
				Glide.with(this@SeriesDetailsFragment)
					.load(bannerUrl)
			} catch (e: Exception) {
				AppLogger.logThrowable(e)
				null
			}
			request?.into(binding.ivBanner)
		}

		(activity as? BaseNavigationActivity)?.setToolbarTitle(item.title)

		// A series without seasons gets no season tabs and no last-watched lookup.
		item.seasons?.let { seasons ->
			cinemaViewModel.getSeasonWatchInfo(navArgs.cinemaId, seasons.toTypedArray())
				.observe(viewLifecycleOwner) { items ->
					bindSeasons(items)

					// This is registered inside the season observer so that tabs and
					// seasonTabIndexes exist before a tab is selected.
					cinemaViewModel.lastWatchedInfo.observe(viewLifecycleOwner, ::onLastWatchedInfoFetched)
				}
		}
	}

	private fun bindSeasons(items: Array<SeasonItem>?) {
		// The tabs are hidden for a null or empty array, but an empty array still goes on to build
		// zero tabs.
		binding.tabLayoutSeasons.isVisible = !items.isNullOrEmpty()
		if (items == null) return

		// Only named seasons get tabs. For seasons named [A, null, C], namedIndexes is [0, 2], so
		// tab position 1 shows season index 2.
		val namedIndexes = items.indices.filter { items[it].seasonName != null }
		seasonTabIndexes = namedIndexes

		val tabController = TabController(
			binding.tabLayoutSeasons,
			tabLayoutRes = R.layout.layout_tab_cinema_vod
		)
		with(tabController) {
			setOnTabPicked { tab, _ ->
				// Clear the list first, then show the selected season's episodes
				episodesAdapter.submitList(emptyList()) {
					val season = namedIndexes.getOrNull(tab.position)?.let { items.getOrNull(it) }
					episodesAdapter.submitList(season?.episodes)
				}
			}
		}

		// Old tabs are removed because bindSeasons runs again on each new watch-info emission.
		binding.tabLayoutSeasons.removeAllTabs()
		val seasonTabs = items.mapNotNull { s ->
			s.seasonName?.let { seasonName -> TabIdentifier(seasonName, seasonName) }
		}

		tabController.setTabs(seasonTabs.toMutableList())
	}

	private fun onLastWatchedInfoFetched(info: CinemaRepository.LastWatchedInfo?) {
		if (info == null) return

		val (msisdn, cinemaId, seasonIndex, _) = info
		// Destructuring takes msisdn, cinemaId and the season index by position. Info for a
		// different user or a different series is ignored.
		if (msisdn != AccountSessionManager.getMsisdn()) return // Not this user

		if (cinemaId != navArgs.cinemaId) return // Not this cinema
		// With namedIndexes [0, 2], a seasonIndex of 2 selects tab 1. An index with no tab gives
		// -1, getTabAt returns null, and no tab is selected.
		binding.tabLayoutSeasons.getTabAt(seasonTabIndexes.indexOf(seasonIndex))?.select()
	}
}
