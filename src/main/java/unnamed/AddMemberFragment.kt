/*
 * A screen that collects one phone number, typed or picked from the device contacts, and passes it
 * to FnfAddMemberPresenter to add a member. newInstance stores the fnf type and action type in the
 * arguments, and onCreate reads them back. The presenter is created in onActivityCreated, so it is
 * ready before the add button can be clicked. A text watcher keeps the add button enabled only
 * while the input holds a number that isValidNumber accepts. The presenter reports failures back
 * through showError.
 */
package unnamed

import android.app.Activity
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
import android.widget.Toast

class AddMemberFragment : MvpBaseFragment(), AddMemberView {

    private var binding: FragmentAddMemberBinding by viewBindings()
    private lateinit var mPresenter: FnfAddMemberPresenter
    private var fnfType: String? = null
    private var addType: String = ""
    override fun getLayoutId(): Int = LayoutIds3.fragment_add_member

    /**
     * Runs on every edit, including setText from the contact picker, so a picked number also
     * enables the button. Empty text always disables it without calling isValidNumber.
     */
    private val phoneWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable?) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val number = s.toString()
            if (!TextUtils.isEmpty(number)) {
                binding.addButton.isEnabled = isValidNumber(number)
            } else {
                binding.addButton.isEnabled = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // These keys must match the ones newInstance writes. addType falls back to an empty
            // string, and an empty addType makes the add button do nothing.
            fnfType = arguments?.getString("FNF_TYPE_KEY", null)
            addType = arguments?.getString("ACTION_TYPE_KEY", "") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class inflates the layout from getLayoutId, and the binding is attached to that
        // root here. If no root is returned, binding stays unassigned.
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        rootView?.let {
            binding = FragmentAddMemberBinding.bind(it)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.numberInput.addTextChangedListener(phoneWatcher)
        binding.pickContactButton.setOnClickListener {
            // If dataManager is null, the comparison is false and the picker still opens. The
            // click is skipped only when dataManager explicitly reports false.
            if (dataManager?.isClickAllowed == false) return@setOnClickListener
            chooseContact()
        }
        binding.addButton.setOnClickListener {
            // The typed text is sent as it stands, and the last argument is always null from this
            // screen.
            if (addType.isNotEmpty()) {
                mPresenter.addFnfMember(
                    fnfType,
                    addType,
                    binding.numberInput.text.toString(), null)
            }
        }
    }

    override fun showError(_error: String) {
        // The toast is skipped once the fragment is detached or its view is gone, because
        // requireContext would throw then.
        if (isAdded && view != null) {
            if (!TextUtils.isEmpty(_error)) {
                Toast.makeText(requireContext(), _error, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(requireContext(), "Failed", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setToolbarTitle(getString(StringResourceIds.label_add_account))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppLogger.logTaggedText("AppLife", "onActivityResult")
        // Uses two queries: the picked contact's row gives _ID and HAS_PHONE_NUMBER, then the
        // phone table is filtered by that contact id.
        if (resultCode == Activity.RESULT_OK && requestCode == PICK_CONTACT) {
            if (data != null && isAdded && view != null) {
                val uri = data.data
                val contactCursor = uri?.let { requireActivity().contentResolver.query(it, null, null, null, null) }
                if (contactCursor != null && contactCursor.count > 0 && contactCursor.moveToFirst()) {
                    val contactId =
                        contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts._ID))
                    val hasPhoneNumber =
                        contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                    // HAS_PHONE_NUMBER is parsed as an integer, and only the value 1 goes on to
                    // the phone lookup.
                    if (hasPhoneNumber!!.toInt() == 1) {
                        val cursor = requireActivity().contentResolver
                            .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
                                null,
                                null)
                        // Only the first phone row is used, even if the contact has several
                        // numbers.
                        if (cursor != null && cursor.moveToNext()) {
                            val phoneNumber =
                                cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1))
                            // The digits-only form is what gets validated, logged and shown in the
                            // field.
                            val cleanNumber = phoneNumber.removeNonDigits()
                            AppLogger.logTaggedText("PICK_CONTACT", cleanNumber)
                            val isNumValid = isValidNumber(cleanNumber)
                            if (isNumValid) {
                                // This cap of 14 characters stays on the field afterwards, so it
                                // also limits later typing.
                                binding.numberInput.filters = arrayOf<InputFilter>(
                                    InputFilter.LengthFilter(
                                        14))
                                binding.numberInput.setText(cleanNumber)
                                binding.numberInput.setSelection(cleanNumber.length)
                            } else {
                                Toast.makeText(activity,
                                    getString(StringResourceIds.str_invalid_number),
                                    Toast.LENGTH_SHORT).show()
                            }
                        }
                        // Both cursors are closed on every path they reach, including when no
                        // phone row matches.
                        cursor?.close()
                    }
                }
                contactCursor?.close()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The presenter needs dataManager, which is read here. setView links it back so it can
        // call showError.
        mPresenter = FnfAddMemberPresenter(dataManager)
        mPresenter.setView(this)
    }

    // chooseContact asks for the contacts permission with code 2; a grant opens the picker.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 2 && grantResults.firstOrNull() == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            openContactPicker()
        }
    }

    companion object {
        /**
         * The Bundle keys written here are the ones onCreate reads. A null fnfType is stored as
         * given.
         */
        fun newInstance(fnfType: String?, actionType: String): AddMemberFragment {
            val args = Bundle().apply {
                putString("FNF_TYPE_KEY", fnfType)
                putString("ACTION_TYPE_KEY", actionType)
            }
            return AddMemberFragment().apply {
                arguments = args
            }
        }
    }
}
