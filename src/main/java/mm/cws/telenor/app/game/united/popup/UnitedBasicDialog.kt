/*
 * Shows a confirmation popup as a full-width dialog fragment whose Compose content reports the
 * user's choice through a callback. The companion show packs the title, the message and a callback
 * wrapping the caller's yes and no lambdas into the fragment arguments. The lazy fields read those
 * arguments back on first use, so the arguments must be set before the view is built. Clicks in
 * the popup and any dismissal of the dialog are routed to that callback.
 */
package mm.cws.telenor.app.game.united.popup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.color_social_blue
import unnamed.ModifierDefaults
import unnamed.UnitedGameConfirmPopup

class UnitedBasicDialog : androidx.fragment.app.DialogFragment() {

    private val title by lazy { arguments?.getString("arg_title") }
    private val message by lazy { arguments?.getString("arg_message") }
    /**
     * Null when the arguments or the callback entry are absent; clicks and dismissal then do
     * nothing.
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
            UnitedBasicDialog().apply {
                // Values go into the arguments bundle rather than constructor fields because the
                // FragmentManager recreates fragments through the no-argument constructor and
                // restores only their arguments.
                arguments = bundleOf(
                    "arg_title" to title,
                    "arg_message" to message,
                    "arg_callback" to object : UnitedDialogCallback() {
                        // Runs the base behaviour first, then the caller's lambda; onNo follows
                        // the same order.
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
            }.show(fm, "UnitedBasicDialog")
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog, or the
        // full-screen theme is not applied.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): android.app.Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Stretches the window across the screen width while its height follows the content.
        dialog.window?.setLayout(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return dialog
    }
    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View {

        val context = requireContext()
        return androidx.compose.ui.platform.ComposeView(context).apply {
            setContent {
                UnitedGameConfirmPopup(
                    title = title ?: "",
                    message = message ?: "",
                    stringResource(R.string.okay_caps),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    acceptButtonModifier = Modifier
                        .background(color = color_social_blue, shape = RoundedCornerShape(5.dp)),
                    contentPaddingValues = ModifierDefaults.defaultContentPaddingValues(),
                    onNoClicked = { callback?.onNo() },
                    onYesClicked = { callback?.onYes() }
                )
            }
        }
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal, including a back press or a touch outside, is reported to the callback
        // as a no answer.
        callback?.onNo()
    }


}
