/*
 * Runs the account screen: a header with the profile name and round avatar, crbt and rrbt switches
 * with validity text, and a four-tab pager. Service status from an activity-scoped view model is
 * combined with the profile from a nav-graph view model. Each combined value rebinds the switches,
 * builds the tabs once per view, and then feeds the header. A switch change goes through
 * handleSwitchChange, which reads the current status once and opens a confirmation dialog; OK asks
 * for the service update and cancel flips the switch back. A successful delete (after its dialog
 * is dismissed) and a raised update flag both call loadAccount to refresh.
 */
package mm.cws.telenor.app.mytune.account

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.api.model.Status
import mm.cws.telenor.app.data.model.DialogData
import mm.cws.telenor.app.mytune.MyTuneViewModel
import mm.cws.telenor.app.mytune.ServiceStatusViewModel
import mm.cws.telenor.app.mytune.customview.SwitchMyTune
import mm.cws.telenor.app.mytune.data.model.MyTuneProfile
import mm.cws.telenor.app.mytune.data.model.MyTuneServiceStatus
import unnamed.AppLogger
import unnamed.Analytics
import unnamed.FacebookFirebaseTracker
import unnamed.StatefulBindingFragment
import unnamed.MyTunesAnalytics as CleverTapAnalytics
import unnamed.DrawableResources
import unnamed.FragmentMyAccountBinding
import unnamed.LayoutIds3
import unnamed.Progress
import unnamed.ResourceIds
import unnamed.StringResourceIds
import unnamed.combineWithSuspend
import unnamed.isNull
import unnamed.observeOnce
import unnamed.showFragmentApiErrorDialog
import unnamed.showFragmentDialog
import unnamed.showFragmentDialogFromData

@AndroidEntryPoint
class MyAccountFragment : StatefulBindingFragment<FragmentMyAccountBinding>() {

    /**
     * Scoped to the ResourceIds.nav_mytune graph, so it is shared by destinations in that graph;
     * the two view models below live as long as the activity.
     */
    private val accountViewModel: MyAccountViewModel by hiltNavGraphViewModels(ResourceIds.nav_mytune)
    private val myTuneViewModel: MyTuneViewModel by activityViewModels()
    private val serviceStatusViewModel: ServiceStatusViewModel by activityViewModels()


    @Inject
    lateinit var cleverTapAnalytics: CleverTapAnalytics

    override val viewModel: AppApiViewModel
        get() = accountViewModel

    /**
     * Stays true until the adapter and mediator are attached to the current view, and is reset in
     * onViewCreated so that a recreated view gets its own adapter.
     */
    private var pendingTabSetup = true

    /**
     * Passes null to togglePlaying each time a page is selected, including selections made from
     * the tabs.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            myTuneViewModel.togglePlaying(null)
        }
    }

    /**
     * The order sets the tab positions: 0 song collection, 1 crbt, 2 rrbt, 3 transaction. The
     * navigation-result handler and the mediator both index into this array.
     */
    private val tabTitles by lazy {
        intArrayOf(StringResourceIds.mytunes_tab_song_collection ,StringResourceIds.mytune_account_tab_crbt, StringResourceIds.mytune_account_tab_rrbt, StringResourceIds.transaction)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMyAccountBinding {
        return FragmentMyAccountBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FacebookFirebaseTracker.logEvent("MyTune_MyAccountPage")
    }

    override fun onDestroyView() {
        // The same callback object is registered again on every new view, so it is removed here
        // while binding still points at the old pager.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pendingTabSetup = true

        // Swiping is off, so pages change only through the tabs.
        binding.viewPager.isUserInputEnabled = false

        observeServiceStatus()

        // Binds each service status and passes the profile on to the header.
        serviceStatusViewModel.serviceStatusLive.combineWithSuspend(
            viewLifecycleOwner.lifecycleScope,
            accountViewModel.profile,
        ) { status, myProfile ->
            bindServiceStatus(status)
            return@combineWithSuspend myProfile
        }.observe(viewLifecycleOwner, ::onGetAccountData)

        accountViewModel.deleteResult.observe(viewLifecycleOwner) { resource ->
            if (resource == null || accountViewModel.initialState) return@observe
            when (resource.status) {
                Status.SUCCESS -> {
                    accountViewModel.setProgress(false)
                    accountViewModel.initialState = true
                    resource.data?.data?.attribute?.let { attr ->
                        showFragmentDialog(
                            attr.title,
                            attr.message,
                            isCancelable = true
                        ).setOnDismissListener {
                            // The account reloads only after the user dismisses the success
                            // dialog.
                            accountViewModel.loadAccount()
                        }
                    }
                }

                Status.ERROR -> {
                    accountViewModel.setProgress(false)
                    accountViewModel.initialState = true
                    resource.apiError?.let {
                        showFragmentApiErrorDialog(
                            apiError = it
                        )
                    }
                }

                Status.LOADING -> accountViewModel.setProgress(true)
            }
        }

        serviceStatusViewModel.updateStatus.observe(viewLifecycleOwner) {
            if (it == true) {
                // The flag is cleared before reloading so the same true value is not acted on
                // twice.
                serviceStatusViewModel.setUpdateStatus(false)
                accountViewModel.loadAccount()
            }
        }

        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        // The result is a string resource id. If it is one of tabTitles, the matching tab is
        // selected; for example, mytune_account_tab_rrbt gives index 2. post defers the selection
        // until the tab layout has handled its pending work.
        Analytics.getNavigationResult<Int>(this, "refresh.account.service")?.observe(viewLifecycleOwner) {
            if (it != null && this@MyAccountFragment.tabTitles.contains(it)) {
                binding.tabLayout.run {
                    post { selectTab(getTabAt(this@MyAccountFragment.tabTitles.indexOf(it))) }
                }
            }
        }
    }

    private fun observeServiceStatus() {
        serviceStatusViewModel.serviceStatus.observe(viewLifecycleOwner) { resource ->
            if (resource == null) return@observe
            // Progress is shown only while the status is LOADING and is hidden on every other
            // state.
            onDisplayProgress(Progress(resource.status == Status.LOADING))
            when (resource.status) {
                Status.SUCCESS -> accountViewModel.isServiceStatusFetched = true

                Status.ERROR -> {
                    // resetServiceStatus runs only when an error comes before any fetch has
                    // finished; any later error leaves the current status in place. Both SUCCESS
                    // and ERROR mark the status as fetched.
                    if (!accountViewModel.isServiceStatusFetched) {
                        serviceStatusViewModel.resetServiceStatus()
                    }
                    accountViewModel.isServiceStatusFetched = true
                }

                else -> Unit
            }
        }
    }

    private fun onGetAccountData(myTuneProfile: MyTuneProfile?) {
        // The header is hidden while there is no profile; the name and image are still bound with
        // null values.
        binding.layoutHeader.isVisible = myTuneProfile != null

        binding.textName.text = myTuneProfile?.name

        binding.imageViewThumb.run {
            val imageUrl = myTuneProfile?.image
            val activity = context as? Activity
            // A context that is not an Activity passes this check; a destroyed or finishing
            // activity skips the image load.
            if ((activity == null || !activity.isDestroyed) && (activity == null || !activity.isFinishing)) {
                // If Glide.with throws, the error is logged and the view keeps whatever image it
                // already had.
                val request = try {
                    Glide
                        .with(this@MyAccountFragment)
                        .load(imageUrl)
                } catch (e: Exception) {
                    AppLogger.logThrowable(e)
                    null
                }
                if (request != null) {
                    request
                        .placeholder(DrawableResources.circular_tm_logo)
                        .error(DrawableResources.circular_tm_logo)
                        .centerCrop()
                        .circleCrop()
                    request.into(this)
                }
            }
        }
    }

    private fun bindServiceStatus(serviceStatus: MyTuneServiceStatus?) {
        binding.groupStatus.isVisible = !serviceStatus.isNull
        // A switch is enabled only when its service status equals 1; any other value, or a missing
        // service, disables it together with its validity text.
        binding.crbtSwitch.isEnabled = serviceStatus?.crbt?.status == 1
        binding.rrbtSwitch.isEnabled = serviceStatus?.rrbt?.status == 1
        binding.crbtValidity.text = serviceStatus?.crbt?.validity
        binding.rrbtValidity.text = serviceStatus?.rrbt?.validity
        binding.crbtValidity.isEnabled = serviceStatus?.crbt?.status == 1
        binding.rrbtValidity.isEnabled = serviceStatus?.rrbt?.status == 1
        // Only the first status emission for each view builds the adapter and attaches the
        // mediator; later emissions update only the switches.
        if (pendingTabSetup) {
            binding.viewPager.adapter = MyTuneTabAdapter(
                this@MyAccountFragment,
                *tabTitles
            )
            // Uses TabLayoutMediator's autoRefresh true and smoothScroll false. Each tab gets the
            // custom layout, and its text comes from tabTitles at the same position.
            TabLayoutMediator(binding.tabLayout, binding.viewPager, true, false) { tab, position ->
                tab.setCustomView(LayoutIds3.custom_tab_layout)
                tab.text = getString(tabTitles[position])
            }.attach()
            pendingTabSetup = false
        }
    }

    private fun trackToggleEvent(type: String, on: Boolean, success: Boolean) {
        // Types other than "crbt" and "rrbt" are not tracked.
        when {
            type == "crbt" -> cleverTapAnalytics.trackCrbtToggle(if (on) "On" else "Off", success)
            type == "rrbt" -> cleverTapAnalytics.trackRrbtToggle(if (on) "On" else "Off", success)
        }
    }

    fun handleSwitchChange(type: String, on: Boolean, switchMyTune: SwitchMyTune) {
        // Takes a single current status value and then stops observing, so one switch change opens
        // at most one dialog.
        serviceStatusViewModel.serviceStatusLive.observeOnce(viewLifecycleOwner) {
            showConfirmDialog(on,
                type,
                switchMyTune,
                it)
        }
    }

    private fun showConfirmDialog(on: Boolean, type: String, switch: SwitchMyTune, status: MyTuneServiceStatus?) {
        // With no status, no dialog is shown and the switch keeps the state the user gave it.
        if (status == null) return
        val title = getString(if (on) StringResourceIds.subscribe else StringResourceIds.unsubscribe)
        // Any type other than "crbt" reads the rrbt service.
        val service = if (type == "crbt") status.crbt else status.rrbt
        val message = service?.promptMessage

        showFragmentDialogFromData(DialogData(
            title = title,
            descriptionTop = message,
            okTitle = getString(if (on) StringResourceIds.buy_now else StringResourceIds.ok_caps),
            isCancelable = false,
            okCallBack = {
                serviceStatusViewModel.updateServiceStatus(type, on) { success ->
                    trackToggleEvent(type, on, success)
                }
            },
            cancelCallBack = {
                switch.toggle()
            },
        ))

        // Events are logged when the dialog opens, not when it is confirmed; turning rrbt on logs
        // nothing.
        when {
            type == "crbt" && on -> {
                FacebookFirebaseTracker.logEvent("MyTune_CRBT_On")
            }

            type == "crbt" && !on -> {
                FacebookFirebaseTracker.logEvent("MyTune_CRBT_Unsubscribe_Popup")
            }

            type == "rrbt" && !on -> {
                FacebookFirebaseTracker.logEvent("MyTune_RRBT_Off")
            }
        }
    }

    companion object
}
