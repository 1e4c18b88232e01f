/*
 * Runs a referral-number dialog flow. showReferralDialog inflates an input dialog whose field is
 * validated on each edit, which toggles the submit button and a tick icon. Submitting passes the
 * base number and Android ID to the ReferralDialogListener. Its reply comes back through
 * onReferralResponse, which shows a toast or message dialog or reopens the input dialog. Closing
 * asks for confirmation in a second dialog. showReferralDialog only shows anything when the stored
 * counter is null or 1.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat

class ReferralDialogManager(
    private val context: Context,
    private val homePresenter: ReferralDialogListener,
    private val dataManager: HomeSessionManager,
    private val onReferralShown: () -> Unit
) {
    /**
     * Clears any visible error on each change and revalidates the field through the owning
     * manager; only onTextChanged does any work.
     */
    class ReferralTextWatcher : TextWatcher {
        private val errorView: TextView
        private val manager: ReferralDialogManager
        private val editText: EditText
        private val button: Button

        constructor(
            errorView: TextView,
            manager: ReferralDialogManager,
            editText: EditText,
            button: Button
        ) {
            this.errorView = errorView
            this.manager = manager
            this.editText = editText
            this.button = button
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            AppLogger.logTaggedText(
                "etReferralNumber",
                "onTextChanged called"
            )
            // Hiding the error on every edit removes both a server message and the own-number
            // warning as soon as the user types.
            if (errorView.visibility == View.VISIBLE) {
                errorView.text = ""
                errorView.visibility = View.GONE
            }
            // Validation runs only once the text has more than four characters. Shorter text
            // is validated as empty, which disables the button and shows the invalid tick.
            manager.validateReferral(if (charSequence.length > 4) charSequence.toString() else "", editText, button, errorView)
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    private fun getInflater(): LayoutInflater {
        return context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    /**
     * Sets the button and tick state from referralNumber. An empty value or one failing
     * isValidReferralNumber disables the button. A valid number is still rejected with a visible
     * error when its base number equals that of dataManager.getParentMsisdn().
     */
    private fun validateReferral(referralNumber: String?, etCode: EditText, btnOk: Button, textError: TextView) {
        if (TextUtils.isEmpty(referralNumber)) {
            disableButton(etCode, btnOk)
        } else if (isValidReferralNumber(referralNumber, etCode)) {
            // The comparison reads the field's current text rather than referralNumber, and both
            // sides go through getBaseNumber; an empty stored parent number skips the check.
            if (!TextUtils.isEmpty(dataManager.getParentMsisdn()) && getBaseNumber(dataManager.getParentMsisdn()) == getBaseNumber(etCode.text.toString())) {
                textError.text = ContextCompat.getString(context, R.string.str_you_cannot_refer_your_own_number)
                textError.visibility = View.VISIBLE
                disableButton(etCode, btnOk)
                // Returning here keeps enableButton from undoing the disable.
                return
            }
            enableButton(etCode, btnOk)
        } else {
            disableButton(etCode, btnOk)
        }
    }

    /**
     * Needs at least four characters, then strips surrounding whitespace and inner spaces before
     * matching. Example: "0974 123 4567" becomes "09741234567", which matches with the 0 prefix.
     */
    private fun isValidReferralNumber(referralNumber: String?, etCode: EditText): Boolean {
        return if (TextUtils.isEmpty(referralNumber) || referralNumber!!.length < 4) {
            false
        } else {
            val number = referralNumber.trim { it <= ' ' }.replace(" ".toRegex(), "")
            // Optional +95 / 0095 / 95 / 0 / 00 prefix, then 97[4-9] and seven digits
            val matches = Regex("^((?:(\\+?|00)?95)|0|00)?97[4-9]\\d{7}$").matches(number)
            // As a side effect, a match caps the field at its current text length so no more
            // characters can be typed, e.g. 13 for the spaced example above; otherwise the cap is
            // 14.
            if (matches) {
                etCode.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(etCode.text.length)))
            } else {
                etCode.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(14)))
            }
            matches
        }
    }

    /**
     * Sets both isClickable and isEnabled off, swaps to the grey background and puts the invalid
     * tick at the end of the field.
     */
    private fun disableButton(etCode: EditText, btnOk: Button) {
        btnOk.isClickable = false
        btnOk.isEnabled = false
        btnOk.background = context.resources.getDrawable(R.drawable.button_bg_grey)
        etCode.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.resources.getDrawable(
            R.drawable.icon_tick_invalid), null)
    }

    /**
     * Reverse of disableButton: ripple background and the valid tick.
     */
    private fun enableButton(etCode: EditText, btnOk: Button) {
        btnOk.isClickable = true
        btnOk.isEnabled = true
        btnOk.background = context.resources.getDrawable(R.drawable.button_clicl_ripple_v21)
        etCode.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.resources.getDrawable(
            R.drawable.icon_tick_valid), null)
    }

    /**
     * Builds a non-cancelable input dialog from dialogView; errorMessageDialog is only passed on
     * to the close confirmation. An initial errorMessage stays visible until the first edit.
     */
    private fun showInputDialog(autoPrefilledNumber: String?, dialogView: View, errorMessageDialog: View, errorMessage: String?) {
        val dialog = AlertDialog.Builder(context, R.style.AlertDialogTransparent).setView(dialogView).setCancelable(false).create()

        val btnOk = dialogView.findViewById<Button>(R.id.btnRefferNow)
        val etCode = dialogView.findViewById<EditText>(R.id.etReferralNumber)
        val llChooseContact = dialogView.findViewById<LinearLayout>(R.id.llChooseContact)
        val llScanQr = dialogView.findViewById<ImageView>(R.id.imgQr)
        val textError = dialogView.findViewById<TextView>(R.id.tvRefferError)

        if (!TextUtils.isEmpty(errorMessage)) {
            textError.text = errorMessage
            textError.visibility = View.VISIBLE
        } else {
            textError.visibility = View.GONE
        }
        // Validation is called directly here because the text watcher is attached only afterwards,
        // so setText on a prefilled number does not trigger it; with no prefill the button starts
        // disabled.
        if (!TextUtils.isEmpty(autoPrefilledNumber)) {
            etCode.setText(autoPrefilledNumber)
            validateReferral(autoPrefilledNumber, etCode, btnOk, textError)
        } else {
            validateReferral(null, etCode, btnOk, textError)
        }

        // Choosing a contact or scanning a QR code both close the dialog and hand control to the
        // listener, the scan through onIndexSelected(5).
        llChooseContact.setOnClickListener {
            dialog.dismiss()
            homePresenter.onDismissed()
        }

        llScanQr.setOnClickListener {
            dialog.dismiss()
            homePresenter.onIndexSelected(5)
        }
        etCode.addTextChangedListener(ReferralTextWatcher(textError, this, etCode, btnOk))

        // Dismisses first, then reports only a non-blank trimmed number, reduced by getBaseNumber,
        // together with the Android ID; a blank field closes the dialog with no callback.
        dialogView.findViewById<View>(R.id.btnRefferNow).setOnClickListener {
            dialog.dismiss()
            val trim = etCode.text.toString().trim { it <= ' ' }
            if (!TextUtils.isEmpty(trim)) {
                val androidId = AndroidUtils.getAndroidId(context)
                val baseNumber = getBaseNumber(trim)
                homePresenter.onResult(baseNumber, androidId!!)
            }
        }
        // The close icon does not end the flow; it opens the confirmation dialog and keeps the
        // original prefilled number for a return.
        dialogView.findViewById<View>(R.id.imgDismissDialog).setOnClickListener {
            dialog.dismiss()
            showCloseDialog(autoPrefilledNumber, dialogView, errorMessageDialog)
        }
        dialog.show()
    }

    /**
     * Confirmation step. Its close icon reopens the flow through showReferralDialog with the
     * prefilled number and no error, so the stored-counter check applies again. btnOK reports
     * count 0 and calls onReferralShown.
     */
    private fun showCloseDialog(autoPrefilledNumber: String?, dialogView: View, errorMessageDialog: View) {
        val show = AlertDialog.Builder(context, R.style.AlertDialogTransparent).setView(errorMessageDialog).setCancelable(false).show()
        errorMessageDialog.findViewById<TextView>(R.id.tvDescription).text = context.getString(R.string.reffer_close_text)
        errorMessageDialog.findViewById<View>(R.id.imgDismissDialog).setOnClickListener {
            show.dismiss()
            showReferralDialog(autoPrefilledNumber, null)
        }
        errorMessageDialog.findViewById<View>(R.id.btnOK).setOnClickListener {
            homePresenter.onCountChanged(0)
            show.dismiss()
            onReferralShown()
        }
    }

    /**
     * A statusCode of 201 skips the message dialog and reopens the input dialog with errorMessage
     * shown in it. Otherwise the message is shown in capitals with the close icon hidden, so btnOK
     * is the only way out.
     */
    private fun showMessageDialog(errorMessageDialog: View, isSuccess: Boolean, errorMessage: String?, statusCode: Int) {
        if (statusCode == 201) {
            showReferralDialog(null, errorMessage)
        } else {
            val show = AlertDialog.Builder(context, R.style.AlertDialogTransparent).setView(errorMessageDialog).setCancelable(false).show()
            val description: TextView = errorMessageDialog.findViewById(R.id.tvDescription)
            errorMessageDialog.findViewById<ImageView>(R.id.imgDismissDialog).visibility = View.GONE
            description.isAllCaps = true
            description.text = errorMessage
            errorMessageDialog.findViewById<View>(R.id.btnOK).setOnClickListener {
                show.dismiss()
                // On failure the count is set to 1 before reopening, and showReferralDialog only
                // shows when the stored counter is null or 1; on success the flow ends with count
                // 0.
                if (!isSuccess) {
                    homePresenter.onCountChanged(1)
                    showReferralDialog(null, null)
                } else {
                    onReferralShown()
                    homePresenter.onCountChanged(0)
                }
            }
        }
    }

    /**
     * Takes the listener's result. A dialog is used only when enableErrorDialog is set and there
     * is a message. Otherwise any message becomes a long toast and only a failure reopens the
     * input dialog; e.g. isSuccess false with no message reopens it silently.
     */
    fun onReferralResponse(isSuccess: Boolean, errorMessage: String?, enableErrorDialog: Boolean, statusCode: Int) {
        if (enableErrorDialog && !TextUtils.isEmpty(errorMessage)) {
            val messageDialog = getInflater().inflate(R.layout.dialog_layout_referral_close, null, false)
            showMessageDialog(messageDialog, isSuccess, errorMessage, statusCode)
        } else {
            if (!TextUtils.isEmpty(errorMessage)) {
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
            }
            if (!isSuccess) {
                showReferralDialog(null, null)
            }
        }
    }

    /**
     * Both layouts are inflated fresh on each call, so every reopening starts from new views and
     * listeners after HomePopupState is marked as showing.
     */
    fun showReferralDialog(autoPrefilledNumber: String?, errorMessage: String?) {
        AppLogger.logTaggedText("showReferralDialog", "Called")
        if (dataManager.getStoredCounter() == null || dataManager.getStoredCounter() == 1) {
            HomePopupState.setShowing()
            val dialogView = getInflater().inflate(R.layout.dialog_layout_referral, null, false)
            val errorMessageDialog = getInflater().inflate(R.layout.dialog_layout_referral_close, null, false)
            showInputDialog(autoPrefilledNumber, dialogView, errorMessageDialog, errorMessage)
        }
    }
}
