/*
 * Runs the registration form: once settings arrive it fills a location spinner and a dependent
 * township spinner, then checks the name and number and sends one registration body to the
 * activity-scoped view model. Loading is shown in onViewCreated and hidden when the settings or
 * the register response arrive. Spinner choices and text fields are all written into the same
 * mutable registration body, which the continue button submits. A success clears the back stack
 * and opens the dashboard, and a failure shows an error dialog or a toast.
 */
package mm.cws.telenor.app.associate.registration

import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import mm.cws.telenor.app.AppNavigator
import mm.cws.telenor.app.associate.data.AssociateViewModel
import mm.cws.telenor.app.associate.data.model.RegFailed
import mm.cws.telenor.app.associate.data.model.RegResponse
import mm.cws.telenor.app.associate.data.model.RegSuccess
import mm.cws.telenor.app.associate.data.model.RegistrationBody
import mm.cws.telenor.app.associate.data.model.Settings
import mm.cws.telenor.app.utils.cleverTap.ClevertapEventTracker
import unnamed.Analytics
import unnamed.BaseFragment
import unnamed.FragmentAssocRegistrationFormBinding
import unnamed.setDebouncedClickListener
import unnamed.StringResourceIds
import unnamed.showApiErrorDialog
import unnamed.showSimpleDialog

class AssociateRegistrationFormFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through a null check and
     * does nothing once the view is gone.
     */
    private var binding: FragmentAssocRegistrationFormBinding? = null

    private val acceptTermsResultKey = "ACCEPT_TERMS_RESULT"

    override val viewModel by activityViewModels<AssociateViewModel>()
    /**
     * Starts with five empty strings. The spinners fill location and township, and the continue
     * button fills name, email and number just before submission.
     */
    private var registrationBody = RegistrationBody("", "", "", "", "")

    /**
     * Returns false for null, empty or fewer than four characters. Otherwise it strips leading and
     * trailing whitespace and control characters, removes inner spaces, and matches an optional
     * prefix (+95, 0095, 95, 0 or 00), then 97, a digit 4–9 and seven more digits. For example "
     * 0974 1234567" becomes "09741234567" and matches. It also changes the number field's length
     * filter, so every call has a side effect.
     */
    private fun isValidMsisdn(msisdn: String?): Boolean {
        return when {
            TextUtils.isEmpty(msisdn) -> {
                false
            }

            msisdn!!.length < 4 -> {
                false
            }

            else -> {
                val trimmedNum = msisdn.trim { it <= ' ' }.replace(Regex(" "), "")
                // With no binding the number counts as invalid.
                return binding?.let {
                    val satisfy =
                        Regex("^((?:(\\+?|00)?95)|0|00)?97[4-9]\\d{7}\$").matches(trimmedNum)
                    if (satisfy) {
                        // Lock the input length once a valid number has been entered
                        it.etNumber.filters = arrayOf<InputFilter>(
                            InputFilter.LengthFilter(
                                it.etNumber.text.length
                            )
                        )
                    } else {
                        // A failed match sets the limit back to 14 characters, which lifts a lock
                        // set by an earlier valid entry after the user deletes a character.
                        it.etNumber.filters = arrayOf<InputFilter>(
                            InputFilter.LengthFilter(14)
                        )
                    }
                    return satisfy
                } ?: false
            }
        }
    }

    /**
     * Records the outcome with the event tracker first, passing whether it was a success, and then
     * branches on the response type.
     */
    private fun handleRegResponse(response: RegResponse) {

        activity?.let {
            ClevertapEventTracker.create(it).trackRegister( response is RegSuccess)
        }

        when (response) {
            is RegSuccess -> {
                Analytics.trackEvent("YY_SuccessRegister")
                val navController = findNavController()
                // Popping up to the graph's own id inclusively empties the back stack, so pressing
                // back from the dashboard does not return to the registration screens.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(navController.graph.id, inclusive = true)
                    .build()
                navController.navigate(
                    AssociateRegistrationNavigation.toDashboard(),
                    navOptions
                )
                // The dialog is attached to the activity because this fragment leaves the screen
                // once navigate runs.
                activity?.let {
                    it.showSimpleDialog(
                        response.title,
                        response.message
                    )
                }
            }

            is RegFailed -> {
                // A failure that carries an API error shows it in a dialog. One without an error
                // falls back to a short generic toast.
                when {
                    response.apiError != null -> {
                        requireContext().showApiErrorDialog(response.apiError)
                    }

                    else -> {
                        Toast.makeText(activity, getString(StringResourceIds.failed), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, which shows a toast and moves focus to
     * that field. Email is not checked.
     */
    private fun validateForm(): Boolean {
        binding?.let {
            if (TextUtils.isEmpty(it.etFullName.text)) {
                Toast.makeText(
                    activity, getString(StringResourceIds.full_name_required), Toast.LENGTH_SHORT
                ).show()
                it.etFullName.requestFocus()
                return false
            }
            if (!isValidMsisdn(it.etNumber.text.toString())) {
                Toast.makeText(
                    activity, getString(StringResourceIds.telenor_number_required), Toast.LENGTH_SHORT
                ).show()
                it.etNumber.requestFocus()
                return false
            }
        }
        return true
    }

    /**
     * Hides the loading shown in onViewCreated. Null settings leave the form unbound.
     */
    private fun onSettingsLoaded(settings: Settings?) {
        hideLoading()
        settings?.let { bindLocations(it) }
    }

    private fun bindLocations(settings: Settings) {
        // With no location keys nothing below runs, so the spinners stay empty and the terms link,
        // checkbox and continue button get no listeners.
        if (settings.locations?.keys.isNullOrEmpty()) return

        binding?.let { formViewBinding ->
            val locations = settings.locations.keys.toList()

            // Spinner positions index into this list, which keeps the key order of the map.
            val locationAdapter =
                ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, locations)
            formViewBinding.spinnerLocation.setAdapter(locationAdapter)
            formViewBinding.spinnerLocation.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    // Handle location selection
                    registrationBody.location = locations[position]

                    // Dynamically update township options based on selected location
                    val townships = settings.locations[locations[position]] ?: emptyList()
                    // Clears any township chosen under the previous location. The township adapter
                    // and listener are rebuilt on each location change and read only from this
                    // location's list.
                    registrationBody.township = ""
                    val townshipAdapter =
                        ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_list_item_1,
                            townships
                        )
                    formViewBinding.spinnerTownship.setAdapter(townshipAdapter)
                    formViewBinding.spinnerTownship.onItemSelectedListener = object :
                        AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?, view: View?, position: Int, id: Long
                        ) {
                            // Handle township selection
                            registrationBody.township = townships[position]
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

            formViewBinding.tvTnc.setDebouncedClickListener {
                val action = AssociateRegistrationNavigation.toTerms()
                navigateWithDirections(action)
            }

            formViewBinding.cbTerms.setOnCheckedChangeListener { _, isChecked ->
                formViewBinding.btnContinue.isEnabled = isChecked
            }

            // On a valid form it copies the text fields into the registration body, which already
            // holds the spinner choices. It then observes the register call with the view's
            // lifecycle, so the observer stops when the view is destroyed.
            formViewBinding.btnContinue.setDebouncedClickListener {
                if (validateForm()) {
                    Analytics.trackEvent("YY_ConfirmRegister")
                    registrationBody.name = formViewBinding.etFullName.text.toString()
                    registrationBody.email = formViewBinding.etEmail.text.toString()
                    registrationBody.msisdn = formViewBinding.etNumber.text.toString()
                    showLoading()
                    viewModel.register(
                        getLanguage(), getAuthKey(), registrationBody
                    ).observe(viewLifecycleOwner) {
                        hideLoading()
                        // The response is asserted non-null, and handleRegResponse then navigates
                        // or reports the failure.
                        handleRegResponse(it!!)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return FragmentAssocRegistrationFormBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view be released while the fragment instance lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            // Prefills the number from the session manager. isValidMsisdn later locks or resets
            // this field's length.
            it.etNumber.setText(getSessionManager()?.prefKey)

            setupToolbar(it.appBar.toolbar)
            it.appBar.toolbar.title = getString(StringResourceIds.register)
            // Stays visible until onSettingsLoaded hides it.
            showLoading()
            observeLiveData(viewModel.loadSettings(), ::onSettingsLoaded)
        }
    }
}
