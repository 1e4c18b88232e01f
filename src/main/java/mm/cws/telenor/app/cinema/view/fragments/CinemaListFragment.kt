/*
 * Shows the cinema video-on-demand list for one tab and sends taps to the detail, see-more and
 * subscription screens; the tab name comes from the fragment arguments. When the view is created,
 * the fragment asks the activity-shared CinemaListViewModel to load that tab's list and attaches
 * the adapter. It then observes the continue-watching, favorites, card, banner and settings
 * LiveData, pushing each update into the adapter or the registration container. A fragment-scoped
 * CinemaViewModel is handed to the base class as its viewModel. The registration container and
 * see-more both navigate, and both use the same lastClickTime throttle.
 */
package mm.cws.telenor.app.cinema.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.cinema.data.model.CinemaListItem
import mm.cws.telenor.app.cinema.data.model.TabNames
import mm.cws.telenor.app.cinema.viewModel.CinemaListViewModel
import mm.cws.telenor.app.cinema.viewModel.CinemaViewModel
import mm.cws.telenor.app.utils.cleverTap.YaThaAnalytics
import unnamed.CinemaListBinding
import unnamed.CinemaParentListAdapter
import unnamed.R
import unnamed.StatefulBindingFragment
import unnamed.canNavigate
import unnamed.lastClickTime
import unnamed.AppLogger.logObject
import unnamed.logEvent
import unnamed.viewLifecycleLazy

@AndroidEntryPoint
class CinemaListFragment : StatefulBindingFragment<CinemaListBinding>() {

    @Inject
    lateinit var cinemaAnalytics: YaThaAnalytics

    /**
     * See-more taps from any adapter row end in onSeeMoreLocalClicked, which navigates with that
     * row's title, items and item type.
     */
    private val mAdapter by viewLifecycleLazy {
        CinemaParentListAdapter(childFragmentManager) { title, items, itemType ->
            onSeeMoreLocalClicked(title, items, itemType)
        }
    }

    // Shared with the host activity
    private val cinemaListViewModel: CinemaListViewModel by activityViewModels()

    /**
     * Scoped to this fragment, not the activity; the factory is built from the activity and this
     * fragment's default factory. This instance is what the base class receives through viewModel.
     */
    private val cinemaViewModel: CinemaViewModel by viewModels {
        HiltViewModelFactory.createInternal(requireActivity(), defaultViewModelProviderFactory)
    }

    // Tab this list belongs to, read from the fragment arguments
    private val source: String?
        get() = arguments?.getString(ARG_SOURCE)

    override val viewModel: AppApiViewModel
        get() = cinemaViewModel

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): CinemaListBinding {
        return CinemaListBinding.inflate(inflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The registration container is shown on the MAHAR tab
        binding.containerViewReg.isVisible = source == TabNames.MAHAR.value

        binding.containerViewReg.setOnClickListener {
            // The analytics call runs on every tap, even when the throttle below blocks
            // navigation; the extra event is logged only on the BIG9 tab.
            cinemaAnalytics.trackSubscriptionStatusCheck()
            if (source == TabNames.BIG9.value) {
                logEvent("EPL_SoneLin_Subscription")
            }
            val navHostId = R.id.nav_host_fragment
            // Navigate only when the lifecycle allows it and at most once per second
            if (lifecycle.canNavigate() && lastClickTime + 1000L <= System.currentTimeMillis()) {
                // Stamping the time blocks repeats: a tap at 5000 ms sets lastClickTime to 5000,
                // so a tap at 5800 is ignored because 6000 > 5800, while one at 6000 passes. A
                // see-more tap within that second is ignored too, because both paths share the
                // value.
                lastClickTime = System.currentTimeMillis()
                // Opens the subscription screen through the activity's nav host rather than this
                // fragment's own controller.
                requireActivity().findNavController(navHostId)
                    .navigate(CinemaVodDirections.toSubscriptionAction())
            }
        }

        // Without a source argument the method returns here, so the recycler gets no adapter and
        // none of the observers below are registered.
        cinemaListViewModel.loadVodList(source ?: return)

        // setup recycler
        binding.recyclerView.apply {
            isNestedScrollingEnabled = false
            adapter = this@CinemaListFragment.mAdapter
        }

        mAdapter.setOnItemClickListener { index, id ->
            onPlayClicked(index, id = id)
        }

        // observe continue-watching list and pass it to the adapter
        cinemaListViewModel.loadContinueWatching().observe(viewLifecycleOwner) { list ->
            mAdapter.setContinueWatching(list ?: emptyList())
        }

        // observe my favorites list and pass it to the adapter
        cinemaListViewModel.myFavoritesLive.observe(viewLifecycleOwner) { list ->
            mAdapter.setMyFavorites(list ?: emptyList())
        }

        // observe CinemaCards and pass them to the adapter
        cinemaListViewModel.combinedCardLive.observe(viewLifecycleOwner) { combined ->
            val (items, total) = combined
            // Each emission replaces the cinema rows with the pair's items and total, then jumps
            // back to the top of the list.
            mAdapter.setCinemas(items, total)
            binding.recyclerView.scrollToPosition(0)
        }

        // observe BannerCards and pass them to the adapter
        cinemaListViewModel.vodCardsLive.observe(viewLifecycleOwner) { list ->
            logObject("BannerCard => $list")
            mAdapter.setBanners(list)
        }

        // on the BIG9 tab, toggle the registration container
        cinemaListViewModel.settingsLive.observe(viewLifecycleOwner) { show ->
            if (show != null && source == TabNames.BIG9.value) {
                // Only a non-null setting on the BIG9 tab changes visibility; it overrides the
                // initial state set by the MAHAR check.
                binding.containerViewReg.isVisible = show
            }
        }
    }

    private fun onPlayClicked(position: Int?, id: Int?) {
        // Uses this fragment's navigation controller; position and id may both be null and are
        // passed through unchanged.
        CinemaDetailsNavigatorDialog.navigateToDetails(position, id, findNavController())
    }


    private fun onSeeMoreLocalClicked(title: String, items: List<CinemaListItem>?, itemType: Int) {
        // The block suspends until the fragment is resumed, so a tap delivered while paused
        // navigates later instead of being dropped, unless the throttle rejects it.
        lifecycleScope.launchWhenResumed {
            // Navigate only when the lifecycle allows it and at most once per second
            if (lifecycle.canNavigate() && lastClickTime + 1000L <= System.currentTimeMillis()) {
                lastClickTime = System.currentTimeMillis()
                // The nullable list becomes an array and stays null when items is null.
                findNavController()
                    .navigate(CinemaVodDirections.toCinemaSeeMoreAction(title, items?.toTypedArray(), itemType))
            }
        }
    }

    companion object {
        private const val ARG_SOURCE = "source"

        /**
         * The tab name is stored in the arguments bundle, which the framework restores when it
         * recreates the fragment, so source survives configuration changes.
         */
        fun newInstance(source: String): CinemaListFragment {
            return CinemaListFragment().apply {
                arguments = bundleOf(ARG_SOURCE to source)
            }
        }

        /**
         * Replaces whatever fragment sits in the container whose id is the view's id; commit
         * schedules the transaction rather than running it immediately.
         */
        fun addToContainer(fragmentManager: FragmentManager, view: View, source: String) {
            fragmentManager.beginTransaction()
                .replace(
                    view.id,
                    newInstance(source),
                )
                .commit()
        }
    }
}
