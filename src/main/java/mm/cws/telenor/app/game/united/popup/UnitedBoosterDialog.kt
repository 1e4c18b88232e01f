/*
 * Shows a full-screen dialog that fills the screen's width and renders showBooster content. The
 * booster, theme number and parcelable callback it uses are read lazily from fragment arguments
 * that show fills in. Each booster action forwards to that callback and then dismisses. onDismiss
 * then reports onPurchaseStarted, which show maps to onCancel, so onCancel also runs after a
 * purchase or low-balance action closes the dialog.
 */
package mm.cws.telenor.app.game.united.popup

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import mm.cws.telenor.app.api.model.responsemodel.topia.TopiaCouponData
import mm.cws.telenor.app.game.topia.popup.TopiaBoosterPurchaseCallback
import unnamed.StyleIds
import unnamed.showBooster

class UnitedBoosterDialog : UnitedBoosterDialogBase() {

    private val boosterData: TopiaCouponData.BoosterLife? by lazy {
        arguments?.getParcelable(ARG_DATA)
    }

    private val purchaseCallback: TopiaBoosterPurchaseCallback? by lazy {
        arguments?.getParcelable(ARG_CALLBACK)
    }

    /**
     * Bundle.getInt returns 0 when the key is absent, so this is null only when the arguments
     * themselves are null.
     */
    private val themeType: Int? by lazy {
        arguments?.getInt(ARG_THEME_TYPE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before onCreateDialog builds the dialog, or the full-screen
        // style is not applied.
        setStyle(STYLE_NORMAL, StyleIds.AppTheme_FullScreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Width fills the screen while height wraps the Compose content; the window exists once
        // super has built the dialog.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        view.setContent {
            showBooster(
                boosterData,
                theme = themeType,
                onPurchase = {
                    purchaseCallback?.onPurchaseStarted()
                    dismiss()
                },
                onPurchaseSuccess = {
                    purchaseCallback?.onPurchaseCompleted()
                    dismiss()
                },
                onLowBalanceAction = { action ->
                    purchaseCallback?.onPurchaseAction(action)
                    dismiss()
                }
            )
        }
        return view
    }

    /**
     * Runs for every close, whether it comes from a button handler's dismiss or from any other
     * dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        purchaseCallback?.onPurchaseStarted()
    }

    companion object {

        fun show(
            fm: FragmentManager,
            booster: TopiaCouponData.BoosterLife,
            themeType: Int,
            onBoosterPurchased: () -> Unit,
            onCancel: () -> Unit,
            onLowBalanceAction: (String) -> Unit
        ) {
            val dialog = UnitedBoosterDialog()
            // The anonymous callback maps onPurchaseStarted to onCancel, onPurchaseCompleted to
            // onBoosterPurchased and onPurchaseAction to onLowBalanceAction.
            dialog.arguments = bundleOf(
                ARG_DATA to booster,
                ARG_THEME_TYPE to themeType,
                ARG_CALLBACK to object : TopiaBoosterPurchaseCallback() {
                    override fun onPurchaseStarted() {
                        onCancel()
                    }

                    override fun onPurchaseAction(action: String) {
                        onLowBalanceAction(action)
                    }

                    override fun onPurchaseCompleted() {
                        onBoosterPurchased()
                    }
                }
            )
            dialog.show(fm, "UnitedBestWishesPopup")
        }

        private const val ARG_DATA = "arg_data"
        private const val ARG_THEME_TYPE = "arg_theme_type"
        private const val ARG_CALLBACK = "arg_callback"
    }
}
