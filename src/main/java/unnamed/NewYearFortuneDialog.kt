/*
 * Shows the NewYearFortune composable as a full-screen dialog. Dismissing it and clicking it both
 * close the dialog and call HomePopupState.onNewYearFortuneShown. A click then also passes the
 * "shop" URI to the deeplink navigator.
 */
package unnamed

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import mm.cws.telenor.app.deeplink.DeeplinkNavigator

/**
 * Full-screen dialog wrapper using DialogFragment.
 */
class NewYearFortuneDialog : BaseDialogFragment() {
    /**
     * Must be assigned before the user clicks, otherwise the click callback throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deeplinkNavigator: DeeplinkNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Stretching the window to match its parent in both directions works together with the
        // full-screen style set in onCreate.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Both callbacks request dismiss first, and only the click callback goes on to
                // navigate, after the shown-state call.
                NewYearFortune(
                    onDismiss = {
                        dismiss()
                        HomePopupState.onNewYearFortuneShown()
                    },
                    onClicked = {
                        dismiss()
                        HomePopupState.onNewYearFortuneShown()
                        deeplinkNavigator.handleUriWithMapping(Uri.parse("shop"))
                    }
                )
            }
        }
    }
}
