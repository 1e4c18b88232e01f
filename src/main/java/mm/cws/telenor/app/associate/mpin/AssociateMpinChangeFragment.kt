/*
 * Runs a screen where the user enters a current, new and confirmation MPIN, checks them locally
 * and submits them through the activity-scoped AssociateViewModel. On success it opens the
 * dashboard and removes this screen from the back stack. A reset link loads the profile summary,
 * shows the returned message and then navigates back. The profile-warning stream decides whether
 * the default-MPIN fields are shown. The binding exists only between onCreateView and
 * onDestroyView, so every later callback reaches views through binding? and does nothing once the
 * view is gone.
 */
package mm.cws.telenor.app.associate.mpin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import mm.cws.telenor.app.associate.data.AssociateViewModel
import mm.cws.telenor.app.associate.data.model.ApiResponse
import mm.cws.telenor.app.associate.data.model.ChangeMpinBody
import mm.cws.telenor.app.data.model.Message
import mm.cws.telenor.app.utils.cleverTap.ClevertapEventTracker
import unnamed.Analytics
import unnamed.AssociateMpinChangeBinding
import unnamed.AssociateMpinChangeFragmentArgs
import unnamed.BaseFragment
import unnamed.WarningType
import unnamed.setOnSafeClickListener
import unnamed.ResourceIds
import unnamed.StringResourceIds
import unnamed.launchInLifecycle
import unnamed.observeLiveData

class AssociateMpinChangeFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment holds no views after its
     * view is destroyed.
     */
    private var binding: AssociateMpinChangeBinding? = null
    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and its
     * profile-warning state.
     */
    override val viewModel: AssociateViewModel by activityViewModels()
    private val navArgs: AssociateMpinChangeFragmentArgs by navArgs()

    /**
     * Lazy because requireActivity throws before the fragment is attached; the first use is in
     * onViewCreated.
     */
    private val cleverTap: ClevertapEventTracker by lazy {
        ClevertapEventTracker.create(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AssociateMpinChangeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including when the fragment returns from the back stack.
        Analytics.trackEvent("YY_ChangeMPIN")
        cleverTap.trackChangeMpinLanding()
        binding?.apply {

            setupToolbar(toolbarLayout.toolbar)
            toolbarLayout.toolbar.title = getString(StringResourceIds.change_mpin)

            btnContinue.setOnSafeClickListener {
                // The loading indicator is shown only after local validation passes, so a rejected
                // input never starts a request.
                if (validateInputs()) {
                    showLoading()
                    // Each valid click builds a new request and observes the LiveData it returns.
                    // A defaultMpin argument holding the literal text "null" is sent as a real
                    // null; any other value is passed unchanged.
                    viewModel.changeMpin(
                        getLanguage(), getAuthKey(), ChangeMpinBody(
                            if (navArgs.defaultMpin == "null") null else navArgs.defaultMpin,
                            etCurrentMpin.text.toString(), etNewMpin.text.toString()
                        )
                    ).observe(viewLifecycleOwner) {
                        hideLoading()
                        // Errors are checked before data. If both are null, the only effect is
                        // that loading is hidden.
                        val errorResponse = it?.errors
                        val successResponse = it?.data
                        if (errorResponse != null) {
                            // error
                            cleverTap.trackChangeMpin(false)
                            showErrorDialog(errorResponse.message, {}, {})
                        } else if (successResponse != null) {
                            // success
                            Analytics.trackEvent("YY_ChangeMPIN_Succ")
                            cleverTap.trackChangeMpin(true)
                            // Both the confirm and the cancel paths of the alert lead to the same
                            // navigation, so a successful change always ends on the dashboard.
                            showMpinChangeSuccessAlert(
                                callback = { navigateToChangeMpinSuccess(it) },
                                cancelCallback = { navigateToChangeMpinSuccess(it) }
                            )
                        }
                    }
                }
            }

            tvResetMpin.setOnSafeClickListener {
                showDialog(
                    title = getString(StringResourceIds.reset_mpin_title),
                    text = getString(StringResourceIds.reset_mpin_message),
                    buttonText = getString(StringResourceIds.label_okay),
                    isCancelable = true,
                    positiveFunction = {
                        Analytics.trackEvent("YY_ForgotMPIN_Succ")
                        showLoading()
                        viewModel.loadProfileSummary().observe(viewLifecycleOwner) { response ->
                            launchInLifecycle {
                                hideLoading()
                                cleverTap.trackForgotMpin(response.success)

                                // Title and message fall back to apiError separately. For example,
                                // a Message with a title but no message, plus an apiError with a
                                // message, gives a dialog that mixes both sources.
                                val message = response.attribute as Message?
                                val title = message?.title ?: response.apiError?.title
                                val msg =
                                    message?.message ?: response.apiError?.message

                                // When both texts exist, a dialog is shown and navigation back
                                // waits for it to be dismissed. Otherwise a toast shows whichever
                                // text exists, or a generic error, and navigation back happens at
                                // once.
                                if (title != null && msg != null) {
                                    val dialog = showDialog(
                                        isCancelable = true,
                                        title = title,
                                        text = msg
                                    )
                                    dialog.setOnDismissListener {
                                        navigateBack()
                                    }
                                } else {
                                    val lMessage = msg ?: title
                                    ?: getString(StringResourceIds.something_went_wrong)

                                    Toast.makeText(
                                        context,
                                        lMessage,
                                        Toast.LENGTH_SHORT
                                    ).show()

                                    navigateBack()
                                }
                            }
                        }
                    }
                )
            }
        }

        // The handler runs on every emission, so the default-MPIN fields follow the latest
        // warning.
        viewModel.getProfileWarning().observeLiveData(viewLifecycleOwner, ::handleFlowResult)
    }

    /**
     * Only the first element of the pair is read. ChangeMPIN shows the default-MPIN group, the
     * divider and the SMS prompt; any other value, null included, hides them and asks for the
     * current MPIN.
     */
    private fun handleFlowResult(state: Pair<WarningType?, *>) {
        when (state.first) {
            WarningType.ChangeMPIN -> {
                launchInLifecycle {
                    binding?.defaultMpinGroup?.isVisible = true
                    binding?.defaultMpinDivider?.isVisible = true
                    binding?.tvMpinPrompt?.setText(StringResourceIds.enter_default_mpin_from_sms)
                }
            }

            else -> {
                launchInLifecycle {
                    binding?.defaultMpinGroup?.isVisible = false
                    binding?.defaultMpinDivider?.isVisible = false
                    binding?.tvMpinPrompt?.setText(StringResourceIds.enter_current_mpin)
                }
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, which shows a toast and focuses the
     * failing field. For example, a current MPIN of "123" fails the first check. A new MPIN of
     * "1234" with a confirmation of "1235" fails the match check. Only the minimum length of 4 and
     * the equality of the new and confirmation values are checked here.
     */
    private fun validateInputs(): Boolean {

        binding?.apply {


            if (etCurrentMpin.text.isEmpty() || etCurrentMpin.text.length < 4) {
                Toast.makeText(
                    activity,
                    getString(StringResourceIds.please_enter_current_mpin),
                    Toast.LENGTH_SHORT
                ).show()
                etCurrentMpin.requestFocus()
                return false
            } else if (etNewMpin.text.isEmpty() || etNewMpin.text.length < 4) {
                Toast.makeText(
                    activity,
                    getString(StringResourceIds.mpin_length_error),
                    Toast.LENGTH_SHORT
                ).show()
                etNewMpin.requestFocus()
                return false
            } else if (etNewMpin.text.toString() != etConfirmMpin.text.toString()) {
                Toast.makeText(
                    activity,
                    getString(StringResourceIds.mpin_match_error),
                    Toast.LENGTH_SHORT
                ).show()
                etConfirmMpin.requestFocus()
                return false
            }

            return true
        }

        // Reached only when binding is null, because the apply block is then skipped and
        // validation passes.
        return true
    }

    /**
     * The inclusive popUpTo removes changeMpinFragment from the back stack, so pressing back on
     * the dashboard does not return to this screen.
     */
    private fun navigateToChangeMpinSuccess(apiResponse: ApiResponse<*>?) {
        val navOptions = NavOptions.Builder()
            .setPopUpTo(ResourceIds.changeMpinFragment, true)
            .build()

        val action = MpinNavigation.navigateToDashboard()
        findNavController().navigate(action, navOptions)
    }

}
