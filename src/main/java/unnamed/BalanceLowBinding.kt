/*
 * Inflates dialog_balance_low, looks up its progress bar and three buttons by id, and holds them
 * with the root for the low-balance sheet.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import mm.cws.telenor.app.R

/** Binding for dialog_balance_low, the low-balance sheet of DeeplinkScreen. */
class BalanceLowBinding private constructor(
    private val rootView: View,
    val progressBar: ProgressBar,
    val btnKyoThone: Button,
    val btnTopUp: Button,
    val btnClose: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BalanceLowBinding {
            // The root is inflated against parent without attaching, so it still gets the parent's
            // layout params. It is added only when asked. With a null parent, nothing is added.
            val root = inflater.inflate(R.layout.dialog_balance_low, parent, false)
            if (attachToParent) parent?.addView(root)
            return BalanceLowBinding(
                root,
                root.findViewById(R.id.progressBar),
                root.findViewById(R.id.btnKyoThone),
                root.findViewById(R.id.btnTopUp),
                root.findViewById(R.id.btnClose),
            )
        }
    }
}
