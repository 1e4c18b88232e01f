/*
 * Shows a full-screen dialog with the result of level 3, built with Compose, that the player
 * cannot cancel. The companion show creates the fragment, stores the outcome code and a callback
 * wrapping two lambdas in its arguments, and shows it. The instance reads both values back lazily.
 * The content picks a title and message from the outcome code and from the current game's
 * grand-prize flag in the view model, then draws a win popup or a lost popup whose buttons call
 * the callback and dismiss. When the flag reads 2, the dialog calls onYes and dismisses itself
 * without a tap.
 */
package mm.cws.telenor.app.game.united.popup

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mm.cws.telenor.app.game.united.UnitedGameTheme
import mm.cws.telenor.app.game.united.UnitedGameViewModel
import unnamed.Level3WinPopup
import unnamed.StringResourceIds
import unnamed.StyleIds
import unnamed.showLostDialog

/*
* Result popup shown after level 3 of the United game.
* */
class UnitedLevel3CompleteDialog : UnitedLevel3CompleteDialogBase() {

    companion object {
        /**
         * The yes button leads to onInstantPrize and the no button to onGrandPrize; each lambda
         * runs after the callback's base method.
         */
        fun show(
            fm: FragmentManager,
            isCompleted: Int,
            onInstantPrize: () -> Unit,
            onGrandPrize: () -> Unit,
        ) {
            UnitedLevel3CompleteDialog().apply {
                // Together with setCancelable in onCreateDialog, back presses and outside taps
                // cannot close the dialog, so only a button or the flag-2 effect dismisses it.
                isCancelable = false
                arguments = bundleOf(
                    "arg_is_completed" to isCompleted,
                    "arg_callback" to object : UnitedDialogCallback() {
                        override fun onYes() {
                            super.onYes()
                            onInstantPrize.invoke()
                        }

                        override fun onNo() {
                            super.onNo()
                            onGrandPrize.invoke()
                        }
                    }
                )
            }.show(fm, "UnitedBasicDialog")
        }
    }

    /**
     * Missing arguments give 0, which falls to the else branches and shows the lost title and lost
     * message.
     */
    private val completedArg by lazy {
        arguments?.getInt("arg_is_completed") ?: 0
    }

    /**
     * API 33 and later use the typed getParcelable; older versions use the untyped call with a
     * cast. When the callback is absent this is null, and a button tap then only dismisses.
     */
    private val callback by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelable(
            "arg_callback",
            UnitedDialogCallback::class.java
        ) else arguments?.getParcelable("arg_callback") as UnitedDialogCallback?
    }

    /**
     * The currentGame value here supplies the grand-prize flag and the theme type.
     */
    private val viewModel by viewModels<UnitedGameViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before onCreateDialog builds the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, StyleIds.AppTheme_FullScreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The dialog spans the full width, and its height wraps the Compose content.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.setCancelable(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                val currentGame by viewModel.currentGame.collectAsStateWithLifecycle()
                // A null game counts as flag 0, so outcome 1 then shows the single-prize message.
                val isGrandPriceAvailable = currentGame?.isGrandPriceAvailable ?: 0
                val themeType = currentGame?.themeType
                // For example, outcome 2 gives the tie title, 3 gives the sorry title, and 0 or
                // any unlisted code gives the lost title.
                val title = stringResource(
                    id = when (completedArg) {
                        1 -> StringResourceIds.tu_congratulations
                        2 -> StringResourceIds.tu_it_s_a_tie
                        3 -> StringResourceIds.tu_sorry_with_excla
                        else -> StringResourceIds.tu_you_lost
                    }
                )
                val msg = stringResource(
                    id = when (completedArg) {
                        // Only flag 1 selects the message that mentions the grand prize; 0, 2 or
                        // any other value selects the single-prize message.
                        1 -> if (isGrandPriceAvailable == 1) StringResourceIds.tu_champian_msg
                        else StringResourceIds.tu_champian_single_prize_msg

                        2 -> StringResourceIds.tu_tie_msg
                        3 -> StringResourceIds.tu_left_msg


                        else -> StringResourceIds.tu_lost_msg
                    }
                )
                // The effect is keyed on the flag, so it runs again when currentGame changes it.
                // Value 2 triggers onYes whatever the outcome code is, then closes the dialog.
                LaunchedEffect(key1 = isGrandPriceAvailable) {
                    if (isGrandPriceAvailable == 2) {
                        callback?.onYes()
                        dismiss()
                    }
                }
                UnitedGameTheme {

                    // Only outcome 1 gets the win popup, which also receives whether the flag
                    // equals 1 and the theme type; every other code uses showLostDialog, which
                    // gets no theme.
                    if (completedArg == 1) {
                        Level3WinPopup(
                            title = title,
                            message = msg,
                            isGrandPriceAvailable == 1,
                            modifier = Modifier
                                .fillMaxWidth(0.9f)
                                .padding(horizontal = 16.dp),
                            themeType = themeType,
                            onClickYes = {
                                callback?.onYes()
                                dismiss()
                            },
                            onClickNo = {
                                callback?.onNo()
                                dismiss()
                            },
                        )
                    } else {
                        // Its buttons call the same callback methods and dismiss, just as in the
                        // win popup.
                        showLostDialog(
                            title,
                            message = msg,
                            modifier = Modifier
                                .fillMaxWidth(0.9f)
                                .padding(horizontal = 16.dp),
                            onClickYes = {
                                callback?.onYes()
                                dismiss()
                            },
                            onClickNo = {
                                callback?.onNo()
                                dismiss()
                            },
                        )
                    }


                }
            }
        }
    }
}
