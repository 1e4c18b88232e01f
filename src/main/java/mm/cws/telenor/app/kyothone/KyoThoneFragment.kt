package mm.cws.telenor.app.kyothone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import mm.cws.telenor.app.composeCommon.AtomTheme
import mm.cws.telenor.app.composeCommon.currentActivity
import unnamed.KyoThoneScreen
import unnamed.finishActivity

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
                // The activity is read when the content is composed. If it is null, close does
                // nothing.
                val activity = currentActivity()
                AtomTheme {
                    // Back goes through the dispatcher so registered back callbacks run, while
                    // close finishes the whole activity.
                    KyoThoneScreen(
                        onBackPress = {
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        },
                        onSuccess = {
                            activity?.finishActivity()
                        }
                    )
                }
            }
        }

        return composeView
    }
}
