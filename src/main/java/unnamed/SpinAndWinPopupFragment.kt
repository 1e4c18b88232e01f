/*
 * Shows a full-screen Compose dialog for a Spin & Win offer built from a SpinAndWinFound passed in
 * the arguments. The companion show() puts the model into the bundle, and found reads it lazily.
 * Hilt fills the injected fields before onCreateView uses them to log an event and wire the two
 * buttons. The primary button clears saved session data, opens a fixed https link through the
 * deeplink navigator and dismisses. The secondary button opens the dashboard and dismisses.
 */
package unnamed

import android.app.Dialog
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mm.cws.telenor.app.composeCommon.AtomTheme
import mm.cws.telenor.app.deeplink.DeeplinkNavigator
import mm.cws.telenor.app.game.spinAndWin.data.model.SpinAndWinFound

@AndroidEntryPoint
class SpinAndWinPopupFragment : DialogFragment() {

    companion object {
        /**
         * The bundle key must match the key that found reads.
         */
        fun show(fragmentManager: FragmentManager, spinAndWinFound: SpinAndWinFound) {
            SpinAndWinPopupFragment().apply {
                arguments = bundleOf("spin_and_win_found" to spinAndWinFound)
            }.show(fragmentManager, "SpinAndWinPopupFragment")
        }
    }

    @Inject
    lateinit var dataManager: HomeSessionManager

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    @Inject
    lateinit var cleverTapAnalytics: NamedEventLogger

    /**
     * This is read once on first access and is null when there are no arguments. On API 33 and up
     * it uses the typed getParcelable overload; earlier versions use the deprecated one.
     */
    private val found by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable("spin_and_win_found", SpinAndWinFound::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<SpinAndWinFound>("spin_and_win_found")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, or it does not
        // apply.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window is sized after the dialog is created so that it fills the screen. The window
        // may be null, so the call is skipped in that case.
        dialog.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AppLogger.logTaggedText("SpinAndWinPopup", "onCreate view $found")
        // This event is logged every time onCreateView runs.
        cleverTapAnalytics.logEvent("Let's Spin & Win eligible popup")
        return ComposeView(requireContext()).apply {
            setContent {
                AtomTheme {
                    // When found or any of its text fields is null, that text is shown as an empty
                    // string.
                    showSpinAndWinPopup(
                        showCloseButton = false,
                        title = found?.title.orEmpty(),
                        description = found?.subtitle.orEmpty(),
                        footer = found?.footer.orEmpty(),
                        onPrimaryButtonClick = {
                            dataManager.clearAllSavedData()
                            deeplinkNavigator.handleUriWithMapping(
                                Uri.Builder().scheme("https")
                                    .authority("shop.example")
                                    .appendPath("spin-win")
                                    .build()
                            )
                            dismiss()
                        },
                        onSecondaryButtonClick = {
                            activity?.openDashboard(true)
                            dismiss()
                        }
                    )
                }
            }
        }
    }

}
