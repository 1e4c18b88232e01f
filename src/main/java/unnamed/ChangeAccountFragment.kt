/*
 * A screen for replacing one saved number with another. onCreate reads the type, the action and
 * the current number from the arguments. The view then shows the current number and enables the
 * submit button only while the typed number passes isValidNumber. A number can also be typed in or
 * picked from the device contacts, and the submit button sends it through the presenter. The
 * presenter is created in onActivityCreated, and submitChange uses that lateinit field.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import mm.cws.telenor.app.databinding.FragmentChangeAccountBinding

class ChangeAccountFragment
    : MvpBaseFragment(), AddMemberView {

    // Filled from the arguments in onCreate; actionType falls back to an empty string, which makes
    // submitChange do nothing.
    private var fnfType: String? = null
    private var actionType: String = ""
    private var changeMsisdn: String? = null

    private var binding: FragmentChangeAccountBinding by viewBindings()
    private lateinit var mPresenter: FnfAddMemberPresenter

    companion object {
        /**
         * The three keys written here must match the ones onCreate reads back, or the fields stay
         * at their defaults.
         */
        fun newInstance(fnfType: String?, actionType: String, changeMsisdn: String): ChangeAccountFragment {
            val args = Bundle()
            args.putString("FNF_TYPE_KEY", fnfType)
            args.putString("ACTION_TYPE_KEY", actionType)
            args.putString("CHANGE_ACCOUNT_KEY", changeMsisdn)
            val fragment = ChangeAccountFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_change_account

    // Returns early when detached, because requireContext throws once the fragment is not added;
    // an empty message is shown as "Failed".
    override fun showError(_error: String) {
        if (!isAdded || view == null) {
            return
        }

        if (!TextUtils.isEmpty(_error)) {
            Toast.makeText(requireContext(), _error, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(requireContext(), "Failed", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mPresenter = FnfAddMemberPresenter(dataManager)
        mPresenter.setView(this)
    }

    // Reacts only to a successful PICK_CONTACT result that carries data: it reads the chosen
    // contact's row, then that contact's phone rows.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        AppLogger.logTaggedText("AppLife", "onActivityResult")

        if (resultCode == Activity.RESULT_OK && requestCode == PICK_CONTACT && data != null) {

            // The result can arrive after the view is gone, and the binding writes below need a
            // live view.
            if (!isAdded || view == null) {
                return
            }

            val contactData: Uri? = data.data
            if (contactData != null) {
                val cursor: Cursor? =
                        requireActivity()
                                .contentResolver
                                .query(contactData, null, null, null, null)
                // count > 0 together with moveToFirst skips an empty result, so no column is read
                // without a row.
                if (cursor != null && cursor.count > 0 && cursor.moveToFirst()) {
                    val contactId: String? =
                            cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                    val hasNumber: String =
                            cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                    val num: Int = hasNumber.toInt()
                    // Only the value 1 goes on to the phone lookup; a contact without a number is
                    // silently ignored.
                    if (num == 1) {
                        val numbers: Cursor? = requireActivity().contentResolver
                                .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
                                        null,
                                        null)
                        // Only the first phone row of the contact is used, even if the contact has
                        // several numbers.
                        if (numbers?.moveToNext() == true) {
                            val number: String = numbers.getString(numbers.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            val formatted = number.removeNonDigits()
                            AppLogger.logTaggedText("PICK_CONTACT", formatted)
                            if (isValidNumber(formatted)) {
                                // The filter is set before setText, so a picked value longer than
                                // 14 characters is cut to its first 14; the cursor is then placed
                                // at the end.
                                binding.etUserNumber.filters =
                                        arrayOf<InputFilter>(InputFilter.LengthFilter(14))
                                binding.etUserNumber.setText(formatted)
                                binding.etUserNumber.setSelection(formatted.length)
                            } else {
                                Toast.makeText(activity, getString(R.string.str_invalid_number), Toast.LENGTH_SHORT).show()
                            }
                            numbers.close()
                        }
                    }
                }
                // The contact cursor is closed whether or not a row was read.
                cursor?.close()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            fnfType = arguments?.getString("FNF_TYPE_KEY", null)
            actionType = arguments?.getString("ACTION_TYPE_KEY", "") ?: ""
            changeMsisdn = arguments?.getString("CHANGE_ACCOUNT_KEY")
        }
    }

    // The base class inflates the layout; the binding is attached only when it returns a view.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view =  super.onCreateView(inflater, container, savedInstanceState)
        if (view != null) {
            binding = FragmentChangeAccountBinding.bind(view)
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the title comes back after returning from another screen.
        setToolbarTitle(getString(R.string.label_change_account))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the number being replaced, which submitChange also sends as the last argument.
        binding.tvCurrentNumber.text = changeMsisdn
        binding.etUserNumber.addTextChangedListener(accountNumberWatcher)
        binding.llChooseContact.setOnClickListener { onChooseContactClicked() }
        binding.btnAddMember.setOnClickListener { submitChange() }
    }

    // Enables the button only for non-empty text that passes isValidNumber; clearing the field
    // disables it.
    private val accountNumberWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val text = s.toString()
            val enable: Boolean
            if (!TextUtils.isEmpty(text)) {
                enable = isValidNumber(text)
                binding.btnAddMember.isEnabled = enable
            } else {
                binding.btnAddMember.isEnabled = false
            }
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }

    private fun onChooseContactClicked() {
        // Returns only when the flag is explicitly false; a null dataManager lets the picker open.
        if (dataManager?.isClickAllowed == false) {
            return
        }

        chooseContact()
    }

    // Sends the typed text with the stored type and current number, and records the event only
    // when a request was made.
    private fun submitChange() {
        if (actionType.isNotEmpty()) {
            mPresenter.addFnfMember(
                    fnfType,
                    actionType,
                    binding.etUserNumber.text.toString(),
                    changeMsisdn)
            trackEvent("FNF_Change_Number")
        }
    }

}
