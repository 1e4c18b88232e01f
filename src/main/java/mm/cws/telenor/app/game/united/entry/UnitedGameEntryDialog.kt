/*
 * Full-screen dialog that hosts the United game entry screen, drawn with Jetpack Compose. Its
 * theme is set in onCreate, its window is stretched to full width when the dialog is built, and a
 * ComposeView becomes its content. That content's close action dismisses the dialog, and its enter
 * action starts UnitedGameActivity.
 */
package mm.cws.telenor.app.game.united.entry

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import mm.cws.telenor.app.game.united.UnitedGameActivity
import unnamed.StyleIds
import unnamed.UnitedGameEntrySection

class UnitedGameEntryDialog : UnitedGameEntryDialogBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, or the theme is not
        // applied.
        setStyle(STYLE_NORMAL, StyleIds.AppTheme_FullScreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Width fills the screen and height follows the content; if the window is null, the
            // call is skipped.
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                UnitedGameEntrySection(
                    onClose = this@UnitedGameEntryDialog::dismiss,
                    onEnterClick = {
                        UnitedGameActivity.start(requireContext())
                    }
                )
            }
        }
    }
}
