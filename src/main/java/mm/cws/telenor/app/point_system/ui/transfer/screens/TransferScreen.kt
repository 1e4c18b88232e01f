/*
 * Shows the point-transfer screen with Compose, rendering the view model's collected state and
 * sending user input back through its event handler. A picked contact's phone number is passed on
 * as a phone event. One-off effects from the view model are observed separately, and they show an
 * API error, a low-balance dialog or open the OTP screen. Navigation is throttled through the
 * shared last-click timestamp.
 */
package mm.cws.telenor.app.point_system.ui.transfer.screens

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import mm.cws.telenor.app.composeCommon.CustomFontTheme
import mm.cws.telenor.app.composeCommon.LowBalanceDialogFragment
import mm.cws.telenor.app.composeCommon.LowBalancePopupType
import unnamed.BaseComposeBindingFragment
import unnamed.R
import unnamed.canNavigate
import unnamed.contactPickerDelegate
import unnamed.lastClickTime

class TransferScreen : BaseComposeBindingFragment() {
	private val transferViewModel: TransferViewModel by viewModels()

	private val contactPicker by contactPickerDelegate()

	@Composable
	override fun ComposeView() {
		val uiState by transferViewModel.state.collectAsStateWithLifecycle()

		CustomFontTheme {
			// Each time the contact action fires, a listener is registered that keeps only the
			// first string of the picked contact, as the phone number.
			TransferScreenContent(
				uiState = uiState,
				onEvent = transferViewModel::onEvent,
				onContactPicker = {
					contactPicker.addEventListener { phone: String, _: String, _: String ->
						transferViewModel.onEvent(TransferEvent.Phone(phone = phone))
					}
				}
			)
			// While this flag is true, a half-transparent black layer covers the content and shows
			// a spinner.
			if (uiState.isAllowToTransfer) {
				Box(
					contentAlignment = Alignment.Center,
					modifier = Modifier
						.fillMaxSize()
						.background(color = Color.Black.copy(alpha = 0.5f))
				) {
					CircularProgressIndicator(color = colorResource(R.color.deep_blue))
				}
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Tied to the view lifecycle owner, so effects are handled only while the view is active,
		// and the observer goes away with the view.
		transferViewModel.effects.asLiveData().observe(viewLifecycleOwner) { effect ->
			when (effect) {
				is TransferEffect.ErrorPopup -> {
					showApiError(effect.apiError, null)
				}

				TransferEffect.LowBalancePopup -> {
					// Uses the child fragment manager, so the dialog belongs to this fragment.
					LowBalanceDialogFragment.show(childFragmentManager, LowBalancePopupType.PointTransfer)
				}

				is TransferEffect.NavigateToOtpScree -> {
					// Ignore navigation requests that come within a second of the previous one
					if (lifecycle.canNavigate() && lastClickTime + 1000L <= System.currentTimeMillis()) {
						// The time is stamped before navigating. With a last click at 5000 ms, an
						// effect at 5600 ms is dropped because 6000 is after 5600.
						lastClickTime = System.currentTimeMillis()
						findNavController().navigate(
							TransferOtpScreenDirections.actionToTransferOtpScreen(
								requestType = effect.requestType, requestId = effect.requestId
							)
						)
					}
				}

				else -> Unit
			}
		}
	}
}
