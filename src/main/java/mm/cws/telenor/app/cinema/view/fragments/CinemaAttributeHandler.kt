/*
 * Turns each video-content value the view model publishes into either playback or a confirmation
 * popup. If the content has a link, the link goes to the caller's blockPlay callback. Otherwise,
 * if the content has popup text, a dialog is shown. Confirming the dialog either opens the
 * subscription screen, for the BIG9 source, or sends a subscription change and logs events. The
 * request uses the id and source last stored by updateSelection, so the caller should set them
 * before the user can confirm.
 */
package mm.cws.telenor.app.cinema.view.fragments

import android.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import mm.cws.telenor.app.cinema.data.model.SubscriptionRequestBody
import mm.cws.telenor.app.cinema.data.model.TabNames
import mm.cws.telenor.app.cinema.data.model.VideoContentAttribute
import mm.cws.telenor.app.cinema.viewModel.CinemaViewModel
import androidx.core.os.bundleOf
import unnamed.FacebookFirebaseTracker
import unnamed.PopupBinding
import unnamed.StyleIds
import unnamed.getLastClickTime
import unnamed.isLifecycleStarted
import unnamed.setLastClickTime

/**
 * Helper to show subscription popups for video content attributes.
 */
class CinemaAttributeHandler(
    private val fragment: Fragment,
    private val cinemaViewModel: CinemaViewModel
) {

    private var cinemaId: Int? = null
    private var cinemaSource: String? = null

    /**
     * Only non-null arguments overwrite the stored values, so passing null keeps the earlier id or
     * source rather than clearing it.
     */
    fun updateSelection(cinemaId: Int?, cinemaSource: String?) {
        cinemaId?.let { this.cinemaId = it }
        cinemaSource?.let { this.cinemaSource = it }
    }

    /**
     * Observes with the fragment's view lifecycle owner, so call this only while the fragment has
     * a view; the observer stops with that view. Each call registers another observer.
     */
    fun observePlayBlock(blockPlay: (String?) -> Unit) {
        cinemaViewModel.videoContentLive.observe(fragment.viewLifecycleOwner) { content ->
            content ?: return@observe
            val link = content.link
            // A link takes priority, so the popup fields are not looked at when it is present.
            if (link != null) {
                blockPlay(link)
                return@observe
            }

            // Either a title or a message is enough. Content with neither, and no link, does
            // nothing.
            if (content.popupTitle != null || content.popupMessage != null) {
                showPopup(content) {
                    // This lambda runs only when the confirm button is clicked. The BIG9 branch
                    // returns early, so it neither sends a subscription request nor logs either
                    // event.
                    if (cinemaSource == TabNames.BIG9.value) {
                        val lifecycle = fragment.lifecycle
                        // Ignores repeated clicks within one second
                        if (isLifecycleStarted(lifecycle) && getLastClickTime() + 1000L <= System.currentTimeMillis()) {
                            // Storing the time before navigating makes the next click fail the
                            // check. For example, after a click at 10000 ms, a click at 10999 is
                            // dropped and one at 11000 passes.
                            setLastClickTime(System.currentTimeMillis())
                            fragment.findNavController()
                                .navigate(CinemaDetailsActions.cinemaSubscriptionAction())
                        }
                        return@showPopup
                    }

                    // Only actionType 1 sends a request. cinemaId and cinemaSource may still be
                    // null if updateSelection never supplied them.
                    if (content.actionType == 1) {
                        cinemaViewModel.changeSubscription(
                            SubscriptionRequestBody(
                                cinemaId,
                                cinemaSource,
                                content.subscriptionType,
                                content.actionType
                            )
                        )

                        FacebookFirebaseTracker.logEvent("YaTha_MaharSubTake")
                    }

                    // Logged on every non-BIG9 confirm, whatever the actionType.
                    FacebookFirebaseTracker.logEvent("YaTha_MaharPopup", bundleOf("type" to content.popupType))
                }
            }
        }
    }

    /**
     * The dialog is shown before its text and listeners are bound. Confirm runs block first and
     * then dismisses. The dismiss button or a back press closes the dialog without running block.
     */
    private fun showPopup(attribute: VideoContentAttribute, block: () -> Unit) {
        val popupBinding = PopupBinding.inflate(fragment.layoutInflater)

        val dialog = AlertDialog.Builder(
            fragment.activity,
            StyleIds.AlertDialogTransparent
        )
            .setView(popupBinding.root)
            .setCancelable(true)
            .show()

        popupBinding.run {
            title.text = attribute.popupTitle
            message.text = attribute.popupMessage
            dismissButton.setOnClickListener { dialog.dismiss() }
            confirmButton.setOnClickListener {
                block.invoke()
                dialog.dismiss()
            }
        }
    }
}
