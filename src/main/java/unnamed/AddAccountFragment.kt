/*
 * Screen where the user types or picks a phone number to link as another account. The add button
 * is enabled only while isValidNumber accepts the field's text. A contact picked through the
 * PICK_CONTACT result can fill the field. Pressing add passes the text to
 * AddLinkedAccountPresenter, and this fragment, registered as its view, implements the
 * navigateToOtp, showMessage and showErrorDialog callbacks. The binding is set in onCreateView
 * before onViewCreated reads it, and the presenter is created in onActivityCreated.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.util.Locale
import mm.cws.telenor.app.mvp.model.multi_account.AddLinkedAccountResponse

class AddAccountFragment : MvpBaseFragment(), AddAccountView {
    private lateinit var mPresenter: AddLinkedAccountPresenter
    private var binding: AddAccountBinding by viewBindings()
    /**
     * Assigned in onCreateView; the getters below read it on every access, so they are only valid
     * after that point.
     */
    private val addAccountButton: Button
        get() = binding.btnAddAccount
    private val userNumberField: EditText
        get() = binding.etUserNumber

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // Empty text always disables the button; any other text enables it exactly when
        // isValidNumber accepts it.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val input = s.toString()
            if (!TextUtils.isEmpty(input)) {
                addAccountButton.setEnabled(isValidNumber(input))
            } else {
                addAccountButton.setEnabled(false)
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    override fun navigateBack() {
        val manager = dataManager
        // Back is blocked only when a data manager exists and disallows clicks; with no manager,
        // navigation always proceeds.
        if (manager != null && !manager.isClickAllowed) return
        super.navigateBack()
    }

    override fun showMessage(message: String) {
        // Skipped once the fragment is detached or its view destroyed, since requireContext would
        // throw when not added.
        if (isAdded && view != null) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun navigateToOtp(response: AddLinkedAccountResponse, msisdn: String) {
        if (isAdded && view != null) {
            val fragmentManager = parentFragmentManager
            val ft = fragmentManager.beginTransaction()
            // Missing response fields fall back to an empty request type and zero for the interval
            // and request id, so a partial response still opens the OTP screen.
            val addOtpFragment: Fragment = AddAccountOtpFragment.newInstance(
                response.data?.attribute?.requestType ?: "",
                response.data?.attribute?.resendInterval ?: 0,
                response.data?.attribute?.requestId ?: 0,
                msisdn
            )
            // add keeps this fragment under the OTP screen, and the unnamed back-stack entry lets
            // back return to it.
            ft.add(R.id.container, addOtpFragment, "FragmentAddAccountOtpFragment")
            ft.addToBackStack(null)
            ft.commit()
        }
    }

    override fun showErrorDialog(title: String, message: String) {
        if (isAdded && view != null) {
            val alertLayout =
                layoutInflater.inflate(R.layout.dialog_telenor_assoc_load_balance_error, null, false)
            val imgDismissDialog: ImageView = alertLayout.findViewById(R.id.imgDismissDialog)
            val description: TextView = alertLayout.findViewById(R.id.txtDescription)
            val titleTextView: TextView = alertLayout.findViewById(R.id.txtTitle)
            titleTextView.setText(title)
            description.setText(message)
            // The dialog can be closed by the dismiss image, the OK button, or, being cancelable,
            // by back or an outside tap.
            val dialog = AlertDialog.Builder(activity, R.style.AlertDialogTransparent)
                .setView(alertLayout)
                .setCancelable(true)
                .show()
            imgDismissDialog.setOnClickListener { dialog.dismiss() }
            alertLayout.findViewById<View>(R.id.btnOK).setOnClickListener { dialog.dismiss() }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Presenter must exist before onAddClicked runs, because it is a lateinit property and
        // reading it earlier throws.
        mPresenter = AddLinkedAccountPresenter(dataManager)
        mPresenter.setView(this)
    }

    /**
     * Only an OK result for PICK_CONTACT is handled: the picked contact URI gives the contact's
     * _ID and HAS_PHONE_NUMBER, then the phone table is queried by that id.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppLogger.logTaggedText("AppLife", "onActivityResult")
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PICK_CONTACT) {
                if (data != null && isAdded && view != null) {
                    val uri = data.data
                    if (uri != null) {
                        val contactCursor = requireActivity().contentResolver.query(uri, null, null, null, null)
                        if (contactCursor != null) {
                            if (contactCursor.count > 0) {
                                if (contactCursor.moveToFirst()) {
                                    val id = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts._ID))
                                    val hasPhone =
                                        contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                                    // HAS_PHONE_NUMBER holds "1" when the contact has at least one
                                    // number; otherwise no phone query is made.
                                    if (hasPhone.toInt() == 1) {
                                        // The contact id is passed as an argument, not spliced into the selection
                                        val phones = requireActivity().contentResolver.query(
                                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                            null,
                                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                            arrayOf(id ?: ""),
                                            null
                                        )
                                        // Only the first phone row is used, even when the contact
                                        // has several numbers.
                                        if (phones != null && phones.moveToNext()) {
                                            // "data1" is the column that holds the phone number in
                                            // phone rows.
                                            val phnNumberUs = phones.getString(phones.getColumnIndex("data1"))
                                            val phnNumber = phnNumberUs.removeNonDigits()
                                            AppLogger.logTaggedText("PICK_CONTACT", phnNumber)
                                            val validated = isValidNumber(phnNumber)
                                            if (validated) {
                                                // The 14-character length filter also applies to the
                                                // setText call below, so longer text would be cut to
                                                // 14.
                                                userNumberField.filters =
                                                    arrayOf<InputFilter>(InputFilter.LengthFilter(14))
                                                // setText fires textWatcher, which refreshes the add
                                                // button's enabled state for the picked number.
                                                userNumberField.setText(phnNumber)
                                                // Moves the cursor to the end of the inserted
                                                // number.
                                                userNumberField.setSelection(phnNumber.length)
                                            } else {
                                                Toast.makeText(
                                                    activity, getString(R.string.str_invalid_number), Toast.LENGTH_SHORT
                                                ).show()
                                            }
                                        }
                                        phones?.close()
                                    }
                                }
                            }
                            // Closed on every path once the query returned a cursor, including
                            // when it had no rows.
                            contactCursor.close()
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Binds only when the base class returns a view; if it returns null, binding stays unset.
        return super.onCreateView(inflater, container, savedInstanceState)?.also {
            val bindind = AddAccountBinding.bind(it)
            binding = bindind
        }
    }

    /**
     * Toolbar and header settings are applied again on each resume.
     */
    override fun onResume() {
        super.onResume()
        setToolbarVisible(true)
        setToolbarTitle(getString(R.string.label_add_account))
        setBackButtonVisible(true)
        setHeaderVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            // A missing key yields -1. For example, count 3 and limit 5 produce a hint showing 2
            // remaining.
            val accountCurrentCount = arguments?.getInt("LINKED_ACCOUNT_COUNT_KEY", -1) ?: -1
            val currAccountLimit = arguments?.getInt("LINKED_ACCOUNT_LIMIT_KEY", -1) ?: -1
            // A count of -1 leaves the hint text as it is in the layout.
            if (accountCurrentCount > -1) {
                val addMsisdnHint = String.format(
                    Locale.ENGLISH,
                    getString(R.string.msg_add_number_account),
                    (currAccountLimit - accountCurrentCount)
                )
                binding.tvAddMsisdnHint.text = addMsisdnHint
            }
        }

        // set a text listener for the msisdn field
        userNumberField.addTextChangedListener(textWatcher)

        //bind the cancel click listener
        binding.btnCancel.setOnClickListener { view: View? -> onCancelClicked(view) }

        //bind the add button click listener
        addAccountButton.setOnClickListener { view: View? -> onAddClicked(view) }
    }

    private fun onCancelClicked(view: View?) {
        navigateBack()
    }

    private fun onAddClicked(view: View?) {
        // The raw field text is sent, exactly as typed or filled from a contact.
        mPresenter.addLinkedAccount(userNumberField.text.toString())
    }

    override fun getLayoutId(): Int = R.layout.fragment_add_account

    companion object {
        /**
         * Replaces the container's content and adds a back-stack entry, so back returns to the
         * previous screen.
         */
        fun show4(
            fragmentManager: FragmentManager,
            linkedAccountCount: Int,
            linkedAccountLimit: Int,
            containerId: Int = R.id.container
        ) {
            val manager = fragmentManager
            val ft = manager.beginTransaction()
            ft.replace(containerId, newInstance(linkedAccountCount, linkedAccountLimit), "MultiAcLinkMgtFragment")
            ft.addToBackStack("MultiAcLinkMgtFragment")
            ft.commit()
        }

        /**
         * The two values are read back in onViewCreated under the same keys.
         */
        fun newInstance(linkedAccountCount: Int, linkedAccountLimit: Int): AddAccountFragment {
            val args = Bundle()
            args.putInt("LINKED_ACCOUNT_COUNT_KEY", linkedAccountCount)
            args.putInt("LINKED_ACCOUNT_LIMIT_KEY", linkedAccountLimit)
            val addAccountFragment = AddAccountFragment()
            addAccountFragment.arguments = args
            return addAccountFragment
        }
    }
}
