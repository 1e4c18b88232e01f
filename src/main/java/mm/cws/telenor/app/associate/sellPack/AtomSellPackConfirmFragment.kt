/*
 * Shows the chosen sell pack from the navigation arguments in a Compose screen and runs the
 * purchase when the user confirms it. Confirming logs an analytics event, passes the pack amount
 * to checkAssociateBalanceLow and opens MPIN entry from its callback. A non-null MPIN starts
 * purchaseSellPack on the view model, and the returned LiveData is observed for the result. The
 * loading flag is a remembered Compose state shared by the form, the progress overlay and the
 * purchase observer. On success a result dialog leads back to the associate dashboard.
 */
package mm.cws.telenor.app.associate.sellPack

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.navArgs
import mm.cws.telenor.app.R
import mm.cws.telenor.app.associate.data.model.responseModel.AssociateSellPack
import mm.cws.telenor.app.associate.data.model.responseModel.AssociateSellPackResponse
import mm.cws.telenor.app.composeCommon.CenterProgress
import mm.cws.telenor.app.composeCommon.CommonState
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.utils.cleverTap.ClevertapEventTracker
import unnamed.Analytics
import unnamed.BaseComposeFragment
import unnamed.FragmentPointDetailsBinding
import unnamed.SellPackComposable
import unnamed.SellPackConfirmFragmentArgs
import unnamed.checkAssociateBalanceLow
import unnamed.contactPickerDelegate
import unnamed.showAssociateDialog
import unnamed.showMpinEntry

class AtomSellPackConfirmFragment : BaseComposeFragment() {
    override val viewModel: AssociateSellPackViewModel by viewModels()

    lateinit var cleverTapAnalytics: ClevertapEventTracker

    private val contactPicker by contactPickerDelegate()

    private val sellPackArgs: SellPackConfirmFragmentArgs by navArgs()

    private var loadingText: String=""
    @Composable
    override fun ComposeView() {
        val pack = sellPackArgs.associateSellPackArg
        // The flag survives recomposition, and its negation is passed to the composable so the
        // form is disabled while a purchase is running.
        val loading = remember { mutableStateOf(false) }
        SellPackComposable(
            associateSellPack = pack,
            onBack = {
                navigateBack()
            }, contactPicker, !loading.value,
            setNumber = { pack, secondCode ->
                // Analytics
                Analytics.logEvent("YY_SellPack_Confirm")
                checkAssociateBalanceLow(pack.amount?.toInt()) {
                    showConfirmDialog(pack, secondCode, loading)
                }
            }, loadingText
        )

        // The progress indicator draws over the form for as long as the shared loading flag is
        // true.
        if (loading.value) CenterProgress()
    }

    override fun findViewByRequestId(requestId: String?): View {
        return (binding as FragmentPointDetailsBinding).pbProgress
    }

    override fun onDisplayError(error: ApiError?) {
        // A null error shows nothing, and a missing message text falls back to an empty string.
        error ?: return
        showAssociateDialog(
            title = error.errors?.message?.title, text = error.errors?.message?.message.orEmpty(),
            cancelable = true
        )
    }

    private fun logPurchaseEvent(pack: AssociateSellPack, isSuccess: Boolean) {
        // The event is sent only when type, title and amount are all non-null; otherwise the
        // method returns without tracking.
        val type = pack.type ?: return
        val title = pack.title ?: return
        val amount = pack.amount ?: return
        cleverTapAnalytics.trackPackSellConfirm(
            category = type, packName = title, packPrice = amount,
            success = isSuccess
        )
    }

    private fun showConfirmDialog(pack: AssociateSellPack, secondCode: String?, loading: MutableState<Boolean>) {
        // A null MPIN returns before loading is set, so no request is made.
        showMpinEntry { mpin ->
            mpin ?: return@showMpinEntry
            loading.value = true
            // Every emitted state sends the tracking event, with success true only for
            // CommonState.Success, and observing with viewLifecycleOwner ties the observer to the
            // fragment's view.
            viewModel.purchaseSellPack(pack, mpin, secondCode).observe(viewLifecycleOwner) {
                val isSuccess = it is CommonState.Success
                logPurchaseEvent(pack, isSuccess)
                if (isSuccess) {
                    val successData = (it as CommonState.Success<*>).data as AssociateSellPackResponse?
                    successData?.let {
                        // Analytics
                        Analytics.logEvent("YY_SellPack_Success")
                        loading.value = false
                        showAssociateDialog(
                            title = it.title,
                            text = it.message ?: "",
                            buttonText = getString(R.string.okay_caps),
                            onButtonClick = {
                                getNavController()?.navigate(
                                    R.id.associateDashboardFragment, null,
                                    NavOptions.Builder().setPopUpTo(R.id.associateDashboardFragment, true).build()
                                )
                            }
                        )
                    }
                } else if (it is CommonState.Error) {
                    // Clearing the flag re-enables the form so the user can try again.
                    loading.value = false
                }
            }
        }
    }
}
