/*
 * Runs the cinema subscription OTP step on top of the shared base OTP screen. It supplies the view
 * model, the request id from the navigation arguments and a fixed subscription source string.
 * Requesting a code sends a resend request through the view model and calls onOtpRequested when
 * the returned LiveData emits. Verification takes one of two paths: with a big9Subs argument it
 * verifies against that, otherwise it sends a subscription change request carrying the session id
 * and code. Results come back through subscriptionLive, observed from onCreate, which shows a
 * popup; dismissing it sends a "RESULT" bundle and closes the screen.
 */
package mm.cws.telenor.app.cinema.view.fragments

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.cinema.data.model.SubscriptionRequestBody
import mm.cws.telenor.app.cinema.viewModel.CinemaViewModel
import mm.cws.telenor.app.data.model.OTPRequestBody
import unnamed.BaseOtpFragment
import unnamed.CinemaOtpFragmentArgs
import unnamed.sendResult
import unnamed.showCommonPopupWithDefaults

class CinemaOtpFragment : BaseOtpFragment() {

    /**
     * Scoped to this fragment, but the Hilt factory is built from the host activity; the lambda
     * runs lazily on first access, so the fragment must be attached by then.
     */
    private val viewModel: CinemaViewModel by viewModels {
        HiltViewModelFactory.createInternal(requireActivity(), defaultViewModelProviderFactory)
    }

    private val args by navArgs<CinemaOtpFragmentArgs>()

    override fun getViewModel(): AppApiViewModel {
       return viewModel
    }

    override fun getRequestId(): Int {
        return args.requestId
    }

    override fun getSubscriptionSource(): String {
        return "telenor_cinema_subscription"
    }

    override fun requestOtp() {
        val request = OTPRequestBody(requestId = sessionId, requestType = subscriptionSource)
        viewModel.resendOtp2(request)
            .observe(viewLifecycleOwner) {
                onOtpRequested()
            }
    }

    override fun verifyOtp(otp: String) {
        // The early return keeps the two paths exclusive: when big9Subs is set, no
        // SubscriptionRequestBody is sent.
        args.big9Subs?.let {
            viewModel.verifyBig9Otp(it, sessionId, otp)
            return
        }

        val request = SubscriptionRequestBody()
        request.requestId = sessionId
        request.otp = otp
        viewModel.changeSubscription(request)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observed with the fragment itself as owner rather than viewLifecycleOwner, so the
        // observer lives from creation until destroy; null emissions are ignored.
        viewModel.subscriptionLive.observe(this) {
            it?.let { entry ->
                val message = entry.message
                // Title and message fall back to empty strings for display, but the result bundle
                // carries the raw title, which may be null, under "message", plus whether the big9
                // path was taken.
                showCommonPopupWithDefaults(
                    entry.title ?: "",
                    message ?: "",
                    true,
                    listener = { _, _ ->
                        sendResult(
                            "RESULT",
                            bundleOf(
                                "message" to entry.title,
                                "isBig9" to (args.big9Subs != null)
                            )
                        )
                        finishScreen()
                    }
                )
            }
        }
    }

}
