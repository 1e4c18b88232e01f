/*
 * Shows a confirmation dialog for a lost game that cannot be cancelled, filling the screen width
 * and drawn with Compose. The companion show builds the fragment, puts the title, the message and
 * a callback object wrapping the caller's two lambdas into the arguments bundle, then shows it
 * under a fixed tag. The fragment reads those arguments lazily when the Compose content is built
 * and sends the Yes and No buttons to that callback.
 */
package mm.cws.telenor.app.game.united.popup

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import mm.cws.telenor.app.game.united.UnitedGameTheme
import unnamed.Modifier
import unnamed.StyleIds
import unnamed.UnitedLostConfirmDialog
import unnamed.bundleOf
import unnamed.dp

class UnitedLostDialog : DialogFragment() {

    /**
     * Read on first use, after show has set the arguments; a missing key gives null, which the
     * content turns into empty text.
     */
    private val title by lazy { arguments?.getString(ARG_TITLE) }
    private val message by lazy { arguments?.getString(ARG_MESSAGE) }
    private val callback: UnitedDialogCallback? by lazy {
        // From API 33 the typed getParcelable overload is used, and older releases fall back to
        // the untyped one; if the key is absent the callback is null and both buttons do nothing
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ARG_CALLBACK, UnitedDialogCallback::class.java)
        } else {
            arguments?.getParcelable(ARG_CALLBACK)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before onCreateDialog builds the dialog, or the
        // full-screen theme is not applied.
        setStyle(STYLE_NORMAL, StyleIds.AppTheme_FullScreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window fills the screen width and sizes its height to the content; the composable
        // then takes 90% of that width.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Back presses and outside touches do not cancel the dialog, which matches the
        // isCancelable flag set in show.
        dialog.setCancelable(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                UnitedGameTheme {
                    UnitedLostConfirmDialog(
                        title = title.orEmpty(),
                        message = message.orEmpty(),
                        modifier = Modifier
                            .fillMaxWidth(0.9f)
                            .padding(horizontal = 16.dp),
                        onYes = { callback?.onYes() },
                        onNo = { callback?.onNo() },
                    )
                }
            }
        }
    }

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_MESSAGE = "arg_message"
        private const val ARG_CALLBACK = "arg_callback"

        fun show(
            fm: FragmentManager, title: String?, message: String?, onYes: () -> Unit, onNo: () -> Unit
        ) {
            UnitedLostDialog().apply {
                // DialogFragment applies this flag to its dialog, so the flag is set here as well
                // as in onCreateDialog.
                isCancelable = false
                arguments = bundleOf(
                    ARG_TITLE to title,
                    ARG_MESSAGE to message,
                    ARG_CALLBACK to object : UnitedDialogCallback() {
                        override fun onYes() {
                            super.onYes()
                            onYes()
                        }

                        override fun onNo() {
                            super.onNo()
                            onNo()
                        }
                    })
            }.show(fm, "UnitedLostDialog")
        }
    }
}
