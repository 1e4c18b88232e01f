/*
 * Shows a non-cancelable Compose dialog whose close action runs the caller's onConfirm and then
 * dismisses the fragment. Callers go through Launcher.showDialog, which sets onConfirm on a new
 * instance before showing it and uses the class's simple name as the fragment tag.
 */
package mm.cws.telenor.app.pack_purchase

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import unnamed.ShakeAndWinFailedDialog
import unnamed.StyleIds

class ShakeAndWinFailedDialogFragment : DialogFragment() {

    /**
     * Set only by showDialog and never saved to a Bundle, so after the fragment is recreated it is
     * null and closing runs no callback.
     */
    private var onConfirm: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, StyleIds.AlertDialogTransparent)
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which ties it
            // to the fragment's view rather than to the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                ShakeAndWinFailedDialog(onClose = {
                    onConfirm?.invoke()
                    dismiss()
                })
            }

        }
    }

    companion object Launcher {
        fun showDialog(fragmentManager: FragmentManager, onConfirm: (() -> Unit)?) {
            ShakeAndWinFailedDialogFragment().apply {
                this.onConfirm = onConfirm
            }.show(fragmentManager, ShakeAndWinFailedDialogFragment::class.java.simpleName)
        }
    }
}
