/*
 * Builds a music-tune home screen from two view-model streams: a dashboard resource that supplies
 * cards, categories and recommended songs, and a top-list resource that supplies top artists and
 * top songs. The binding is inflated with the view model and the view's lifecycle owner.
 * onViewCreated then wires the click listeners, creates both adapters and starts the observers, in
 * that order. Each observer shows or hides a section according to whether its list is non-empty,
 * and hands at most three songs to a child song-list fragment. The click handlers log analytics
 * events and navigate to search, favourites, account or a full song list.
 */
package mm.cws.telenor.app.mytune.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import androidx.navigation.fragment.findNavController
import mm.cws.telenor.app.card.CardRedesignFragment
import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign
import unnamed.MyTuneCategoryAdapter
import mm.cws.telenor.app.mytune.adapter.TopArtistsAdapter
import mm.cws.telenor.app.mytune.songlist.MyTuneSongListFragment
import unnamed.FacebookFirebaseTracker
import unnamed.StatefulBindingFragment
import unnamed.MyTunesAnalytics as CleverTapAnalytics
import unnamed.HomeSessionManager
import unnamed.MyTuneHomeFragmentBinding
import unnamed.Progress
import unnamed.StringResourceIds
import unnamed.observeOnce
import unnamed.viewBinding

class MyTuneHomeFragment
    : StatefulBindingFragment<MyTuneHomeFragmentBinding>() {
    // Scoped to this fragment through viewModels, with a factory built from the host activity;
    // requireActivity throws if the fragment is detached when the property is first read.
    private val homeViewModel by viewModels<MyTuneHomeViewModel> { HiltViewModelFactory.createInternal(requireActivity(), defaultViewModelProviderFactory) }

    // Assigned in onViewCreated before observeViewModel runs, so the first emission already finds
    // an adapter to submit to.
    private var topArtistsAdapter by viewBinding<TopArtistsAdapter>()
    private var categoryAdapter by viewBinding<MyTuneCategoryAdapter>()

    lateinit var appConfig: HomeSessionManager
    // Must be set before onViewCreated, which passes it to MyTuneCategoryAdapter; otherwise that
    // read throws UninitializedPropertyAccessException.
    lateinit var cleverTapAnalytics: CleverTapAnalytics

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = MyTuneHomeFragmentBinding
        .inflate(inflater, container, false)
        .apply {
            viewModel = this@MyTuneHomeFragment.homeViewModel
            // Lets LiveData expressions in the layout update while the view is alive and stop when
            // it is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        // Adapters are attached before observeViewModel, because the observer callbacks call
        // submitList on these fields.
        binding.recyclerSecondary.adapter = TopArtistsAdapter().also { topArtistsAdapter = it }
        binding.recyclerPrimary.adapter = MyTuneCategoryAdapter(cleverTapAnalytics).also { categoryAdapter = it }
        observeViewModel()
    }

    private fun setupClickListeners() {
        binding.searchView.setOnSearchListener { query, view ->
            view.findNavController()
                .navigate(HomeNavigation.actionToSearch(query.toString()))
        }

        binding.maskedCardBottom.setOnClickListener {
            it.findNavController()
                .navigate(HomeNavigation.actionToFavorites())

            FacebookFirebaseTracker.logEvent("MyTune_MyFavourite")
            cleverTapAnalytics.trackEvent("My Favourites")
        }

        binding.maskedCardTop.setOnClickListener {
            cleverTapAnalytics.trackEvent("My Account")

            it.findNavController()
                .navigate(HomeNavigation.actionToMyAccount())
        }

        binding.secondaryButton.setOnClickListener {
            cleverTapAnalytics.trackEvent("Top Songs view all songs")

            // observeOnce reads one value rather than adding a lasting observer, so repeated taps
            // don't stack listeners. If no top songs are loaded, nothing happens.
            homeViewModel.topListResource.observeOnce(viewLifecycleOwner) { resource ->
                val songList = resource.data
                    ?.data
                    ?.attribute
                    ?.topSongs
                if (songList != null) {
                    // The list becomes an array because the navigation action takes an array
                    // argument.
                    findNavController()
                        .navigate(
                            HomeNavigation.actionToViewAllSongs(
                                getString(StringResourceIds.top_songs),
                                songList.toTypedArray()
                            )
                        )
                }
            }
        }

        binding.primaryButton.setOnClickListener {
            cleverTapAnalytics.trackEvent("Recommended Songs view all songs")

            // Reads the full recommended list, while the home section shows only its first three
            // songs.
            homeViewModel.dashboardResource.observeOnce(viewLifecycleOwner) { resource ->
                val songList = resource.data
                    ?.data
                    ?.attribute
                    ?.recommendedSongs
                if (songList != null) {
                    findNavController()
                        .navigate(
                            HomeNavigation.actionToViewAllSongs(
                                getString(StringResourceIds.recommended_songs),
                                songList.toTypedArray()
                            )
                        )
                }
            }
        }
    }

    /**
     * Update cards
     */
    private fun updateCards(cards: List<GetCardsReDesignGetCardsReDesign>?) {
        // If the container holds no CardRedesignFragment, the card update is skipped, but
        // visibility is still set below.
        val fragment = childFragmentManager.findFragmentById(binding.llCards.id) as? CardRedesignFragment
        if (fragment != null) fragment.updateCards(cards ?: emptyList())
        // Null or empty cards both hide the container. Null gives null ?: false, so false.
        binding.llCards.isVisible = cards?.isNotEmpty() ?: false
    }

    /**
     * Observe view model
     */
    private fun observeViewModel() {
        // A resource with no attribute returns early and leaves the previously shown sections
        // unchanged.
        homeViewModel.dashboardResource.observe(viewLifecycleOwner) { resource ->
            val attribute = resource?.data?.data?.attribute
                ?: return@observe

            updateCards(attribute.cards)

            // For example, null categories give null == true, which is false, so the group becomes
            // GONE.
            binding.groupCategories.visibility = if (attribute.categories?.isNotEmpty() == true) View.VISIBLE else View.GONE
            categoryAdapter.submitList(attribute.categories)

            // With ten recommended songs, the child fragment gets the first three. The full list
            // opens through primaryButton.
            binding.groupRecommendedSongs.visibility = if (attribute.recommendedSongs?.isNotEmpty() == true) View.VISIBLE else View.GONE
            (childFragmentManager.findFragmentById(binding.fragmentContainerRecommended.id) as? MyTuneSongListFragment)
                ?.submitList(attribute.recommendedSongs?.take(3))
        }

        homeViewModel.topListResource.observe(viewLifecycleOwner) { resource ->
            val attribute = resource?.data?.data?.attribute
                ?: return@observe

            binding.groupTopArtists.visibility = if (attribute.topArtists?.isNotEmpty() == true) View.VISIBLE else View.GONE
            topArtistsAdapter.submitList(attribute.topArtists)

            binding.groupTopSongs.visibility = if (attribute.topSongs?.isNotEmpty() == true) View.VISIBLE else View.GONE
            (childFragmentManager.findFragmentById(binding.fragmentContainerBottom.id) as? MyTuneSongListFragment)
                ?.submitList(attribute.topSongs?.take(3))
        }

        // A non-null error shows a dialog, and closing it finishes the whole host activity. If
        // showApiError returns null, no dismiss listener is set.
        homeViewModel.error.observe(viewLifecycleOwner) { error ->
            error?.let { it ->
                showApiError(it, null)
                    ?.setOnDismissListener { activity?.finish() }
            }
        }

        // A null loading value counts as false, so the progress indicator is hidden.
        homeViewModel.loading.observe(viewLifecycleOwner) { loading ->
            onDisplayProgress(Progress(loading ?: false))
        }
    }

    companion object
}
