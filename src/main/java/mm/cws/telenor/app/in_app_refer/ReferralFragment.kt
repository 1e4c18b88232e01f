/*
 * Runs a referral screen where the user types a phone number, picks one from contacts or scans one
 * from a QR code, then submits it through ReferralViewModel. Every input path ends by writing into
 * etReferralNumber, and its text watcher sends the text to updateSubmitButton, which validates it
 * and sets the button and field icon. A 201 reply keeps the screen open with the message shown
 * inline. Any other reply dismisses the screen and opens a confirmation dialog whose buttons set
 * the referral count and may show a fresh instance. The err_msg and msisdn arguments seed the
 * first error text and the prefilled number.
 */
package mm.cws.telenor.app.in_app_refer

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import mm.cws.telenor.app.mvp.view.QrCodeScannerActivity
import unnamed.ActivityResultIntentContract
import unnamed.AndroidUtils
import unnamed.BindingBaseFragment
import unnamed.ColorResolver
import unnamed.DrawableResources
import unnamed.Progress
import unnamed.DialogReferralCloseBinding
import unnamed.ReferralDialogBinding
import unnamed.StringResourceIds
import unnamed.AccountSessionManager
import unnamed.StyleIds
import unnamed.contactPickerDelegate
import unnamed.getBaseNumber
import unnamed.isValidMmPhone
import unnamed.AppLogger.logTaggedText

class ReferralFragment : BindingBaseFragment<ReferralDialogBinding>() {
    /**
     * Scoped to the host activity, so it outlives this fragment's dismissal and still delivers the
     * submit callback.
     */
    private val viewModel by activityViewModels<ReferralViewModel>()
    private val mContactPicker by contactPickerDelegate()

    /**
     * Registered as a property initializer so registration happens before the fragment is created,
     * as the Activity Result API requires.
     */
    private val qrScannerLauncher =
        registerForActivityResult(ActivityResultIntentContract()) { onQrScanResult(it) }

    companion object Factory {
        /**
         * Both arguments default to empty, which setupViews reads as no error and no prefilled
         * number.
         */
        fun newInstance(errorMsg: String = "", msisdn: String = ""): ReferralFragment {
            return ReferralFragment().apply {
                arguments = bundleOf("err_msg" to errorMsg, "msisdn" to msisdn)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        ReferralDialogBinding.inflate(inflater, parent, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        val binding = binding
        // Missing arguments fall back to empty strings.
        val error = arguments?.getString("err_msg") ?: ""
        val msisdn = arguments?.getString("msisdn") ?: ""
        showErrorMessage(error)
        // The watcher is attached further down, so this setText does not trigger validation, hence
        // the explicit updateSubmitButton call.
        if (!TextUtils.isEmpty(msisdn)) {
            binding.etReferralNumber.setText(msisdn)
            updateSubmitButton(msisdn)
        } else {
            updateSubmitButton("")
        }
        binding.llChooseContact.setOnClickListener {
            onPickContactClicked(binding)
        }
        binding.imgQr.setOnClickListener {
            onScanQrClicked()
        }
        binding.etReferralNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                logTaggedText("etReferralNumber", "onTextChanged called")
                // Any edit clears a shown error, including the own-number error;
                // updateSubmitButton may set it again straight after.
                if (binding.tvRefferError.isVisible) {
                    binding.tvRefferError.text = ""
                    binding.tvRefferError.visibility = View.GONE
                }
                // Text of four characters or fewer skips validation and disables the button.
                if (s?.length ?: 0 > 4) {
                    updateSubmitButton(s.toString())
                } else {
                    updateSubmitButton("")
                }
            }

        })
        binding.btnReferNow.setOnClickListener {
            // Passes the original argument, not the field text, so a failed submit can reopen the
            // screen with the same prefill.
            onSubmitClicked(binding, msisdn)
        }
        binding.imgDismissDialog.setOnClickListener {
            onSkipClicked(msisdn)
        }
    }

    private fun onPickContactClicked(binding: ReferralDialogBinding) {
        // The picked number is written into the field, so the text watcher validates it like typed
        // input.
        mContactPicker.addEventListener { msisdn, _, _ ->
            onContactPicked(binding, msisdn)
        }
    }

    private fun onContactPicked(binding: ReferralDialogBinding, msisdn: String) {
        binding.etReferralNumber.setText(msisdn)
    }

    private fun onScanQrClicked() {
        qrScannerLauncher.launch(Intent(requireContext(), QrCodeScannerActivity::class.java))
    }

    private fun onSubmitClicked(binding: ReferralDialogBinding, msisdn: String) {
        // Shows progress and disables the button before the request so it cannot be pressed again
        // while it is pending.
        this.binding.progressBar6.isVisible = true
        updateSubmitButton("")
        // Trims every character up to and including a space, which covers control characters as
        // well as blanks.
        val referralNumber = binding.etReferralNumber.text.toString().trim { it <= ' ' }
        if (!referralNumber.isNullOrEmpty()) {
            val androidId = AndroidUtils.getAndroidId(context)
            // The reply is handled inside launchWhenStarted, so view updates wait until the
            // fragment is at least STARTED.
            viewModel.sendSilentRefer(
                androidId,
                referralNumber
            ) { responseCode: Int, msg: String ->
                lifecycleScope.launchWhenStarted {
                    // 201 keeps this dialog open and shows the message inline
                    if (responseCode == 201) {
                        // Revalidates the submitted number, which re-enables the button so the
                        // user can correct it and retry.
                        updateSubmitButton(referralNumber)
                        showErrorMessage(msg)
                    } else {
                        onSubmitResult(responseCode, msisdn, msg)
                    }
                    this@ReferralFragment.binding.progressBar6.isVisible = false
                }
            }
        } else {
            dismiss()
        }
    }

    private fun onSkipClicked(msisdn: String) {
        // Captured before dismiss, so the dialog callbacks keep a usable activity after this
        // fragment is detached.
        val activity = requireActivity()
        dismiss()
        // Uses the default close text. The X reopens the referral screen with the same prefill,
        // and OK sets the referral count to 0.
        showDialog(activity,
            onDismiss = {
                it.dismiss()
                newInstance(msisdn = msisdn).show(activity.supportFragmentManager, "ref")
            },
            onOk = {
                createViewModel(activity).setReferralCount(0)
                it.dismiss()
            }
        )
    }

    private fun updateSubmitButton(numberString: String) {
        val binding = binding
        var isEnable = false
        // For example, if the own number and the field text reduce to the same base number, the
        // error is shown and the button stays disabled. The comparison reads the field text, which
        // matches numberString on the watcher and prefill paths.
        if (!numberString.isNullOrEmpty() && isValidMmPhone(numberString)) {
            val ownNumber = AccountSessionManager.getMsisdn()
            val typedNumber = binding.etReferralNumber.text.toString()
            if (getBaseNumber(ownNumber!!) == getBaseNumber(typedNumber)) {
                binding.tvRefferError.text = getString(StringResourceIds.str_you_cannot_refer_your_own_number)
                binding.tvRefferError.visibility = View.VISIBLE
            } else {
                isEnable = true
            }
        }
        // The button and the field's end icon both follow isEnable, so any call with an empty
        // string resets both to the invalid look.
        binding.btnReferNow.apply {
            isClickable = isEnable
            this.isEnabled = isEnable
            background =
                ColorResolver.getDrawable(
                    requireContext(),
                    if (isEnable) DrawableResources.button_clicl_ripple_v21 else DrawableResources.button_bg_grey
                )
        }
        binding.etReferralNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            ColorResolver.getDrawable(
                requireContext(),
                if (isEnable) DrawableResources.icon_tick_valid else DrawableResources.icon_tick_invalid
            ),
            null
        )
    }

    private fun onQrScanResult(result: ActivityResult) {
        // The toast is built up front but shown only when the scan is not RESULT_OK. An OK result
        // without a QR_CODE extra clears the field.
        val msgToast = Toast.makeText(activity, getString(StringResourceIds.str_invalid_qr_data), Toast.LENGTH_SHORT)
        if (result.resultCode != Activity.RESULT_OK) msgToast.show() else {
            binding.etReferralNumber.setText(result.data?.getStringExtra("QR_CODE") ?: "")
        }
    }

    /**
     * Null or empty input hides the error view instead of showing blank text.
     */
    private fun showErrorMessage(error: String?) {
        if (!TextUtils.isEmpty(error)) {
            binding.tvRefferError.text = error
            binding.tvRefferError.visibility = View.VISIBLE
        } else {
            binding.tvRefferError.visibility = View.GONE
        }
    }

    /**
     * Lets the base fragment drive the same progress bar that the submit flow toggles.
     */
    override fun updateProgress(progress: Progress) {
        binding.progressBar6.isVisible = progress.isVisible
    }

    /**
     * Resolves against the activity instead of this fragment, so it still works once the fragment
     * is dismissed.
     */
    private fun createViewModel(activity: FragmentActivity) =
        ViewModelProvider(activity)[ReferralViewModel::class.java]

    /**
     * A 200 reply reloads referrals at once. On OK, a 200 sets the count to 0. Any other code sets
     * it to 1 and reopens the screen with the original msisdn so the user can retry.
     */
    private fun onSubmitResult(responseCode: Int, msisdn: String, result: String) {
        val activity = requireActivity()
        dismiss()
        if (responseCode == 200) {
            createViewModel(activity).loadReferral()
        }
        showDialog(activity, result,
            onOk = {
                it.dismiss()
                if (responseCode == 200) {
                    createViewModel(activity).setReferralCount(0)
                } else {
                    createViewModel(activity).setReferralCount(1)
                    newInstance(msisdn = msisdn).show(activity.supportFragmentManager, "ref")
                }
            }
        )
    }

    /**
     * Builds a non-cancelable dialog. The close icon appears only when onDismiss is given, and
     * each callback receives the dialog and must dismiss it itself.
     */
    private fun showDialog(
        activity: FragmentActivity,
        message: String = activity.getString(StringResourceIds.reffer_close_text),
        onDismiss: ((Dialog) -> Unit)? = null,
        onOk: (Dialog) -> Unit
    ) {
        val binding = DialogReferralCloseBinding.inflate(LayoutInflater.from(activity), null, false)
        val dialog =
            AlertDialog.Builder(context, StyleIds.AlertDialogTransparent).setView(binding.root)
                .setCancelable(false).show()
        binding.imgDismissDialog.visibility = if (onDismiss == null) View.GONE else View.VISIBLE
        binding.tvDescription.text = message
        binding.imgDismissDialog.setOnClickListener {
            onDismiss?.invoke(dialog)
        }
        binding.btnOK.setOnClickListener {
            onOk(dialog)
        }
    }

}
