/*
 * Shows the low-balance popup as a full-width dialog on a transparent window; show() adds at most
 * one instance under a fixed tag and passes the popup type by enum name in the arguments, which
 * onCreateView reads back to build the Compose popup whose close callback dismisses the dialog.
 */
package mm.cws.telenor.app.composeCommon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class LowBalanceDialogFragment : DialogFragment() {

    companion object {
        private const val TAG = "LowBalanceDialog"
        private const val ARG_TYPE = "type"

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            type: LowBalancePopupType = LowBalancePopupType.PackPurchase
        ) {
            // Check if dialog is already showing to avoid duplicates
            if (fragmentManager.findFragmentByTag(TAG) != null) {
                return
            }

            LowBalanceDialogFragment().apply {
                arguments = Bundle().apply {
                    // The name is stored rather than the enum, so the type is rebuilt from the
                    // arguments when the fragment is recreated.
                    putString(ARG_TYPE, type.name)
                }
            }.show(fragmentManager, TAG)
        }
    }

    /**
     * Missing arguments or an unknown name, where valueOf throws and runCatching absorbs it, fall
     * back to PackPurchase; for example "MyTunes" gives MyTunes and "Foo" gives PackPurchase.
     */
    private fun getType(): LowBalancePopupType = runCatching {
        arguments?.getString(ARG_TYPE)?.let { stringValue ->
            LowBalancePopupType.valueOf(stringValue)
        }
    }.getOrNull() ?: LowBalancePopupType.PackPurchase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                LowBalancePopup(
                    type = getType()
                ) {
                    dismiss()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Make background transparent
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Set dialog to full width
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
