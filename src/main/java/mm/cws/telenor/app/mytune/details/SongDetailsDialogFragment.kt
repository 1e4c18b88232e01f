/*
 * Shows a rounded, untitled dialog for one song taken from navigation arguments. From it the user
 * can play the song, set it as a tune, add it to a caller group, buy or gift it, or toggle it as a
 * favorite. The song and a secondary flag go into a fragment-scoped details view model in
 * onCreate, before the layout binds to that model. Play state lives in the activity-scoped
 * MyTuneViewModel, which is shared beyond this dialog, and its song stream drives the enabled flag
 * here. Navigation actions pass the song onward, and dismissing the dialog pops the back stack.
 */
package mm.cws.telenor.app.mytune.details

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import kotlinx.coroutines.launch
import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong
import mm.cws.telenor.app.mytune.MyTuneViewModel
import mm.cws.telenor.app.mytune.data.model.GroupCaller
import unnamed.FacebookFirebaseTracker
import unnamed.MyTunesAnalytics as CleverTapAnalytics
import unnamed.MyTuneRepository
import unnamed.SongDetailsBinding
import unnamed.SongDetailsDialogArgs
import unnamed.StringResourceIds
import unnamed.StyleIds

class SongDetailsDialogFragment : SongDetailsBaseFragment() {
    private val args: SongDetailsDialogArgs by navArgs()
    /**
     * Scoped to this fragment, so each dialog instance gets its own model rather than sharing the
     * activity's.
     */
    private val songDetailsViewModel: SongDetailsViewModel by viewModels()  //using local scope
    private val myTuneViewModel: MyTuneViewModel by activityViewModels() //observing  play/pause changes
    /**
     * Non-null only between onCreateView and onDestroyView, and the non-null assertions below rely
     * on that window.
     */
    private var binding: SongDetailsBinding? = null

    @Inject
    lateinit var cleverTapAnalytics: CleverTapAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, StyleIds.RoundedCorneredDialog)
        // Set in onCreate so the model already holds the song when onCreateView binds the layout
        // to it.
        songDetailsViewModel.setSelectedSong(args.song)
        songDetailsViewModel.setSecondaryFlag(args.secondaryFlag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SongDetailsBinding.inflate(inflater, container, false)
        binding?.viewModel = songDetailsViewModel
        binding?.lifecycleOwner = viewLifecycleOwner

        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Popping here keeps the navigation back stack in step however the dialog goes away, not
        // only through the close button.
        findNavController().popBackStack()
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Taps outside do not dismiss the dialog, and its window spans the full width while
        // wrapping its content height.
        dialog?.apply {
            setCanceledOnTouchOutside(false)
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.closeButton.setOnClickListener(::onCloseClick)
        binding!!.playButton.setOnClickListener(::onPlayClick)
        binding!!.setAsTuneButton.setOnClickListener(::onSetAsTuneClick)
        binding!!.groupCallerButton.setOnClickListener(::onGroupCallerClick)
        binding!!.buyButton.setOnClickListener(::onBuyClick)
        binding!!.giftButton.setOnClickListener(::onGiftClick)
        binding!!.favoriteButton.setOnClickListener(::onFavoriteClick)
        // Observed with the view lifecycle so updates stop after onDestroyView, and null songs are
        // ignored.
        myTuneViewModel.song.observe(
            viewLifecycleOwner,
            Observer { it?.let(::songItemChanged) }
        )
    }

    fun songItemChanged(currentSelectedSong: MyTuneSong) {
        // True only when the shared current song equals this dialog's song and is playing. If
        // another song is playing, or this one is paused, the flag becomes false.
        val isPlaying = currentSelectedSong == args.song && currentSelectedSong.isPlaying
        songDetailsViewModel.setEnabled(isPlaying)
    }

    private fun onCloseClick(view: View) {
        cleverTapAnalytics.trackEvent(
            "Pop up Close"
        )
        dismiss()
    }

    private fun onPlayClick(view: View) {
        selectSong(args.song)
    }

    private fun onSetAsTuneClick(view: View) {
        findNavController().navigate(SongDetailsDirections.addSpecialCallerIdAction(args.song))
    }

    private fun onGroupCallerClick(view: View) {
        // Passes the full song list and a new GroupCaller whose tune list holds only this song.
        findNavController().navigate(
            SongDetailsDirections.callerGroupAction(
                args.songs,
                GroupCaller(tuneList = listOf(args.song))
            )
        )
    }

    private fun onBuyClick(view: View) {
        cleverTapAnalytics.trackEvent(
            "Buy Tune"
        )
        findNavController().navigate(SongDetailsDirections.buySongAction(args.song))

    }

    private fun onGiftClick(view: View) {
        cleverTapAnalytics.trackEvent(
            "Gift"
        )
        FacebookFirebaseTracker.logEvent("MyTune_Gift_Confirm_Popup")
        // Reuses the buy destination but passes true as the extra argument, which onBuyClick
        // leaves out.
        findNavController().navigate(SongDetailsDirections.buySongAction(args.song, true))
    }

    private fun onFavoriteClick(view: View) {
        cleverTapAnalytics.trackEvent(
            "Favorite"
        )
        // Launched in the fragment's lifecycle scope, so the suspending purchase call is cancelled
        // if the fragment is destroyed.
        lifecycleScope.launch {
            val result = songDetailsViewModel.purchase()

            // UNSUCCESSFUL shows no toast. INSERTED shows the added message, and any other result
            // shows the removed message.
            if (result != MyTuneRepository.Companion.SaveResult.UNSUCCESSFUL)
                Toast.makeText(
                    requireContext(),
                    if (result == MyTuneRepository.Companion.SaveResult.INSERTED) StringResourceIds.added_to_fav_toast else StringResourceIds.removed_from_fav_toast,
                    Toast.LENGTH_SHORT
                ).show()
        }
    }

    fun selectSong(song: MyTuneSong) {
        // Play state is toggled in the activity-scoped model rather than here, and this dialog
        // only reacts through its song observer.
        myTuneViewModel.togglePlaying(song)
    }

}
