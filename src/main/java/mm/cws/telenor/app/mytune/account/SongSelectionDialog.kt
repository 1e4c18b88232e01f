/*
 * Dialog that lets the user pick one song from the collection passed in its navigation arguments,
 * minus the excluded songs. In onCreate, an empty collection shows a "no tunes purchased" alert
 * and hides this dialog. The alert's dismissal then navigates away and closes the dialog. If
 * excluding songs leaves nothing, an "all tunes added" alert is shown and the dialog dismisses
 * itself. Otherwise onViewCreated gives the remaining songs to the embedded list fragment; a tap
 * reports the song to the listener and closes the dialog.
 */
package mm.cws.telenor.app.mytune.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong
import mm.cws.telenor.app.mytune.songlist.MyTuneSongListFragment
import unnamed.BaseBindingDialogFragment
import unnamed.MyTuneSongDialogDirections
import unnamed.SongSelectionDialogArgs
import unnamed.SongSelectionDialogBinding
import unnamed.StringResourceIds
import unnamed.showAlertDialog

class SongSelectionDialog : BaseBindingDialogFragment<SongSelectionDialogBinding>() {

    private val args: SongSelectionDialogArgs by navArgs()

    /**
     * A mutable copy, so the removeAll in onCreate changes only this list and not the argument
     * array.
     */
    private val songList: MutableList<MyTuneSong> by lazy {
        args.songCollection.toMutableList()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): SongSelectionDialogBinding {
        return SongSelectionDialogBinding.inflate(inflater, parent, false)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (this.songList.isEmpty()) {
            args.errorListener
            val activity = this.activity
            val materialDialogHandler = if (activity != null) showAlertDialog(
                activity,
                getString(StringResourceIds.sorry_caps_exclaim),
                getString(StringResourceIds.mytune_no_tunes_purchased),
                false,
                null,
                false,
                null,
                null
            ) else null
            // Closing the alert navigates with the dismiss action and then removes this dialog as
            // well.
            if (materialDialogHandler != null) materialDialogHandler.setOnDismissListener {
                findNavController().navigate(
                    MyTuneSongDialogDirections.actionDismiss()
                )

                dismissAllowingStateLoss()
            }

            // Hides this dialog's window once started so only the alert is visible; the return
            // skips the exclusion step.
            this.lifecycleScope.launchWhenStarted {
                dialog?.hide()
            }
            return
        }

        val list = this.songList
        val excludeSongs = args.excludeSongs
        // Matching uses MyTuneSong equality: collection [a,b,c] with excludes [b] leaves [a,c].
        list.removeAll(excludeSongs)

        // Every offered song was excluded, so there is nothing to pick.
        if (this.songList.isEmpty()) {
            args.errorListener
            val activity = this.activity

            if (activity != null) showAlertDialog(
                activity,
                getString(StringResourceIds.sorry_caps_exclaim),
                getString(StringResourceIds.mytune_all_tunes_added),
                false,
                null,
                false,
                null,
                null
            )

            // Unlike the empty case, this dialog closes right away once started, independent of
            // the alert.
            this.lifecycleScope.launchWhenStarted {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        // The list fragment lives in this dialog's own layout container; if it is absent or of
        // another type, the safe cast yields null and no list is shown.
        val findFragmentById = childFragmentManager.findFragmentById(binding.songListContainer.getId())
        val fragment = findFragmentById as? MyTuneSongListFragment

        fragment?.submitList(this.songList)

        // List setup waits until the dialog is started; a tapped song goes to the listener before
        // the dialog closes.
        this.lifecycleScope.launchWhenStarted {
            fragment?.setupList(false, false, null) { song ->
                args.songSelectionListner.onSongSelected(song)
                dismiss()
            }
        }
    }
}
