package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.data.model.ConsentPopUpForCharging

/**
 * The view-binding base of the card and web-page screens: the binding lives between onCreateView
 * and onDestroyView; the screen's view model's errors show as a popup and its update 6 closes the
 * host activity (as StatefulFragment does); the charging consent asks before a charged link.
 */
abstract class BaseBindingFragment<B : ViewBinding> : Fragment() {
    private val popupManager = ConsentDialogPresenter()
    private var _binding: B? = null

    protected val binding: B
        get() = _binding!!

    abstract fun inflateBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): B

    open fun getBaseViewModel(): AppApiViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        popupManager.attach(this)
        _binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBaseViewModel()?.run {
            getUpdate().observe(viewLifecycleOwner) { if (it == 6) activity?.finish() }
            getErrors().observe(viewLifecycleOwner) { it?.let { error -> showError(error) } }
        }
    }

    /** The consent dialog before a charged link; the listener runs once it is accepted (at once without one). */
    fun showConsentPopUp(consentPopUpForCharging: ConsentPopUpForCharging?, confirmListener: (Boolean) -> Unit) {
        popupManager.showConsentPopup(consentPopUpForCharging) { confirmListener(it != null) }
    }

    fun navigate(directions: NavDirections) = findNavController().navigate(directions)

    /** How the view model's errors show: the error's title and message in a popup. */
    open fun showError(error: ApiError?) {
        popupManager.showApiError(error, null)
    }

    /** A titled message whose button (labelled [okText]) runs [listener]. */
    fun showCommonPopup(
        title: CharSequence?,
        message: CharSequence?,
        isCancelable: Boolean,
        okText: CharSequence?,
        listener: DialogInterface.OnClickListener?,
    ) = popupManager.showCommonPopup(title, message, isCancelable, okText, listener)

    /** The message of [messageRes] under [titleRes], cancelable, with OK running [listener]. */
    fun showCommonDialogWithDefaults(titleRes: Int?, messageRes: Int, listener: DialogInterface.OnClickListener?) =
        popupManager.showCommonDialog(titleRes, messageRes, true, StringResourceIds.ok_caps, listener)

    fun logEvent(event: String) = Analytics.logEvent(event)

    fun sendEvent(eventName: String, message: Bundle? = null) = FacebookFirebaseTracker.logEvent(eventName, message)

    /** A titled message with OK (running [positiveAction]) and, when asked, Cancel. */
    fun showCommonPopupWithDefaults(
        title: CharSequence?,
        message: CharSequence?,
        showNegativeButton: Boolean = false,
        positiveAction: DialogInterface.OnClickListener? = null,
    ): AlertDialog = AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
        .setPositiveButton(android.R.string.ok, positiveAction)
        .apply { if (showNegativeButton) setNegativeButton(android.R.string.cancel, null) }.show()

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
