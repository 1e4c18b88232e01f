/*
 * Lets the user pick or type a phone number and add it as a special caller for the song passed in
 * the navigation arguments. Each text change revalidates the number through the view model and
 * enables or disables the buy button. Tapping the button validates again, calls addSpecialCaller
 * and shows the returned message in a dialog. Dismissing that dialog posts a refresh result and
 * pops the back stack. Listeners and initial state are set in onViewStateRestored, after the view
 * exists, and the contact picker reports its choice through onEventFired.
 */
package mm.cws.telenor.app.mytune.account

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.api.model.Resource
import mm.cws.telenor.app.api.model.Status
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.data.model.Message
import unnamed.AddSpecialCallerIDFragmentArgs
import unnamed.Analytics
import unnamed.FacebookFirebaseTracker
import unnamed.NativeBridge
import unnamed.DialogMyTuneAddSpecialCallerIdBinding
import unnamed.HiltAddSpecialCallerIdFragmentBase
import unnamed.StringResourceIds
import unnamed.StyleIds
import unnamed.createContactPicker
import unnamed.disableViewWithAlpha
import unnamed.enableView
import unnamed.observeOnce
import unnamed.setVisible
import unnamed.showFragmentDialog
import unnamed.showFragmentMessageDialog
import unnamed.showToast

class AddSpecialCallerIDFragment :
    HiltAddSpecialCallerIdFragmentBase<DialogMyTuneAddSpecialCallerIdBinding>(),
    NativeBridge.EventListener {

    /**
     * Holds the navigation arguments, not a view model; its song supplies the id sent with the add
     * request.
     */
    private val profileViewModel: AddSpecialCallerIDFragmentArgs by navArgs()

    private val contactPicker by createContactPicker(this)

    private val myAccountViewModel by viewModels<MyAccountViewModel>()


    //region Add result handling

    private fun onAddSpecialIdAddComplete(event: Resource<*>) {
        when (event.status) {
            Status.SUCCESS -> {
                // The message is taken from ApiResponse.data.attribute; a null anywhere on that
                // path gives the dialog a null title and message.
                val response = event.data as ApiResponse<*>?
                val message = response?.data?.attribute as Message?
                showMessageDialog(message)
            }

            else -> {
                // Every status other than SUCCESS re-enables the button that onSubmitClicked
                // disabled, so the user can retry.
                binding.btnBuyNow.enableView()
            }
        }
    }

    private fun showMessageDialog(message: Message?) {
        showFragmentDialog(
            title = message?.title,
            message = message?.message,
            isCancelable = false
        ).setOnDismissListener {
            // Posts the refresh key with the tab string id before leaving; showInitialState posts
            // the same key with null when the dialog opens.
            Analytics.setFragmentResult(
                this,
                "refresh.account.service",
                StringResourceIds.mytune_account_tab_crbt
            )
            findNavController().popBackStack()
        }
    }

    //endregion

    //region Event handlers
    private fun onSubmitClicked(v: View) {
        // Disabled first so further taps cannot start another request while validation and the add
        // call run.
        v.disableViewWithAlpha()
        val number = binding.etUserNumber.text.toString()
        myAccountViewModel.validateMssdn(number)
            .observe(this) { isValid: Boolean? ->
                if (isValid == false) {
                    v.enableView()
                    requireContext().showToast("Please type a valid phone number")
                } else {
                    // Only an explicit false blocks the request; a null validation result still
                    // goes on to add the caller.
                    myAccountViewModel.addSpecialCaller(number, profileViewModel.song.id )
                        .observeOnce(viewLifecycleOwner, ::onAddSpecialIdAddComplete)
                }
            }

        // Logged on every tap, whether or not the number turns out valid.
        FacebookFirebaseTracker.logEvent("MyTune_SpecialID_Add")
    }

    private fun onPickContactClicked(v: View) {
        // Registering this fragment as listener is all the tap does here; the chosen contact
        // arrives in onEventFired.
        contactPicker.addEventListener(this)
    }

    private fun onNumberChanged(text: Editable?) {
        // Null text is validated as an empty string, so clearing the field runs the same
        // validation path.
        val number = text?.toString() ?: ""
        myAccountViewModel.validateMssdn(number)
            .observeOnce(this, ::updateBuyButton)
    }

    //endregion

    private fun updateBuyButton(isEnabled: Boolean) {
        if (isEnabled) {
            binding.btnBuyNow.enableView()
        } else {
            binding.btnBuyNow.disableViewWithAlpha()
        }
    }

    override val viewModel: AppApiViewModel?
        get() = myAccountViewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogMyTuneAddSpecialCallerIdBinding.inflate(inflater, container, false)

    fun bindListeners() = with(binding) {
        imgClose.setOnClickListener { dismiss() }
        btnSubmit.setOnClickListener(::onPickContactClicked)
        etUserNumber.doAfterTextChanged { s -> onNumberChanged(s) }
        btnBuyNow.setOnClickListener(::onSubmitClicked)

        // Progress bar visibility follows the view model's progress state for the current view
        // lifecycle.
        myAccountViewModel.getProgress().observe(viewLifecycleOwner) { state ->
            progressBar3.setVisible(state.isVisible)
        }
    }

    fun showInitialState() {
        Analytics.setFragmentResult(this, "refresh.account.service", null)
        binding.song = profileViewModel.song
        // The buy button stays disabled until a typed number passes validation in onNumberChanged.
        binding.btnBuyNow.disableViewWithAlpha()
        binding.progressBar3.setVisible(false)
    }

    override fun onEventFired(msisdn: String, id: String, name: String) {
        // Only the msisdn is used; the contact id and name are ignored.
        binding.callerId = msisdn
    }


    //region Lifecycle methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it applies before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, StyleIds.RoundedCorneredDialog)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates here directly rather than through createBinding, then stores the result as the
        // base class binding.
        val binding = DialogMyTuneAddSpecialCallerIdBinding.inflate(inflater, container, false)

        FacebookFirebaseTracker.logEvent("MyTune_SpecialID_icon")

        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the view model state when the view is destroyed.
        viewModel?.reset()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Initial state is applied before listeners are bound, so the button starts disabled and
        // the null refresh result is posted first.
        showInitialState()
        bindListeners()
    }

    override fun onDisplayError(error: ApiError?) {
        // A null error shows nothing; otherwise its nested title and message go into the dialog.
        error?.let {
            showFragmentMessageDialog(
                title = error.errors?.message?.title,
                message = error.errors?.message?.message
            )
        }
    }

    //endregion
}
