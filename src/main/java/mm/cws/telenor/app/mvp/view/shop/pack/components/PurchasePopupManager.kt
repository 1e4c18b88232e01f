/*
 * Renders the UI that follows a pack purchase, driven by a flow of ViewState. It collects that
 * flow with lifecycle awareness and branches on the latest state. Loading, error and success
 * states draw Compose dialogs in every composition. Shake-and-win and spin-and-win are shown as
 * fragments from a LaunchedEffect keyed on the state. Each close is reported back through
 * onActionChange: null clears the state, and a ShowSpinAndWin hands off the spin result. When
 * shouldSetPaymentType is set, every state except LoadingState also pushes a non-empty paymentType
 * into the activity-scoped PackPurchaseViewModel.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.flow.Flow

import mm.cws.telenor.app.composeCommon.CommonMessageDialog
import mm.cws.telenor.app.composeCommon.LowBalancePopup
import mm.cws.telenor.app.composeCommon.LowBalancePopupType
import mm.cws.telenor.app.composeCommon.currentActivity
import mm.cws.telenor.app.mvp.view.shop.pack.packDetails.PackPurchaseViewModel
import mm.cws.telenor.app.pack_purchase.PackPurchaseFragment
import mm.cws.telenor.app.pack_purchase.ShakeAndWinDialog

import androidx.compose.ui.window.Dialog
import unnamed.SpinAndWinPopupFragment
import unnamed.ViewState

@Composable
fun PurchasePopupManager(
    actions: Flow<ViewState?>,
    onActionChange: (ViewState.ShowSpinAndWin?) -> Unit,
    fragmentManager: FragmentManager,
    paymentType: String?,
    onDashboard: () -> Unit,
    shouldSetPaymentType: Boolean
) {
    val activity = currentActivity()
    // The view model is scoped to the activity, so it is shared with other screens in that
    // activity. If the activity is not a ViewModelStoreOwner, vm is null and the vm?. calls below
    // do nothing.
    val vm = if (activity is ViewModelStoreOwner) {
        viewModel<PackPurchaseViewModel>(activity)
    } else null
    // Starts as null, so the else branch renders until the flow first emits.
    val purchaseStateEvent = actions.collectAsStateWithLifecycle(null)
    when (val purchaseState = purchaseStateEvent.getPurchaseState()) {
        // LoadingState is drawn as the pack-purchase low-balance popup. Both ways of dismissing it
        // clear the state.
        ViewState.LoadingState -> {
            Dialog(onDismissRequest = {
                onActionChange(null)
            }, content = {
                LowBalancePopup(
                    onDismiss = {
                        onActionChange(null)
                    },
                    type = LowBalancePopupType.PackPurchase
                )

            })
        }

        is ViewState.Error -> {
            // This runs during composition, so it repeats on every recomposition while the state
            // is Error.
            if (shouldSetPaymentType) {
                paymentType?.let { if (it.isNotEmpty()) vm?.setPaymentType(it) }
            }
            val error = purchaseState.error
            CommonMessageDialog(
                title = error.title,
                message = error.message,
                onDismissRequest = {
                    onActionChange(null)
                    onDashboard()
                },
                onOkClick = {
                    onActionChange(null)
                    onDashboard()
                }
            )
        }

        is ViewState.Success -> {
            if (shouldSetPaymentType) {
                paymentType?.let { if (it.isNotEmpty()) vm?.setPaymentType(it) }
            }
            val pack = purchaseState.data
            // OK and dismiss behave the same: they clear the state first, then show the
            // spin-and-win fragment if data carries a spin, otherwise they go to the dashboard.
            CommonMessageDialog(
                title = pack?.title,
                message = pack?.message,
                onOkClick = {
                    onActionChange(null)
                    val ssw = purchaseState.data?.spin
                    if (ssw != null) {
                        SpinAndWinPopupFragment.show(fragmentManager, ssw)
                    } else {
                        onDashboard()
                    }
                },
                onDismissRequest = {
                    onActionChange(null)
                    val ssw = purchaseState.data?.spin
                    if (ssw != null) {
                        SpinAndWinPopupFragment.show(fragmentManager, ssw)
                    } else {
                        onDashboard()
                    }
                },
            )
        }

        else -> {
            if (shouldSetPaymentType) {
                paymentType?.let { if (it.isNotEmpty()) vm?.setPaymentType(it) }
            }
        }
    }

    // Showing fragments here, keyed on the state, means each one appears once per state change
    // instead of on every recomposition.
    LaunchedEffect(purchaseStateEvent.getPurchaseState()) {
        when (val purchaseState = purchaseStateEvent.getPurchaseState()) {
            is ViewState.ShakeAndWin -> {
                // A null requestId becomes the text "null", because Kotlin's toString on a null
                // receiver returns that string.
                val requestId = purchaseState.data?.requestId.toString()
                ShakeAndWinDialog.create(
                    fm = fragmentManager,
                    requestId = requestId,
                    type = paymentType,
                    giftText = purchaseState.shakeNwinDetails?.gifText,
                    spinAndWinFound = purchaseState.data?.spin,
                    callback = object : PackPurchaseFragment.PackPurchaseCallBack() {
                        // Emits ShowSpinAndWin instead of showing the fragment directly, and only
                        // goes to the dashboard when there is no spin.
                        override fun onDismiss() {
                            val ssw = purchaseState.data?.spin
                            if (ssw != null) {
                                onActionChange(ViewState.ShowSpinAndWin(ssw))
                            } else {
                                onActionChange(null)
                                onDashboard()
                            }
                        }

                        override fun onComplete() {
                            val ssw = purchaseState.data?.spin
                            if (ssw != null) {
                                onActionChange(ViewState.ShowSpinAndWin(ssw))
                            } else {
                                onActionChange(null)
                                onDashboard()
                            }
                        }
                    }
                )
            }

            is ViewState.ShowSpinAndWin -> {
                // The state is cleared straight after showing the fragment, so the same state
                // won't trigger it again.
                SpinAndWinPopupFragment.show(fragmentManager, purchaseState.data)
                onActionChange(null)
            }

            else -> Unit
        }
    }
}

/**
 * Reading value during composition subscribes the caller to later state changes.
 */
private fun State<ViewState?>.getPurchaseState(): ViewState? {
    return this.value
}
