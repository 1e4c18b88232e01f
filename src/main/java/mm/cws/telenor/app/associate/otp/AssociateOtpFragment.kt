/*
 * Requests an OTP for the request id in the navigation arguments and shows the number it was sent
 * to. It passes an entered four-digit code out through Analytics.setResult. If Play services is
 * recent enough, SMS Retriever is started, and its receiver extracts a code and types it into the
 * input. Typing four characters, by hand or from an SMS, posts the code with the requestId stored
 * by the latest successful send. Each successful send also starts a 30-second countdown that hides
 * the resend button, and resending repeats the same send call.
 */
package mm.cws.telenor.app.associate.otp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Pattern
import mm.cws.telenor.app.associate.data.AssociateViewModel
import mm.cws.telenor.app.associate.data.model.AssociateApiResponse
import mm.cws.telenor.app.associate.data.model.Profile
import mm.cws.telenor.app.associate.data.model.SendOtpBody
import mm.cws.telenor.app.associate.data.model.SendOtpResponse
import mm.cws.telenor.app.associate.data.model.VerifyOtpBody
import unnamed.Analytics
import unnamed.AndroidUtils
import unnamed.AssociateOtpBinding
import unnamed.AssociateOtpFragmentArgs
import unnamed.BaseFragment
import unnamed.StringResourceIds
import unnamed.toJson

class AssociateOtpFragment : BaseFragment() {
    /**
     * type chooses which send call is used and whether the screen pops after posting a code.
     * requestId is sent with every request.
     */
    private val navArgs: AssociateOtpFragmentArgs by navArgs<AssociateOtpFragmentArgs>()
    private lateinit var resendRunnable: Runnable
    /**
     * Scoped to the activity, so other fragments of the same activity share this view model
     * instance.
     */
    override val viewModel by activityViewModels<AssociateViewModel>()

    private var binding: AssociateOtpBinding? = null
    /**
     * Holds the id from the latest successful send response, which is distinct from
     * navArgs.requestId. It stays null until a send succeeds, and until then entered codes are not
     * posted.
     */
    var requestId: String? = null
    /**
     * Kept so an earlier receiver can be unregistered before it is replaced, and again in
     * onDestroy.
     */
    private var smsReceiver: BroadcastReceiver? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = unnamed.AssociateOtpBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Below this version no retriever is started, and the code must be typed by hand.
        if (AndroidUtils.getPlayServicesVersion(activity) >= PLAY_SERVICE_CODE_MIN) {
            startSmsRetriever2()
        }

        viewModel.getProfile().observe(viewLifecycleOwner) {
            showPhoneNumber(it)
        }

        binding?.let { viewBinding ->

            viewBinding.otpInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Only an exact length of four counts. The result is posted only once a
                    // successful send has stored a requestId. The dashboard's MPIN change (type 2)
                    // is shown again to use it; the wallet load's dialog, kept open above its
                    // form, receives each code while this screen stays for another try.
                    if (s.length == 4) {
                        val otp = s.toString()
                        if (requestId != null) {
                            Analytics.setResult(this@AssociateOtpFragment, "otp", toJson(VerifyOtpBody(requestId!!, otp)))
                            if (navArgs.type == 2) findNavController().popBackStack()
                        }

                        hideKeyboard()
                    }
                }
            })

            viewBinding.resendButton.setOnClickListener { onResendClicked(it) }
        }

        // The first send starts as soon as the screen is set up. Later sends come only from the
        // resend button.
        sendOtpRequest()
    }

    private fun showPhoneNumber(profile: Profile?) {
        if (profile != null && binding != null) {
            val text = getString(StringResourceIds.we_have_sent_an_otp_to_x, profile.msisdn)
            binding?.phoneText?.text = text
        }
    }

    private fun onResendClicked(view: View) {
        sendOtpRequest()
    }

    private fun registerSmsReceiver() {

        // This runs from the retriever task's success callback, which can arrive after the view is
        // gone or the fragment is detached. In that state requireActivity would throw.
        if (!isAdded || view == null) return

        // Removes any receiver from an earlier call, so at most one stays registered through this
        // field.
        unregisterSmsReceiver()
        val intentFilter = IntentFilter()
        smsReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                    val extras = intent.extras ?: return
                    // Missing extras or a missing status end handling silently. Only a SUCCESS
                    // status goes on to read the message.
                    val status = extras.get(SmsRetriever.EXTRA_STATUS) as Status? ?: return

                    if (status.statusCode == CommonStatusCodes.SUCCESS) {
                        if (intent.hasExtra(SmsRetriever.EXTRA_SMS_MESSAGE)) {
                            val message = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String?
                            val otpNumber = extractOtp(message)
                            if (otpNumber.isNullOrBlank()) {
                                return
                            }

                            // Setting the input text fires the text watcher, so an SMS code is
                            // posted exactly like a typed one.
                            showOtpDigits(otpNumber)
                        }
                    }
                }
            }
        }

        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Only broadcasters holding SmsRetriever.SEND_PERMISSION can deliver here. The receiver is
        // exported so that Play services broadcasts can reach it.
        ContextCompat.registerReceiver(
            requireActivity(),
            smsReceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    private fun startSmsRetriever2() {
        val client = SmsRetriever.getClient(requireActivity())
        val task = client.startSmsRetriever()
        // The receiver is registered only after the retriever starts successfully. If it fails to
        // start, nothing listens and no error is shown.
        task.addOnSuccessListener { registerSmsReceiver() }
    }

    // Picks the first four-digit code out of the SMS text
    private fun extractOtp(message: String?): String? {
        // find returns the first four consecutive digits. For example, "code 58213" yields "5821".
        val p = Pattern.compile("(|^)\\d{4}")
        if (message != null) {
            val m = p.matcher(message)
            if (m.find() && m.group().length > 0 && m.group(0) != null) {
                return m.group(0)
            }
        }
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the binding makes the countdown runnable and the safe calls elsewhere stop
        // touching views that no longer exist.
        binding = null
    }

    override fun onDestroy() {
        // Unregistered here rather than in onDestroyView, so the receiver outlives a view that is
        // recreated.
        unregisterSmsReceiver()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            setupToolbar(toolbarLayout.toolbar)
            toolbarLayout.toolbar.title = getString(StringResourceIds.otp_verify)
        }
    }

    private fun sendOtpRequest() {
        // hideLoading is called in observeSendOtp once the response arrives.
        showLoading()

        // Type 0 uses sendOtpByChannel, type 1 uses sendOtp, and any other value uses resendOtp.
        // Each call returns new LiveData that is observed with the view lifecycle, so every resend
        // adds a fresh observer.
        when (navArgs.type) {
            0 -> {
                viewModel.sendOtpByChannel(
                    getLanguage(),
                    getAuthKey(),
                    SendOtpBody(navArgs.requestId)
                ).observe(viewLifecycleOwner) {
                    observeSendOtp(it)
                }
            }

            1 -> {
                viewModel.sendOtp(
                    getLanguage(),
                    getAuthKey(),
                    SendOtpBody(navArgs.requestId)
                ).observe(viewLifecycleOwner) {
                    observeSendOtp(it)
                }
            }

            else -> {
                viewModel.resendOtp(
                    getLanguage(),
                    getAuthKey(),
                    SendOtpBody(navArgs.requestId)
                ).observe(
                    viewLifecycleOwner
                ) { observeSendOtp(it) }
            }
        }

    }

    private fun observeSendOtp(resource: AssociateApiResponse<Any>) {
        hideLoading()
        val sendOtpResponse = resource.attribute as SendOtpResponse?
        if (resource.success && sendOtpResponse != null) {
            requestId = sendOtpResponse.requestId

            // Only a successful send restarts the countdown. On failure the countdown and the
            // button are left as they are.
            startResendCountdown()
        } else {
            if (resource.apiError != null) {
                // The server's message is shown when apiError exists. Otherwise the generic string
                // is used.
                showAlert(resource.apiError!!.message)
            } else {
                showAlert(StringResourceIds.something_went_wrong)
            }

            hideKeyboard()
        }
    }

    private fun showOtpDigits(otp: String) {
        if (!isAdded || view == null) return
        // Guards showOtpDigits against any code that is not exactly four characters long.
        if (otp.length != 4) return

        binding?.otpInput?.setText(otp)
    }


    // Counts down 30 seconds, then shows the resend button
    private fun startResendCountdown() {
        // The first run is immediate and shows "00:30". One run per second follows, down to
        // "00:10", and single digits are zero-padded, as in "00:09". The run after "00:01" finds i
        // at 0, about 30 seconds in, and shows the button with the plain text.
        var i = 30
        val handler = Handler()
        resendRunnable = Runnable {
            // Once onDestroyView has cleared the binding, the runnable neither updates nor
            // reposts, so the chain ends.
            if (binding != null) {
                if (i > 0) {
                    binding!!.resendButton.setVisibility(View.GONE)
                    if (i > 9) {
                        binding!!.resendTimerText.text = getString(
                            StringResourceIds.didnt_get_otp
                        ) + " " + "00" + ":" + i
                    } else {
                        binding!!.resendTimerText.text = getString(
                            StringResourceIds.didnt_get_otp
                        ) + " " + "00" + ":" + "0" + i
                    }

                    i--
                    handler.postDelayed(resendRunnable, 1000)
                } else {
                    binding!!.resendButton.setVisibility(View.VISIBLE)
                    binding!!.resendTimerText.text = getString(
                        StringResourceIds.didnt_get_otp
                    )
                    handler.removeCallbacks(resendRunnable)
                }
            }
        }

        handler.postDelayed(resendRunnable, 0)
    }

    private fun unregisterSmsReceiver() {
        try {
            // Any exception is ignored, such as requireActivity failing while detached or
            // unregisterReceiver rejecting a receiver that is not registered.
            smsReceiver?.let { requireActivity().unregisterReceiver(it) }
        } catch (ex: Exception) {
        }
    }

    companion object {
        /**
         * Minimum Play services version required before startSmsRetriever2 is called.
         */
        private const val PLAY_SERVICE_CODE_MIN = 10200000
    }
}
