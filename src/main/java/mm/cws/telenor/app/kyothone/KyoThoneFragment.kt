package mm.cws.telenor.app.kyothone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import mm.cws.telenor.app.composeCommon.AtomTheme
import unnamed.KyoThoneScreen

class KyoThoneFragment : HiltKyoThoneFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()

        // The UI is built in Compose, so this view is returned in place of an inflated layout.
        val composeView = ComposeView(context).apply {
            setContent {
                AtomTheme {
                    // Back and the success dialog's button both go through the dispatcher, so
                    // registered back callbacks run and the screen that opened this one shows again.
                    KyoThoneScreen(
                        onBackPress = {
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        },
                        onSuccess = {
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        }
                    )
                }
            }
        }

        return composeView
    }
}
