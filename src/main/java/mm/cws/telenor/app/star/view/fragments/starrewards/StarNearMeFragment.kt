/*
 * Lists nearby offers from a StarViewModel that it shares with the other star pages, and feeds the
 * device's last known location into that model. On view creation it starts the offer load and ties
 * the list to nearbyOffers. It then reads the location at once if a location permission is already
 * held, or after the permission prompt if not. Once a result is known to be empty, it shows a
 * sorry popup, but only while the page is resumed: both when the result arrives and each time the
 * page resumes.
 */
package mm.cws.telenor.app.star.view.fragments.starrewards

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.gms.location.LocationServices
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.AppNavigator
import mm.cws.telenor.app.star.data.model.LoyaltyCategorizedOffer
import mm.cws.telenor.app.star.data.model.LoyaltyOfferCategory
import mm.cws.telenor.app.star.viewModel.StarViewModel
import unnamed.BaseDialogHostFragment
import unnamed.LayoutIds3
import unnamed.R
import unnamed.ResourceIds
import unnamed.StarFragmentDirections
import unnamed.StarRewardsAdapter
import unnamed.StringResourceIds
import unnamed.lifecycleBound

/**
 * The star list's near-me page (layout fragment_star_near_me): the partner offers with a location
 * within 100 m of the device (StarViewModel.nearbyOffers, from the backend's loyalty/offers and the
 * device's location), in the rewards page's rows; a tapped offer opens its details.
 */
class StarNearMeFragment : BaseDialogHostFragment<StarNearMeFragment.Binding>() {

    /** Scoped to the star_navigation entry, as the rewards page: one StarViewModel for the graph. */
    private val starViewModel: StarViewModel by run {
        // The back stack entry is looked up lazily, on the model's first use, because
        // findNavController needs the fragment to be in its nav host.
        val navBackStackEntry = lazy { findNavController().getBackStackEntry(ResourceIds.star_navigation) }
        // The store, creation extras and Hilt factory all come from that entry, so the model lives
        // as long as the graph's entry and not as long as this page.
        createViewModelLazy(
            StarViewModel::class,
            { navBackStackEntry.value.viewModelStore },
            { navBackStackEntry.value.defaultViewModelCreationExtras },
            { HiltViewModelFactory(requireActivity(), navBackStackEntry.value.defaultViewModelProviderFactory) }
        )
    }
    override fun getViewModel(): AppApiViewModel = starViewModel

    private var adapter: StarRewardsAdapter by lifecycleBound()

    /**
     * The launcher is a field because activity-result launchers must be registered before the
     * fragment starts, and either granted location permission is enough to read the location.
     */
    private val locationPermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            if (granted.values.any { it }) readLocation()
        }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): Binding =
        Binding(inflater.inflate(LayoutIds3.fragment_star_near_me, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load starts on every view creation, including when the page's view is made again.
        starViewModel.loadOffers()

        // Tapping the favourite toggle goes straight to the view model. Every row holds a
        // LoyaltyCategorizedOffer, which makes the cast hold, and a row without an offer does
        // nothing.
        val adapter = StarRewardsAdapter(starViewModel::toggleFavorite, null).also { adapter ->
            adapter.setOnItemClick { item, _ ->
                (item as LoyaltyCategorizedOffer).loyaltyOffer?.let { loyaltyOffer ->
                    with(AppNavigator) {
                        this@StarNearMeFragment.navigateWithDirections(StarFragmentDirections.actionToOfferDetail(loyaltyOffer))
                    }
                }
            }
        }
        binding.recyclerView.adapter = adapter
        // The field is set here because it is bound to the view's lifecycle and the observer below
        // uses it.
        this.adapter = adapter
        // Each offer is wrapped with an empty category so that the rewards adapter can show it.
        starViewModel.nearbyOffers.observe(viewLifecycleOwner) { offers ->
            this.adapter.submitList(offers?.map { LoyaltyCategorizedOffer(LoyaltyOfferCategory(), it) })
            // Null means the result is not known yet, so only a known empty list shows the popup,
            // and only while the page is resumed.
            if (offers != null && offers.isEmpty() && isResumed) showSorryPopup()
        }

        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // If either permission is already held, the location is read now. Otherwise both
        // permissions are requested, and the callback above reads the location.
        if (permissions.any { ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED }) {
            readLocation()
        } else {
            locationPermission.launch(permissions)
        }
    }

    /** The shown page (the pager resumes only its current page): none near answers the sorry popup. */
    override fun onResume() {
        super.onResume()
        // This covers coming back to a page whose list was already empty, because the observer
        // does not fire again for the same value.
        if (starViewModel.nearbyOffers.value?.isEmpty() == true) showSorryPopup()
    }

    private fun showSorryPopup() {
        // Dismissing the popup does nothing further.
        showCommonPopup(getString(StringResourceIds.sorry), getString(StringResourceIds.sorry_popup_msg_for_nearme), true, null) { _, _ -> }
    }

    /**
     * This is only called once a location permission is held.
     */
    @Suppress("MissingPermission")
    private fun readLocation() {
        // The last known location can be null. Then nothing is set, and the list stays as it is.
        LocationServices.getFusedLocationProviderClient(requireActivity()).lastLocation
            .addOnSuccessListener { location -> if (location != null) starViewModel.setLocation(location) }
    }

    /**
     * Finds the list view once per inflated layout.
     */
    class Binding(private val rootView: View) : ViewBinding {
        val recyclerView: RecyclerView = rootView.findViewById(R.id.recyclerView)
        override fun getRoot(): View = rootView
    }
}
