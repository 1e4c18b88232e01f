/*
 * Hosts the Compose sign-in screen and connects its callbacks to navigation, messages, analytics
 * and two LocalAuthViewModel instances. Requesting an OTP shows the loading dialog, calls sendOtp,
 * then hides the dialog, stores the result and moves to the OTP screen when the result is
 * non-null. API errors arrive through onDisplayError and open a popup.
 */
package mm.cws.telenor.app.local_auth.view

import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.composeCommon.AtomTheme
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.local_auth.LocalAuthActivity
import unnamed.BaseComposeBindingFragment
import unnamed.LocalAuthSignInScreen
import unnamed.LocalAuthViewModel
import unnamed.LoginMethodChecker
import unnamed.ShowLoadingDialog
import unnamed.showMessage

class LocalAuthSignInFragment : BaseComposeBindingFragment() {

    /**
     * The activity-scoped instance is shared with the host activity and other fragments, so
     * loading state, attributes and the OTP result written here survive navigation.
     */
    private val activityViewModel: LocalAuthViewModel by activityViewModels()

    /**
     * The fragment-scoped instance sends the OTP request and is the one exposed as viewModel.
     */
    private val signInViewModel: LocalAuthViewModel by viewModels()

    override val viewModel: AppApiViewModel
        get() = signInViewModel

    /**
     * The activity is looked up again on each access; this throws if the fragment is detached or
     * hosted by another activity type.
     */
    private val callbacks get() = (requireActivity() as LocalAuthActivity).cleverTapAnalytics

    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val dialogHelper: LoginMethodChecker by lazy { LoginMethodChecker(requireContext()) }

    @Composable
    override fun ComposeView() {
        AtomTheme {
            LocalAuthSignInScreen(
                requestOtp = { msisdn -> observeOtp(msisdn) { navigateTo(LocalAuthSignInFragmentDirections.actionToOtp(msisdn)) } },
                displayMessage = { message -> showMessage(message) },
                finish = { activity?.finish() },
                logEvent = { event, bundle -> sendEvent(event, bundle) },
                recordLogin = { method, status -> callbacks.recordLogin(method, status) },
                updateAttribute = { attribute -> activityViewModel.authAttribute.postValue(attribute) },
                viewModel = activityViewModel,
                sharedViewModel = signInViewModel
            )
        }
    }

    override fun onDisplayError(apiError: ApiError?) {
        if (apiError == null) return
        // Failures of the "getHeCode" request end here without a popup.
        if (apiError.requestId == "getHeCode") return  // Not showing error dialog in this case
        showCommonPopup(
            apiError.errors?.message?.title.orEmpty(),
            apiError.errors?.message?.message.orEmpty(),
            true,
            null
        ) { _, _ ->
            when {
                // When the popup is dismissed, nothing happens without biometric login; otherwise
                // the activity closes unless alternate login is preferred.
                !dialogHelper.canUseBiometricLogin() -> Unit
                else -> if (!dialogHelper.shouldUseAlternateLogin()) {
                    activity?.finish()
                }
            }
        }
    }

    private fun observeOtp(phone: String, onSuccess: () -> Unit) {
        activityViewModel.showLoadingDialog.value = ShowLoadingDialog.Show
        // Each call adds a new observer tied to this fragment's lifecycle.
        signInViewModel.sendOtp(phone).observe(this) { otpAttribute ->
            activityViewModel.showLoadingDialog.value = ShowLoadingDialog.Hide
            activityViewModel.otpAttribute = otpAttribute

            // A null result still hides the dialog and clears otpAttribute, but the screen stays
            // on sign-in.
            if (otpAttribute != null) {
                onSuccess()
            }
        }
    }

}
