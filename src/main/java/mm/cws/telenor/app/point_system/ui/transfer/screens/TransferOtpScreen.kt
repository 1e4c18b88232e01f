/*
 * Hosts the transfer OTP step as a fragment. It passes the navigation arguments to
 * TransferOtpViewModel, draws the view model's state through TransferOtpScreenContent and reacts
 * to its one-off effects. User input goes from the content to onEvent, state comes back through
 * the StateFlow, and dialogs or navigation arrive as effects. The arguments are sent in
 * onViewCreated because the view model puts requestId and requestType into its API calls.
 */
package mm.cws.telenor.app.point_system.ui.transfer.screens

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import mm.cws.telenor.app.R
import unnamed.BaseComposeBindingFragment
import unnamed.TransferOtpScreenArgs
import unnamed.openDashboard
import unnamed.showDialog

class TransferOtpScreen : BaseComposeBindingFragment() {

    /**
     * Scoped to this fragment through viewModels(), so its state outlives configuration changes
     * while the fragment lives.
     */
    private val otpViewModel: TransferOtpViewModel by viewModels()

    private val args: TransferOtpScreenArgs by navArgs()

    @Composable
    override fun ComposeView() {
        // Collection pauses while the lifecycle is below STARTED, so state changes made in the
        // background cause no recomposition.
        val state by otpViewModel.state.collectAsStateWithLifecycle()

        TransferOtpScreenContent(
            uiState = state,
            onAction = otpViewModel::onEvent
        )

        // Dimmed overlay with a spinner while a request is running
        if (state.isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(.5f)),
                contentAlignment = Alignment.Center,
                content = {
                    CircularProgressIndicator(
                        color = colorResource(R.color.deep_blue)
                    )
                }
            )
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so the request id and type are set again after the view is
        // rebuilt, and the session key is read again too.
        otpViewModel.onEvent(
            TransferAction.SetArgument(
                args.requestId,
                args.requestType
            )
        )

        // Tied to the view lifecycle, so effects are handled only while the view is started and
        // the observer is removed when the view is destroyed.
        otpViewModel.effects.asLiveData().observe(viewLifecycleOwner) {
            when (it) {
                is TransferEffect.ShowError -> {
                    showApiError(it.error, null)
                }

                is TransferEffect.ShowSuccess -> {
                    // The dashboard jump goes back through the view model rather than straight to
                    // openDashboard, so it arrives below as a NavigateToDashboard effect.
                    showDialog(
                        title = it.title,
                        message = it.message,
                        onPositiveButtonClicked = {
                            otpViewModel.onEvent(TransferAction.Actions(TransferEffect.NavigateToDashboard))
                        }
                    )
                }

                TransferEffect.NavigateToDashboard -> {
                    requireActivity().openDashboard(true)
                }

                else -> Unit
            }
        }

    }

}
