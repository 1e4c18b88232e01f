/*
 * Dialog that shows an error message taken from its arguments. show() builds the dialog, stores
 * the message under "error_msg" and shows it. The confirm button and the dismiss icon both use
 * this fragment as their click listener, so either one closes the dialog.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

class ErrorDialogFragment : BaseBindingDialogFragment<TpayFailedDialogBinding>(),
    View.OnClickListener {
    /**
     * Read lazily from arguments. The value is null if the dialog was created without show(),
     * which leaves the text empty.
     */
    private val errorMessage by lazy {
        arguments?.getString("error_msg")
    }

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): TpayFailedDialogBinding {
        return TpayFailedDialogBinding.inflate(layoutInflater, container, false)
    }

    override fun onClick(v: View?) {
        this.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textView.text = errorMessage
        binding.btConfirm.setOnClickListener(this)
        binding.imgDismissDialog.setOnClickListener(this)
    }
    companion object {
        fun show(fragmentManager: FragmentManager, errorMsg: String) {
            val dialog = ErrorDialogFragment()
            // The message goes into arguments rather than a constructor, because arguments are
            // restored when the fragment is recreated.
            dialog.arguments = bundleOf("error_msg" to errorMsg)
            dialog.show(fragmentManager, dialog.simpleClassName)
        }
    }
}
