/*
 * Binds dialog_kyo_thone by looking up its eleven views with findViewById as the binding is built.
 * inflate parses the layout with the parent only for layout params, adds it when asked, and wraps
 * the root. Each property has a non-null type, so a missing id makes construction throw
 * NullPointerException instead of leaving a null field.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import mm.cws.telenor.app.R

/** Binding for dialog_kyo_thone, DeeplinkScreen's Kyo Thone confirmation. */
class KyoThoneDialogBinding private constructor(private val rootView: View) : ViewBinding {
    val labelCredit: TextView = rootView.findViewById(R.id.labelCredit)
    val valueCredit: TextView = rootView.findViewById(R.id.valueCredit)
    val unitCredit: TextView = rootView.findViewById(R.id.unitCredit)
    val labelServiceCharge: TextView = rootView.findViewById(R.id.labelServiceCharge)
    val valueServiceCharge: TextView = rootView.findViewById(R.id.valueServiceCharge)
    val unitServiceCharge: TextView = rootView.findViewById(R.id.unitServiceCharge)
    val labelTotal: TextView = rootView.findViewById(R.id.labelTotal)
    val valueTotal: TextView = rootView.findViewById(R.id.valueTotal)
    val progress: ProgressBar = rootView.findViewById(R.id.progress)
    val btnConfirm: Button = rootView.findViewById(R.id.btnConfirm)
    val btnCancel: Button = rootView.findViewById(R.id.btnCancel)

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): KyoThoneDialogBinding {
            val root = inflater.inflate(R.layout.dialog_kyo_thone, parent, false)
            // With attachToParent true but no parent, the ?. call adds nothing and the view is
            // returned unattached.
            if (attachToParent) parent?.addView(root)
            return KyoThoneDialogBinding(root)
        }
    }
}
