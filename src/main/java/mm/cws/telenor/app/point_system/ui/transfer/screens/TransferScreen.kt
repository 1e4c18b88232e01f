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
import unnamed.ComposeFragment
import unnamed.DialogHost
import unnamed.PhoneNumbers
import unnamed.R
import unnamed.isNavigationAllowed
import unnamed.lastNavigationTime

class TransferScreen : ComposeFragment() {
	private val viewModel: TransferViewModel by viewModels()

	private val contactPicker by PhoneNumbers.contactPickerDelegate(this)

	@Composable
	override fun ComposeView() {
		val uiState by viewModel.state.collectAsStateWithLifecycle()

		CustomFontTheme {
			TransferScreenContent(
				uiState = uiState,
				onEvent = viewModel::onEvent,
				onSelectContact = {
					contactPicker.addEventListener { phone: String, _: String, _: String ->
						viewModel.onEvent(TransferEvent.PhoneChanged(phone = phone))
					}
				}
			)
			// While isAllowToTransfer is true, a dimmed full-screen layer with a spinner is drawn
			// on top of the content, because it comes after TransferScreenContent in the same
			// theme.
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

		// Effects are observed with the view's lifecycle, so LiveData delivers them only while the
		// view is active and drops the observer when the view is destroyed.
		viewModel.effects.asLiveData().observe(viewLifecycleOwner) { effect ->
			when (effect) {
				is TransferEffect.ErrorPopup -> {
					DialogHost.showApiErrorWithDefaults(fragment = this, apiError = effect.apiError)
				}

				TransferEffect.LowBalancePopup -> {
					// The dialog goes through childFragmentManager, which ties it to this
					// fragment.
					LowBalanceDialogFragment.show(childFragmentManager, LowBalancePopupType.PointTransfer)
				}

				is TransferEffect.NavigateToOtpScreen -> {
					// Ignore navigation requests that come within a second of the previous one
					if (isNavigationAllowed(lifecycle) && lastNavigationTime + 1000L <= System.currentTimeMillis()) {
						// The time is recorded before navigating, so any further
						// NavigateToOtpScreen effect within the next 1000 ms is ignored.
						lastNavigationTime = System.currentTimeMillis()
						findNavController().navigate(
							TransferDirections.toOtpScreen(
								requestType = effect.requestType, requestId = effect.requestId
							)
						)
					}
				}
			}
		}
	}
}
