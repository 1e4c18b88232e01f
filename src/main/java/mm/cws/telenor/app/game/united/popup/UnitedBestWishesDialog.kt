/*
 * Shows a non-cancelable best-wishes popup in a dialog fragment themed with UnitedGameTheme and
 * passes the user's yes or no choice to a callback. The companion show stores the title, the
 * message and a callback wrapping the caller's lambdas in the fragment arguments. The lazy fields
 * read those arguments when the Compose content first needs them. The dialog cannot be cancelled
 * and onDismiss is not overridden, so in this code the callback is invoked only from the popup's
 * click handlers.
 */
package mm.cws.telenor.app.game.united.popup

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import mm.cws.telenor.app.R
import mm.cws.telenor.app.game.united.UnitedGameTheme
import unnamed.BestWishesDialog

class UnitedBestWishesDialog : androidx.fragment.app.DialogFragment() {

    private val title by lazy { arguments?.getString("arg_title") }
    private val message by lazy { arguments?.getString("arg_message") }
    /**
     * Resolved once; a null result leaves both button handlers as no-ops.
     */
    private val callback: UnitedDialogCallback? by lazy {
        // The typed getParcelable overload is only available from API 33
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("arg_callback", UnitedDialogCallback::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<UnitedDialogCallback>("arg_callback")
        }
    }

    companion object {
        fun show(
            fm: androidx.fragment.app.FragmentManager, title: String?, message: String?,
            onYes: () -> Unit, onNo: () -> Unit
        ) {
            UnitedBestWishesDialog().apply {
                // Set on the fragment so that a back press or an outside touch does not dismiss
                // it; onCreateDialog repeats this on the Dialog itself.
                isCancelable = false
                arguments = bundleOf(
                    "arg_title" to title,
                    "arg_message" to message,
                    "arg_callback" to object : UnitedDialogCallback() {
                        override fun onYes() {
                            super.onYes()
                            onYes.invoke()
                        }

                        override fun onNo() {
                            super.onNo()
                            onNo.invoke()
                        }
                    }
                )
            }.show(fm, "UnitedBestWishDialog")
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before the dialog is created for the full-screen theme to take effect.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): android.app.Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window matches the screen width, so the fractional width in the content is measured
        // against the full width.
        dialog.window?.setLayout(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.setCancelable(false)
        return dialog
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater, container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View {
        val context = requireContext()
        return androidx.compose.ui.platform.ComposeView(context)
            .apply {
                setContent {
                    UnitedGameTheme {
                        // The width is 90 percent of the window, and the horizontal padding falls
                        // inside that width: a 400dp window gives 360dp, leaving 328dp for the
                        // content.
                        BestWishesDialog(
                            title = title ?: "",
                            message = message ?: "",
                            modifier = Modifier
                                .fillMaxWidth(0.9f)
                                .padding(horizontal = 16.dp),
                            onNoClicked = { callback?.onNo() },
                            onYesClicked = { callback?.onYes() }
                        )
                    }
                }
            }
    }
}
