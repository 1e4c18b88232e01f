/*
 * Shows the RRBT part of the account screen: the song count, a service message and an on/off
 * switch. The account and its song list come from a view model scoped to the nav_mytune graph.
 * Service status comes from an activity-scoped view model, so other screens can share that state.
 * Tapping the layout opens the default configuration with both song arrays. Toggling the switch is
 * passed to the parent MyAccountFragment. A posted "refresh.account.service" result reloads the
 * account.
 */
package mm.cws.telenor.app.mytune.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.findNavController
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.R
import mm.cws.telenor.app.mytune.ServiceStatusViewModel
import mm.cws.telenor.app.mytune.data.model.MyTuneAccountService
import mm.cws.telenor.app.mytune.data.model.MyTuneServiceStatus
import unnamed.Analytics
import unnamed.FacebookFirebaseTracker
import unnamed.StatefulBindingFragment
import unnamed.FragmentRrbtBinding
import unnamed.isPresent

class RrbtFragment :
    StatefulBindingFragment<FragmentRrbtBinding>() {

    companion object {
        fun instance(): RrbtFragment = RrbtFragment()
    }

    /**
     * Scoped to the nav_mytune graph, so screens in that graph share one instance and its loaded
     * account and songs.
     */
    private val accountViewModel: MyAccountViewModel by hiltNavGraphViewModels(R.id.nav_mytune)

    private val serviceStatusViewModel: ServiceStatusViewModel by activityViewModels()

    override val viewModel: AppApiViewModel?
        get() = accountViewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRrbtBinding {
        return FragmentRrbtBinding.inflate(inflater, container, false)
    }

    fun setupViews() {}

    /**
     * Runs from onViewCreated because it touches binding and viewLifecycleOwner, which exist only
     * once the view is created.
     */
    fun setupObservers() {
        observeViewModel(serviceStatusViewModel)

        binding.defaultConfigLayout.setOnClickListener {
            navigateToCallerGroup(it)
        }

        accountViewModel.account.observe(viewLifecycleOwner, ::onGetAccountService)

        serviceStatusViewModel.serviceStatusLive.observe(viewLifecycleOwner, ::onUpdateServiceStatus)

        // The cast throws if this fragment is not a direct child of a MyAccountFragment, so it
        // must only be hosted there.
        val myAccountFragment = requireParentFragment() as MyAccountFragment

        binding.switchRrbt.setOnCheckChangedListener { view, toggle ->
            onRrbtCheckChanged(
                myAccountFragment,
                this,
                view,
                toggle
            )
        }

        // Reload the account service whenever a refresh result is posted
        Analytics.getNavigationResult<Int>(this, "refresh.account.service")?.observe(viewLifecycleOwner) {
            // A null result is ignored; any non-null value, whatever its number, triggers a
            // reload.
            it?.let { accountViewModel.loadAccount() }
        }
    }

    private fun navigateToCallerGroup(view: View) {
        val navController = view.findNavController()

        // If the account has not loaded or has no RRBT list, an empty array is passed instead of
        // null.
        val songList = accountViewModel.account.value?.rrbt?.toTypedArray() ?: arrayOf()

        // A null at any level of the nested song response gives an empty array, so the destination
        // always gets a non-null array.
        val allSongList = accountViewModel.songs.value?.data?.data?.attribute?.toTypedArray() ?: arrayOf()

        navController.navigate(
            mm.cws.telenor.app.mytune.account.AccountFragmentDirections.actionToDefaultConfig(
                false,
                songList,
                allSongList
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()

        FacebookFirebaseTracker.logEvent("MyTune_MyAccount_RRBT")
    }

    private fun onGetAccountService(accountService: MyTuneAccountService?) {
        // For example, three RRBT songs show "3 Songs"; a missing account or list shows "0 Songs".
        binding.songCountText.text = "${accountService?.rrbt?.size ?: 0} Songs"
    }

    private fun onUpdateServiceStatus(serviceStatus: MyTuneServiceStatus?) {
        // Only status 1 enables the layout and checks the switch. Any other value, including null,
        // disables the layout and unchecks the switch.
        binding.defaultConfigLayout.isEnabled = serviceStatus?.rrbt?.status == 1
        binding.switchRrbt.visibility =
            if (serviceStatus?.rrbt?.status.isPresent) View.VISIBLE else View.GONE
        binding.serviceMessageText.text = serviceStatus?.rrbt?.msg
        binding.switchRrbt.setChecked(serviceStatus?.rrbt?.status == 1)
    }

    private fun onRrbtCheckChanged(
        myAccountFragment: MyAccountFragment,
        rrbtFragment: RrbtFragment,
        previousView: CompoundButton?,
        toggleState: Boolean
    ) {
        // Passes the "rrbt" key and the new state to the parent, along with this fragment's
        // switch, so the parent can act on it.
        myAccountFragment.handleSwitchChange("rrbt", toggleState, rrbtFragment.binding.switchRrbt)
    }
}
