/*
 * Runs a one-time-code entry screen for local authentication. It shows the phone number passed in
 * navigation arguments, spreads the code across up to six single-character fields, and sends the
 * code for verification once enough digits are present. A code can be typed, pasted through a
 * context menu item, or taken from SmsOtpReceiver's otp stream, and all three paths fill the same
 * fields and end in verifyOtpInput. The OTP attribute and the loading-dialog state live in the
 * activity-scoped LocalAuthViewModel, while the fragment-scoped one makes the send and verify
 * calls. SmsOtpReceiver's message stream drives the resend countdown, which keeps the resend link
 * disabled until the countdown ends.
 */
package mm.cws.telenor.app.local_auth.view

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextMenu
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import java.util.Locale
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.R
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.local_auth.LocalAuthActivity
import mm.cws.telenor.app.mvp.MvpApp
import unnamed.AppLogger
import unnamed.StatefulBindingFragment
import unnamed.CleverTapWrapper
import unnamed.LocalAuthOTPFragmentArgs
import unnamed.LocalAuthOtpBinding
import unnamed.LocalAuthViewModel
import unnamed.AccountSessionManager
import unnamed.ShowLoadingDialog
import unnamed.SmsOtpReceiver
import unnamed.disableViewWithAlpha
import unnamed.enableView
import unnamed.focusAndShowKeyboard
import unnamed.hideKeyboard
import unnamed.postDelayed
import unnamed.showMessage

class LocalAuthOTPFragment : StatefulBindingFragment<LocalAuthOtpBinding>() {
    /**
     * Activity-scoped, so the otpAttribute, authAttribute and loading-dialog state set here are
     * shared with the host activity and outlive this fragment's view.
     */
    private val otpViewModel by activityViewModels<LocalAuthViewModel>()

    /**
     * Fragment-scoped instance that makes the sendOtp and verifyOtp calls and is exposed to the
     * base fragment as viewModel.
     */
    private val activityViewModel by viewModels<LocalAuthViewModel>()

    /**
     * Created once per fragment instance and attached to each new view lifecycle in onViewCreated;
     * its otp stream fills the fields and its message stream drives the countdown.
     */
    private val resendTimer: SmsOtpReceiver by lazy { SmsOtpReceiver() }

    private val navArgs: LocalAuthOTPFragmentArgs by navArgs()

    /**
     * The settings length picks how many of the six bound fields are used: 4 keeps otp1..otp4, and
     * any value above 6 still gives all six. The list is built from the current binding on each
     * use.
     */
    private val otpFields: List<EditText>
        get() = listOf(
            binding.otp1, binding.otp2, binding.otp3, binding.otp4, binding.otp5, binding.otp6
        ).take(requireContext().getOTPLength())

    /**
     * Casts the host to LocalAuthActivity, so calling it from any other activity throws
     * ClassCastException.
     */
    private fun getAuthActivity(): CleverTapWrapper {
        return (requireActivity() as LocalAuthActivity).cleverTapAnalytics
    }

    /**
     * Falls back to 6 when the app has no settings attributes or no configured length.
     */
    private fun Context.getOTPLength(): Int {
        return (this.applicationContext as MvpApp).dataManager.settingsAttributes?.authOtpLength ?: 6
    }

    override val viewModel: AppApiViewModel
        get() = activityViewModel

    /**
     * Wires the toolbar back arrow on the new binding before handing it to the base class.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): LocalAuthOtpBinding {
        return LocalAuthOtpBinding.inflate(inflater, container, false).setupNavigation()

    }

    private fun LocalAuthOtpBinding.setupNavigation(): LocalAuthOtpBinding {
        toolbar.setNavigationOnClickListener {
            navigateBack()
        }
        return this
    }

    private fun setupViews() = binding.apply {
        tvMsisdn.text = navArgs.msisdn
        tvResendOtp.setOnClickListener {
            requestOtp()
        }
        otpFields.first().focusAndShowKeyboard()
        setupOtpFields()
    }

    /**
     * The code joins all field texts, so an empty field shortens it instead of leaving a gap. With
     * length 4 and fields 1, 2, empty, 4, the code is "124"; 3 is less than 4, so the prompt
     * message shows and nothing is verified.
     */
    private fun verifyOtpInput() {
        AppLogger.logObject("otp length = ${getOtpCode().length}")
        if (getOtpCode().isNotBlank() && getOtpCode().length >= requireContext().getOTPLength()) {
            requireActivity().hideKeyboard()
            verifyOtp(getOtpCode())
        } else {
            showMessage(getString(R.string.please_insert_code))
        }
    }

    /**
     * A null or blank value marks the end of the countdown and enables resending again; any other
     * value keeps the link grey and disabled.
     */
    private fun onResendOtpTimerUpdate(seconds: String?) {
        if (seconds.isNullOrBlank()) {
            //call to enable
            binding.tvTimer.text = getString(R.string.u_will_get_otp_in, "00:00")
            binding.tvResendOtp.run {
                setTextColor(
                    this@LocalAuthOTPFragment.resources.getColor(R.color.colorSocialBlue)
                )
                enableView()
            }
        } else {
            binding.tvResendOtp.setTextColor(
                this@LocalAuthOTPFragment.resources.getColor(R.color.colorGrey)
            )
            binding.tvResendOtp.disableViewWithAlpha()

            // A non-numeric value stops here and leaves the previous timer text in place; 125
            // seconds formats as "02:05".
            val timer = seconds.toIntOrNull() ?: return
            val result = String.format(
                Locale.ENGLISH,
                "%02d:%02d",
                (timer.div(60)),  //convert to minute
                (timer.rem(60))     //convert to second
            )
            binding.tvTimer.text = getString(R.string.u_will_get_otp_in, result)
        }
    }

    /**
     * Clears the fields first; the countdown restarts only after the response arrives, and only
     * when a resend interval is configured.
     */
    private fun requestOtp() {
        //clear opt fields
        otpFields.forEach { it.setText("") }

        otpViewModel.showLoadingDialog.value =
            ShowLoadingDialog.Show
        activityViewModel.sendOtp(navArgs.msisdn)
            .observe(viewLifecycleOwner) { otpAttribute ->
                otpViewModel.showLoadingDialog.value =
                    ShowLoadingDialog.Hide
                otpViewModel.otpAttribute = otpAttribute
                val sessionManager = AccountSessionManager.getDataManager()
                val resendDelay = sessionManager.settingsAttributes?.authOtpInterval ?: return@observe
                resendTimer.startCountdown(resendDelay)
            }
    }

    /**
     * Without an attribute stored by an earlier sendOtp, nothing is sent and no loading dialog is
     * shown.
     */
    private fun verifyOtp(otp: String) {
        if (otpViewModel.otpAttribute == null) {
            AppLogger.logTaggedText(TAG, "verifyOTP: otpAttribute is null")
            return
        }

        otpViewModel.showLoadingDialog.value =
            ShowLoadingDialog.ShowPretty
        val otpAttribute = otpViewModel.otpAttribute!!
        // Keeps the first two values, sets the entered code and clears the last value
        activityViewModel.verifyOtp(
            otpAttribute.copy(otpAttribute.component1(), otpAttribute.component2(), otp, null)
        )
            .observe(viewLifecycleOwner) { data ->
                var status = "Fail"

                // A null result counts as failure: the status stays "Fail", no success event is
                // sent, and every field gets the error background below.
                data?.let {
                    otpViewModel.authAttribute.value = data.data?.attribute
                    status = "Success"
                    sendEvent("Local_Auth_Success", bundleOf("type" to "otp"))
                }
                getAuthActivity().recordLogin("OTP", status)
                otpFields.forEach {
                    it.setBackgroundResource(
                        if (data == null)
                            R.drawable.et_bg_login_otp_error
                        else
                            R.drawable.et_bg_login_otp
                    )
                }
                otpViewModel.showLoadingDialog.value =
                    ShowLoadingDialog.HidePretty
            }
    }

    private fun getOtpCode(): String {
        return otpFields.joinToString(separator = "") { it.text.toString() }
    }

    /**
     * The popup's click handler picks the follow-up: code 402 leaves the screen, and any other
     * error clears the fields and puts focus back on the first one.
     */
    override fun onDisplayError(apiError: ApiError?) {
        apiError?.apply {
            showCommonPopup(
                errors?.message?.title ?: "",
                errors?.message?.message ?: "",
                true,
                null,
                { _, _ ->
                    if (code == 402) {
                        navigateBack()
                    } else {
                        otpFields.forEach {
                            it.setText("")
                            otpFields.first().requestFocus()
                        }
                    }
                })
        }
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The menu item id is the paste string resource id, which matches the item added in
            // onCreateContextMenu.
            R.string.paste -> {
                val clipboard =
                    context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                val pasteData = clipboard?.primaryClip?.getItemAt(0)?.text ?: return false
                // find returns the first run of four to six digits and takes as many as it can:
                // "code 1234567" gives "123456", while "12 34" has no match and the method returns
                // false.
                val numericOtpRegex = "[0-9]{4,6}".toRegex()
                val otpCode = numericOtpRegex.find(pasteData)?.value

                otpCode ?: return false
                setupVerificationCodeInFields(otpCode)
                true
            }

            else -> super.onContextItemSelected(item)
        }
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        menu.add(R.string.paste, R.string.paste, 1, R.string.paste)
    }

    private fun setupOtpFields() {
        otpFields.apply {
            otpFields.lastOrNull()?.apply {
                // Only the last field gets the Done action. Pressing Done defers verifyOtpInput
                // through postDelayed with 1 and consumes the action.
                imeOptions = EditorInfo.IME_ACTION_DONE
                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        postDelayed(1) {
                            verifyOtpInput()
                        }
                        return@setOnEditorActionListener true
                    }
                    return@setOnEditorActionListener false
                }
            }

            otpFields.forEachIndexed { itemPosition, editText ->
                editText.visibility = View.VISIBLE

                editText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    // Filling a field moves focus to the next one, and filling the last field
                    // starts verification. Typed, pasted and received codes therefore all verify
                    // once the last field gets a character.
                    override fun afterTextChanged(s: Editable?) {
                        if (s?.isNotEmpty() == true) {
                            otpFields.getOrNull(itemPosition + 1)?.requestFocus()
                            if (editText == otpFields.last()) {
                                verifyOtpInput()
                            }
                        }
                    }
                })
                // Holds this field's text as it was at key-down, so the key-up check below knows
                // whether the field was already empty before the delete.
                var beforeText = ""
                editText.setOnKeyListener { _, keyCode, event ->

                    if (event.action == KeyEvent.ACTION_DOWN) {
                        beforeText = editText.text.toString()
                    }
                    if (event.action == KeyEvent.ACTION_UP) {
                        // Delete on a field that was already empty moves focus back one field; on
                        // a filled field it clears the text. Returning false lets the EditText
                        // still handle the key itself.
                        if ((keyCode == KeyEvent.KEYCODE_DEL)) {
                            if (beforeText.isBlank()) {
                                otpFields.getOrNull(itemPosition - 1)?.run { requestFocus() }
                            } else {
                                editText.setText("")
                            }
                        }
                    }
                    return@setOnKeyListener false
                }
                // Registering each field lets a long press open the menu that holds the paste
                // item.
                registerForContextMenu(editText)

            }
            otpFields.firstOrNull()?.apply { focusAndShowKeyboard() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen needs an attribute from an earlier OTP request. Without one, the back press
        // handler runs and no views are set up, although the receiver below is still attached.
        if (otpViewModel.otpAttribute == null) {
            requireActivity().onBackPressed()
        } else {
            setupViews()
        }
        resendTimer.attach(viewLifecycleOwner, activity)
        resendTimer.otp.observe(viewLifecycleOwner) { otp ->
            setupVerificationCodeInFields(otp)
        }

        resendTimer.message.observe(viewLifecycleOwner) { resendDelay ->
            onResendOtpTimerUpdate(resendDelay)
        }
        val sessionManager = AccountSessionManager.getDataManager()
        // Starts the first countdown when the view is created, separately from requestOtp; nothing
        // starts when no interval is configured.
        sessionManager.settingsAttributes?.authOtpInterval?.let {
            resendTimer.startCountdown(it)
        }
    }

    private fun setupVerificationCodeInFields(verificationCode: String) {
        // Leave the fields alone once the user has typed part of the code
        val filledFields = otpFields.count { it.text.toString().isNotEmpty() }
        // The cutoff is three filled fields, so a received code still overwrites from the first
        // field when only two are filled.
        if (filledFields >= 3) return

        // Characters beyond the field count are dropped by getOrNull. With four fields, "123456"
        // fills 1, 2, 3 and 4, and filling the last field starts verification through its watcher.
        // A shorter code leaves the later fields as they were.
        verificationCode.forEachIndexed { index, char ->
            otpFields.getOrNull(index)?.setText(char.toString())
        }
    }
}
