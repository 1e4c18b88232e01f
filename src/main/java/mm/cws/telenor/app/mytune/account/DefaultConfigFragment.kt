/*
 * Edits a list of tunes passed in through navigation arguments, keeping a fixed snapshot and a
 * mutable working copy. Additions come back through a song picker callback, and deletions go
 * through a confirmation dialog. Each change hands both lists to DefaultConfigViewModel, whose
 * enabled flag switches the save button on. Saving observes the save result, asks the account
 * screen to refresh the matching tab, and on success shows a dialog and leaves. If no songs are
 * passed in, onCreate replaces this screen with the picker.
 */
package mm.cws.telenor.app.mytune.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.api.model.Status
import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong
import mm.cws.telenor.app.data.model.DialogData
import mm.cws.telenor.app.mytune.songlist.findSongListFragment
import mm.cws.telenor.app.mytune.account.AccountFragmentDirections
import unnamed.DefaultConfigFragmentArgs
import unnamed.DefaultConfigFragmentBase
import unnamed.FragmentDefaultConfigBinding
import mm.cws.telenor.app.R.id as Ids
import unnamed.InfoDialog
import unnamed.StringResourceIds as Strings
import unnamed.disableView
import unnamed.enableView
import unnamed.setNavigationResult
import unnamed.showFragmentDialogFromData

class DefaultConfigFragment : DefaultConfigFragmentBase<FragmentDefaultConfigBinding>() {

    private val defaultConfigViewModel by viewModels<DefaultConfigViewModel>()
    /**
     * Scoped to the nav_mytune graph, so other destinations in that graph share this instance; it
     * is also the view model the base class receives through viewModel.
     */
    private val myAccountViewModel by hiltNavGraphViewModels<MyAccountViewModel>(Ids.nav_mytune)

    override val viewModel: AppApiViewModel
        get() = myAccountViewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentDefaultConfigBinding.inflate(inflater, container, false)

    private val navArgs: DefaultConfigFragmentArgs by navArgs()

    /**
     * Two separate lists built from the same arguments: initialSongs never changes, while
     * currentSongs takes every add and delete, so the view model can compare the two.
     */
    private val initialSongs by lazy {
        navArgs.selectedSongs.toList()
    }
    private val currentSongs by lazy {
        navArgs.selectedSongs.toMutableList()
    }

    fun setupViews() {
        val songListFragment = getSongListFragment()
        songListFragment?.setupList(false, false, ::onLocalDeleteSong)

        binding.btAddSong.setOnClickListener { openSongPicker(it) }
        binding.btSave.setOnClickListener { saveChanges(it) }

        defaultConfigViewModel.isSaveEnabled().observe(viewLifecycleOwner, ::onSaveButtonEnabled)

        observeViewModel(defaultConfigViewModel)
    }

    /**
     * Runs before setupViews, so save starts disabled and only the enabled observer can turn it
     * back on; the null result clears any pending account refresh request.
     */
    fun resetState() {
        getSongListFragment()?.submitList(currentSongs)
        myAccountViewModel.reset()
        setNavigationResult("refresh.account.service", null)
        binding.btSave.disableView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no songs to show, this destination is popped and the picker opens in its place;
        // ignoreSong discards picks made there instead of feeding them back here.
        if (navArgs.songs.isNullOrEmpty()) {
            // directly open the setup to select tunes if there aren't any specified
            val navController = findNavController()
            navController.popBackStack()
            navController.navigate(
                MyTuneSongPicker.create(
                    navArgs.songs,
                    navArgs.selectedSongs,
                    ::ignoreSong
                )
            )
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        resetState()
        setupViews()
    }

    private fun ignoreSong(song: MyTuneSong) {
        // ignore
    }

    private fun submitSongs() {
        defaultConfigViewModel.updateSongs(initialSongs, currentSongs)
    }

    private fun getSongListFragment() =
        findSongListFragment(binding.songListContainer.id)

    private fun openSongPicker(view: View) {
        // The button stays disabled only while the navigate call runs and is enabled again as soon
        // as it returns.
        view.disableView()

        findNavController().navigate(
            SongCollectionPicker.create(
                navArgs.songs,
                currentSongs.toTypedArray(),
                ::onSongLocallyAdded,
                null
            )
        )

        view.enableView()
    }

    private fun onLocalDeleteSong(position: Int, song: MyTuneSong) {
        showFragmentDialogFromData(
            DialogData(
                title = getString(Strings.are_you_sure),
                descriptionTop = getString(Strings.are_you_sure_delete_tune),
                okTitle = getString(Strings.delete_caps),
                okCallBack = {
                    lifecycleScope.launch(Dispatchers.Main) {
                        // Removes the first element equal to song, then shows the shortened list
                        // and reports the change.
                        currentSongs.remove(song)
                        getSongListFragment()?.submitList(currentSongs)
                        submitSongs()
                    }
                }
            )
        )
    }

    private fun onSaveButtonEnabled(enabled: Boolean) {
        // Only ever enables; disabling happens solely in resetState.
        if (enabled) binding.btSave.enableView()
    }

    private fun saveChanges(view: View) {
        // Each click observes a new LiveData from saveSongs. SUCCESS and ERROR both request an
        // account refresh, any other status is ignored, and the title and message may be null.
        defaultConfigViewModel.saveSongs(
            initialSongs,
            currentSongs,
            navArgs.isCrbt
        ).observe(
            viewLifecycleOwner
        ) { resource ->
            val status = resource.status
            val apiResponse = resource.data
            val message = apiResponse?.data?.attribute

            when (status) {
                Status.SUCCESS -> {
                    refreshAccount()

                    InfoDialog.Companion.show(
                        this,
                        message?.title, message?.message, false
                    ) { dialog, _ ->
                        dialog.dismiss()
                        // Leaves the screen only after the user dismisses the success dialog.
                        findNavController().popBackStack()
                    }
                }

                Status.ERROR -> {
                    refreshAccount()
                }

                else -> { /* ignore */
                }
            }
        }
    }

    private fun onSongLocallyAdded(song: MyTuneSong) {
        currentSongs.add(song)
        submitSongs()
        getSongListFragment()?.submitList(currentSongs)
    }

    // asks the account screen to refresh the tab matching this configuration
    private fun refreshAccount() {
        val stringRef = if (navArgs.isCrbt) Strings.mytune_account_tab_crbt
        else Strings.mytune_account_tab_rrbt
        // Uses the same result key that resetState clears with null; the value is the tab string
        // for CRBT or RRBT.
        setNavigationResult("refresh.account.service", stringRef)
    }

    companion object
}
