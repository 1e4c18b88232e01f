/*
 * Fragment that draws the notification list in Compose from the view model's state and turns
 * one-off view-model actions into UI side effects. Back presses from the system dispatcher and
 * from the composable's onBack behave the same way. While the selection menu is shown, they send
 * OnClickSelectAll(false). Otherwise they close the screen. Delete requests open a confirmation
 * dialog whose confirm button sends DeleteClick back to the view model, and item clicks route
 * their link to deep-link navigation or an in-app browser.
 */
package mm.cws.telenor.app.dashboard.notifications.ui

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import javax.inject.Inject
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.AtomTheme
import mm.cws.telenor.app.deeplink.DeeplinkNavigator
import unnamed.BaseComposeFragment
import unnamed.DeleteDialogBinding
import unnamed.AppLogger.logTaggedText

class NotificationScreen : BaseComposeFragment() {

    private val notificationViewModel: NotificationViewModel by viewModels()
    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    @Composable
    override fun ComposeView() {
        // The onBack lambda reads state.value when it is invoked, so it sees the latest menu flag
        // rather than the one at composition time.
        val state = notificationViewModel.state.collectAsStateWithLifecycle()
        AtomTheme {
            showNotificationContent(
                Modifier,
                state.value,
                onAction = notificationViewModel::onEvent,
                onBack = {
                    if (state.value.isMenuShown) {
                        notificationViewModel.onEvent(NotificationEvent.OnClickSelectAll(false))
                    } else {
                        finish()
                    }
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //  handle backpressed
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Reads the view model's state directly because this callback lives outside
                // Compose and has no collected snapshot.
                if (notificationViewModel.state.value.isMenuShown) {
                    notificationViewModel.onEvent(NotificationEvent.OnClickSelectAll(false))
                } else {
                    finish()
                }
            }
        })


        // Observing with viewLifecycleOwner ties delivery to the view's lifecycle, so actions are
        // not handled after the view is destroyed.
        notificationViewModel.events.asLiveData().observe(viewLifecycleOwner) {
            when (it) {
                is NotificationAction.DeleteRequest -> {
                    showDeleteConfirmation(it.isSelectAll)
                }

                is NotificationAction.OnClickItem -> {
                    handleLink(it.link)
                }
            }
        }

    }

    private fun handleLink(link: String) {
        // The substring check matches anywhere in the link, including its path or query, not only
        // the host.
        if (link.contains("shop.example")) {
            logTaggedText("handleLinks", link)
            val uri = Uri.parse(link)
            // Deep-link targets are shown inside the R.id.container view.
            deeplinkNavigator.handleUriWithContainer(uri,R.id.container, null)
        }else {
            logTaggedText("handleLinks",  link)
            deeplinkNavigator.openInAppBrowser(link, null, null)
        }

    }

    private fun showDeleteConfirmation(selectAll: Boolean) {
        val text = if (selectAll) {
            getString(R.string.notification_delete_all_request_description)
        } else {
            getString(R.string.notification_delete_request_description)
        }

        // The dialog is neither cancelable nor closed by outside touches, so only the confirm,
        // negative and close buttons dismiss it.
        DeleteDialogBinding.inflate(layoutInflater).let {
            val dialog = Dialog(requireContext(), R.style.AlertDialogTransparent)
            dialog.setContentView(it.root)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            it.message.text = text
            // Only this button forwards DeleteClick; the other two just dismiss, leaving the
            // selection untouched.
            it.confirm.setOnClickListener {
                dialog.dismiss()
                notificationViewModel.onEvent(NotificationEvent.DeleteClick)
            }
            it.negative.setOnClickListener {
                dialog.dismiss()
            }

            it.close.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }


}
