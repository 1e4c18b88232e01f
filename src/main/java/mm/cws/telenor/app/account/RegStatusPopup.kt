/*
 * Displays a popup whose title and message come from navigation arguments, which are read lazily
 * on first use in onBindingCreated; pressing OK notifies the optional listener from those
 * arguments, then dismisses.
 */
package mm.cws.telenor.app.account

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.NavArgsLazy
import unnamed.PopupRegStatusBinding
import unnamed.RegStatusPopupArgs
import unnamed.ViewBindingFragment

class RegStatusPopup : ViewBindingFragment<PopupRegStatusBinding>() {

    private val viewModel: RegStatusPopupArgs by NavArgsLazy(RegStatusPopupArgs::class) {
        // Throws if the fragment was opened without arguments.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PopupRegStatusBinding {
        return PopupRegStatusBinding.inflate(inflater, container, false)
    }

    override fun PopupRegStatusBinding.onBindingCreated() {
        textTitle.text = viewModel.title
        textMessage.text = viewModel.message

        buttonOk.setOnClickListener {
            // With no listener, the click only dismisses.
            viewModel.listener?.onOkClicked()
            dismiss()
        }
    }
}
