/*
 * Shows the caller-tune (CRBT) settings: a switch for the service, a song count, and lists of
 * caller groups and special callers, with add, edit and delete actions. Two view models feed the
 * screen. The activity-scoped service status decides whether the switch is shown and whether the
 * add buttons are enabled. The account model, shared across the nav_mytune graph, supplies the
 * account service and the song catalogue. Adapters are built in onCreateView and attached to the
 * lists in onViewCreated. Special-caller edits and deletes reload the account once their result
 * popup is dismissed, and so does a refresh result posted by another screen.
 */
package mm.cws.telenor.app.mytune.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.findNavController
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.R
import mm.cws.telenor.app.api.model.requestmodel.mytune.DeleteReqModel
import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong
import mm.cws.telenor.app.mytune.ServiceStatusViewModel
import mm.cws.telenor.app.mytune.data.model.GroupCaller
import mm.cws.telenor.app.mytune.data.model.MyTuneAccountService
import mm.cws.telenor.app.mytune.data.model.MyTuneServiceStatus
import mm.cws.telenor.app.mytune.data.model.SpecialCaller
import unnamed.Analytics
import unnamed.FacebookFirebaseTracker
import unnamed.StatefulBindingFragment
import unnamed.CallerSettingsBinding
import unnamed.SpecialCallerAdapter
import unnamed.viewBinding
import unnamed.isActiveStatus
import unnamed.observeNonNull

class CallerSettingsFragment : StatefulBindingFragment<CallerSettingsBinding>() {
    private val serviceStatusViewModel: ServiceStatusViewModel by activityViewModels()

    /**
     * Scoped to the nav_mytune graph, so other fragments in that graph get this same instance and
     * its loaded account and songs.
     */
    private val myAccountViewModel: MyAccountViewModel by hiltNavGraphViewModels(
        R.id.nav_mytune,
    )

    override val viewModel: AppApiViewModel
        get() = myAccountViewModel

    private var groupCallerAdapter by viewBinding<CallerGroupAdapter>()

    private var specialCallerAdapter by viewBinding<SpecialCallerAdapter>()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CallerSettingsBinding {
        return CallerSettingsBinding.inflate(inflater, container, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Both adapters are created before super.onCreateView, so they already exist when
        // onViewCreated assigns them to the lists.
        groupCallerAdapter = CallerGroupAdapter(
            ::onGroupSettingsClick,
        ) {
            // A group without an id is ignored: no dialog is shown and no delete is posted.
            val groupId = it.groupId ?: return@CallerGroupAdapter

            showCommonDialog(
                R.string.are_you_sure,
                R.string.mytune_caller_group_delete_msg,
                true,
                R.string.delete_caps,
            ) { _, _ ->
                myAccountViewModel.postDelete(DeleteReqModel(groupId, "group"))
            }

            // This event is logged as soon as the dialog is shown, whether or not the user
            // confirms the delete.
            FacebookFirebaseTracker.logEvent("MyTune_Delete_CallerGroup_CRBT")
        }

        specialCallerAdapter = SpecialCallerAdapter(
            ::onSpecialCallerSettingClick,
            ::onSpecialCallerDeleteClick,
        )

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvCallerGroup.adapter = groupCallerAdapter
        binding.rvSpecialCaller.adapter = specialCallerAdapter

        binding.btnAddCallerGroup.setOnClickListener(::onAddCallerGroupClick)
        binding.btnAddSpecialCaller.setOnClickListener(::onAddSpecialCallerClick)

        binding.switchCrbt.attach(viewLifecycleOwner)
        // Toggles are handed to the parent MyAccountFragment under the "crbt" key. Under any other
        // parent the safe cast yields null and the toggle has no effect.
        binding.switchCrbt.setOnCheckChangedListener { _, isOn ->
            (parentFragment as? MyAccountFragment)?.handleSwitchChange("crbt", isOn, binding.switchCrbt)
        }

        serviceStatusViewModel.serviceStatusLive.observe(viewLifecycleOwner, ::onUpdateServiceStatus)
        myAccountViewModel.account.observe(viewLifecycleOwner, ::onGetAccountService)

        // Reload the account service whenever another screen posts a refresh result
        Analytics.getNavigationResult<Int>(this, "refresh.account.service")?.observe(viewLifecycleOwner) {
            // Only a non-null posted value triggers a reload; the value itself is not used.
            if (it == null) return@observe
            myAccountViewModel.loadAll()
        }

        observeViewModel(serviceStatusViewModel)

        FacebookFirebaseTracker.logEvent("MyTune_MyAccount_CRBT")
    }

    private fun onAddCallerGroupClick(v: View) {
        // Navigation waits for the song catalogue. Once a list arrives, removeObservers drops
        // every observer this view lifecycle holds on songs, not only this one.
        myAccountViewModel.songs.observeNonNull(viewLifecycleOwner) {
            val songs = it.data?.data?.attribute?.toTypedArray() ?: return@observeNonNull
            v.findNavController().navigate(AccountFragmentDirections.actionToCallerGroup(songs))
            myAccountViewModel.songs.removeObservers(viewLifecycleOwner)
        }

        FacebookFirebaseTracker.logEvent("MyTune_Add_CallerGroup_CRBT")
    }

    private fun onAddSpecialCallerClick(v: View) {
        // Current values are read directly. If the account or the songs have not loaded yet, empty
        // arrays are passed instead.
        v.findNavController().navigate(
            AccountFragmentDirections.actionToDefaultConfig(
                isFromCrbt = true,
                songList = myAccountViewModel
                    .account
                    .value
                    ?.crbt
                    ?.toTypedArray()
                    ?: emptyArray(),
                allSongList = myAccountViewModel.songs.value
                    ?.data
                    ?.data
                    ?.attribute
                    ?.toTypedArray()
                    ?: emptyArray(),
            ),
        )
    }

    private fun onGetAccountService(accountService: MyTuneAccountService?) {
        // For example, three CRBT songs show "3 Songs"; a null song list clears the text.
        binding.tvSongCount.text = accountService?.crbt?.let { "${it.size} Songs" }

        val groupCaller = accountService?.groupCaller

        // The placeholder shows when the group list is either null or empty.
        binding.tvNoCallerGroup.isVisible = groupCaller.isNullOrEmpty()

        groupCallerAdapter.submitList(accountService?.groupCaller)
        specialCallerAdapter.submitList(accountService?.specialCaller)
    }

    private fun onUpdateServiceStatus(serviceStatus: MyTuneServiceStatus?) {
        val status = serviceStatus?.crbt

        // Visibility comes from isActiveStatus, but the checked state and both add buttons need a
        // status of exactly 1. A status of 0 therefore leaves the switch unchecked and the buttons
        // disabled.
        binding.switchCrbt.isVisible = status?.status.isActiveStatus()
        binding.tvCrbtMessage.text = status?.msg

        binding.switchCrbt.setChecked(status?.status == 1)
        binding.btnAddSpecialCaller.isEnabled = status?.status == 1
        binding.btnAddCallerGroup.isEnabled = status?.status == 1
    }

    private fun onGroupSettingsClick(groupCaller: GroupCaller) {
        // This observer is never removed, so each later songs value while the view is alive calls
        // navigateTo again.
        myAccountViewModel.songs.observe(viewLifecycleOwner) {
            val songs = it?.data?.data?.attribute?.toTypedArray() ?: return@observe
            navigateTo(
                AccountFragmentDirections.actionToCallerGroup(songs, groupCaller),
            )
        }
    }

    private fun onSpecialCallerSettingClick(specialCaller: SpecialCaller) {
        // Like the group settings flow, this observer stays registered after it navigates.
        myAccountViewModel.songs.observeNonNull(viewLifecycleOwner) { res ->
            val songs = res.data?.data?.attribute?.toTypedArray() ?: return@observeNonNull
            // Songs already assigned to this caller's number start out selected
            val defaultSongsId = myAccountViewModel
                .account
                .value
                ?.specialCaller
                ?.filter { it.msisdn == specialCaller.msisdn }
                ?.map { it.id }
                ?.toSet()
                .orEmpty()
            // For example, if this caller's number has entries with ids 4 and 7, songs 4 and 7
            // from the catalogue are passed to the picker as excluded.
            val defaultSongs = songs.filter { defaultSongsId.contains(it.id) }.toTypedArray()

            navigateTo(
                MyTuneSongPicker.create(
                    songCollection = songs,
                    excludeSongs = defaultSongs,
                    songSelectionListner = object : OnSongSelectionListener { override fun onSongSelected(song: MyTuneSong) {
                        // When the caller has no id or no number, the selection is dropped
                        // silently.
                        val id = specialCaller.id ?: return
                        val msisdn = specialCaller.msisdn ?: return

                        // The popup shows the returned title and message. Dismissing it reloads
                        // the account so the special caller list reflects the change.
                        myAccountViewModel
                            .updateSpecialCaller(id, msisdn, song.id)
                            .observe(viewLifecycleOwner) { message ->
                                showCommonPopup(message?.title, message?.message, true, null, null)?.setOnDismissListener {
                                    myAccountViewModel.loadAll()
                                }
                            }
                    } },
                ),
            )
        }
    }

    /**
     * The id and number are checked only after the user confirms, so a caller missing either one
     * closes the dialog without a delete.
     */
    private fun onSpecialCallerDeleteClick(specialCaller: SpecialCaller) {
        showCommonDialog(
            R.string.are_you_sure,
            R.string.mytune_special_caller_delete_msg,
            true,
            R.string.delete_caps,
        ) { _, _ ->

            val id = specialCaller.id ?: return@showCommonDialog
            val msisdn = specialCaller.msisdn ?: return@showCommonDialog

            myAccountViewModel
                .deleteSpecialCaller(id, msisdn)
                .observe(viewLifecycleOwner) { message ->
                    showCommonPopup(message?.title, message?.message, true, null, null)?.setOnDismissListener {
                        myAccountViewModel.loadAll()
                    }
                }
        }
    }

    companion object {
        /**
         * Takes no arguments; all of the fragment's data comes from the shared view models.
         */
        fun newInstance() = CallerSettingsFragment()
    }
}
