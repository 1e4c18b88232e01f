/*
 * Shows a full-screen congratulations dialog that cannot be cancelled and renders congratsContent
 * inside UnitedGameTheme. Title, message, prize, grand-ticket count, theme and a
 * UnitedDialogCallback are read lazily from fragment arguments that show fills in. The single
 * click action sets yesClicked, reports onYes and dismisses. onDismiss reports onNo only when that
 * flag is unset, so the caller's lambdas are reached through the callback stored in the arguments
 * bundle.
 */
package mm.cws.telenor.app.game.united.popup

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import mm.cws.telenor.app.game.united.UnitedGameTheme
import unnamed.StyleIds
import unnamed.congratsContent

class UnitedCongratsDialog : DialogFragment() {

    /**
     * The click handler must set this before dismiss(), because dismissal triggers onDismiss,
     * which reads this flag.
     */
    private var yesClicked = false

    private val title: String? by lazy {
        arguments?.getString(ARG_TITLE)
    }

    private val message: String? by lazy {
        arguments?.getString(ARG_MESSAGE)
    }

    private val prize: String? by lazy {
        arguments?.getString(ARG_PRIZE)
    }

    /**
     * A missing key, null arguments or a null grandTicket passed to show all give -1, because
     * Bundle.getInt returns the default for a null value; for example, show(..., grandTicket =
     * null, ...) reads back as -1.
     */
    private val grandTicket: Int by lazy {
        arguments?.getInt(ARG_GRAND_TICKET, -1) ?: -1
    }

    /**
     * This has no explicit default, so a null theme passed to show reads back as 0, and the value
     * is null only when the arguments are null.
     */
    private val theme: Int? by lazy {
        arguments?.getInt(ARG_THEME)
    }

    private val callback: UnitedDialogCallback? by lazy {
        // API 33 and later use the typed getParcelable overload; older versions fall back to the
        // deprecated untyped one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ARG_CALLBACK, UnitedDialogCallback::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable(ARG_CALLBACK)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleIds.AppTheme_FullScreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Together with isCancelable set in show, this stops back presses and outside touches from
        // closing the dialog.
        dialog.setCancelable(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        view.setContent {
            UnitedGameTheme {
                // Title and message fall back to empty strings, while prize and theme pass through
                // as nullable; the width is 90% of the available space.
                congratsContent(
                    title = title.orEmpty(),
                    message = message.orEmpty(),
                    modifier = Modifier
                        .fillMaxWidth(0.9f)
                        .padding(horizontal = 16.dp),
                    prize = prize,
                    grandTicket = grandTicket,
                    theme = theme,
                    onClick = {
                        yesClicked = true
                        callback?.onYes()
                        dismiss()
                    }
                )
            }
        }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onClick's dismiss has already reported onYes; any other close is reported as onNo.
        if (!yesClicked) callback?.onNo()
    }

    companion object {

        fun show(
            fm: FragmentManager,
            title: String?,
            message: String?,
            prize: String?,
            grandTicket: Int?,
            theme: Int?,
            onYes: () -> Unit,
            onNo: () -> Unit
        ) {
            val dialog = UnitedCongratsDialog()
            dialog.isCancelable = false
            dialog.arguments = bundleOf(
                ARG_TITLE to title,
                ARG_MESSAGE to message,
                ARG_PRIZE to prize,
                ARG_GRAND_TICKET to grandTicket,
                ARG_THEME to theme,
                ARG_CALLBACK to object : UnitedDialogCallback() {

                    override fun onNo() {
                        super.onNo()
                        // invoke the captured parameter, not this member
                        onNo.invoke()
                    }

                    override fun onYes() {
                        super.onYes()
                        onYes.invoke()
                    }
                }
            )
            dialog.show(fm, "UnitedCongratsDialog")
        }

        private const val ARG_TITLE = "arg_title"
        private const val ARG_MESSAGE = "arg_message"
        private const val ARG_PRIZE = "arg_prize"
        private const val ARG_GRAND_TICKET = "arg_grand_ticket"
        private const val ARG_THEME = "arg_theme"
        private const val ARG_CALLBACK = "arg_callback"
    }
}
