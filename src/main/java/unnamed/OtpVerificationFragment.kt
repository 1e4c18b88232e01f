/*
 * Base fragment for entering a one-time code, where subclasses supply the default length, phone
 * number and completion handler. onViewCreated wires up the input watcher, the resend button and
 * the sent-to text. It then copies defaultOtpLength into otpLength and attaches the receiver,
 * observing its code and message streams. A received code is written into the input, and that
 * fires completion through the watcher. A resend request restarts the countdown, and the
 * countdown's messages toggle the resend button.
 */
package unnamed

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.data.model.OTPRequestBody

abstract class OtpVerificationFragment : StatefulBindingFragment<FragmentOtpBinding>() {

    /**
     * Stays 0 until onViewCreated copies defaultOtpLength into it; both requestOtp and the text
     * watcher read this value.
     */
    var otpLength: Int = 0
        private set

    /**
     * Built on first use and then reused for as long as this fragment instance lives.
     */
    private val timerViewModel by lazy {
        SmsOtpReceiver()
    }

    abstract val defaultOtpLength: Int
    abstract val phoneNumber: String

    abstract fun onOtpComplete(otp: String)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentOtpBinding.inflate(inflater, container, false)

    fun startRetryTimer() {
        timerViewModel.startCountdown()
    }

    /**
     * Open so subclasses can change how a code is requested. If viewModel is null, nothing is sent
     * and the timer does not start. Otherwise, every value the returned LiveData emits while the
     * view lives restarts the countdown.
     */
    open fun requestOtp() {
        val request = OTPRequestBody(otpLength, phoneNumber = phoneNumber)

        viewModel?.resendOtp(request)?.observe(viewLifecycleOwner) {
            startRetryTimer()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.otpInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Completion fires at exactly otpLength characters; every edit that
                // brings the text back to otpLength characters calls onOtpComplete again.
                if (s.length == otpLength) {
                    val otpCode = s.toString()
                    onOtpComplete(otpCode)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.resendOtpButton.setOnClickListener {
            requestOtp()
        }
        binding.otpSentText.text = getString(
            StringResourceIds.we_have_sent_an_otp_to_x,
            SessionManager.msisdn
        )
        otpLength = defaultOtpLength

        timerViewModel.attach(viewLifecycleOwner, activity)
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are registered again on the next onViewCreated.
        timerViewModel.otp.observe(viewLifecycleOwner, ::setupVerificationCodeInFields)
        timerViewModel.message.observe(viewLifecycleOwner, ::onRetryOtpTimerUpdate)
    }

    /**
     * A null or blank message shows the resend button with the plain prompt. Any other message
     * hides the button and is appended after the prompt with one space.
     */
    private fun onRetryOtpTimerUpdate(msg: String?) {
        if (msg.isNullOrBlank()) {
            binding.resendOtpButton.visibility = View.VISIBLE
            binding.didntGetOtpText.text = getString(StringResourceIds.didnt_get_otp)
        } else {
            binding.resendOtpButton.visibility = View.GONE
            binding.didntGetOtpText.text = "${getString(StringResourceIds.didnt_get_otp)} $msg"
        }
    }

    private fun setupVerificationCodeInFields(code: String) {
        // Only four-character codes are applied, whatever otpLength is. For example, with "12"
        // typed, a received "5678" replaces it, but with "123" typed it is ignored.
        if (code.length != 4) return
        val existing = binding.otpInput.text.toString()
        // Don't overwrite a code the user has mostly typed already
        if (existing.count { it.isDigit() } >= 3) return
        // setText triggers onTextChanged, so an autofilled code submits at once when its length is otpLength.
        binding.otpInput.setText(code)
    }

    /**
     * Shows the API error, and when showApiError invokes the callback, the fragment navigates
     * back.
     */
    override fun onDisplayError(error: ApiError?) {
        showApiError(error) { _, _ ->
            navigateBack()
        }
    }
}
