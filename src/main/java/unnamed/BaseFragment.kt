/*
 * Base fragment with shared helpers for screens: a loading dialog created once and reused, alert
 * and error dialogs built through showAssociateDialog, toasts for failed API responses, LiveData
 * observation bound to the view lifecycle, toolbar back navigation and Navigation component calls.
 * onAttach fills the data manager and the preferences. Until then the getters that read the data
 * manager fall back to defaults, such as "en" for the language and "" for the pref key. The last
 * message dialog is kept in a field so dismissDialog can close it later.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import mm.cws.telenor.app.associate.data.model.ApiResponse
import mm.cws.telenor.app.associate.data.model.AssociateApiResponse
import mm.cws.telenor.app.mvp.MvpApp
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

open class BaseFragment : StatefulFragment() {
    /**
     * Built on the first showLoading and kept. hideLoading only dismisses it, so later calls show
     * the same non-cancelable instance again.
     */
    private var loadingDialog: LoadingDialog? = null
    private var dataManager: DataManager? = null
    private var sharedPreferences: SharedPreferences? = null

    /**
     * Same field as getSessionManager. It is null until onAttach runs.
     */
    fun getDataManager() = dataManager

    fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(activity).apply {
                setCancelable(false)
            }
        }
        loadingDialog?.show()
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }

    override fun navigateBack() {
        activity?.onBackPressed()
    }

    fun getLanguage(): String {
        return dataManager?.getLang() ?: "en"
    }

    fun getAuthKey(): String {
        return "Bearer " + dataManager?.getStoredAuthKey()
    }

    fun getPrefKeyOrEmpty(): String {
        return dataManager?.getPrefKey() ?: ""
    }

    /**
     * Passes every argument, in order, to showAssociateDialog and returns the dialog it builds. By
     * default the label is the okay_caps string and the dialog can't be cancelled.
     */
    fun showDialog(
        title: String?, text: String,
        buttonText: String = getString(StringResourceIds.okay_caps),
        drawable: Int? = null, isCancelable: Boolean = false,
        negativeFunction: (() -> Unit)? = null,
        positiveFunction: (() -> Unit)? = null
    ): AlertDialog {
        return showAssociateDialog(
            title,
            text,
            buttonText,
            drawable,
            isCancelable,
            negativeFunction,
            positiveFunction
        )
    }

    private var messageDialog: AlertDialog? = null

    /**
     * A message with an OK button: OK runs [onPositive]; closing it otherwise (its close icon) runs
     * [onDismiss]. [dismissDialog] closes it.
     */
    fun showMessageDialog(title: String?, message: String, onPositive: () -> Unit, onDismiss: () -> Unit) {
        // Both lambdas capture this flag. After OK sets it, the dismiss callback that follows sees
        // true and skips onDismiss.
        var answered = false
        // Only the newest dialog is held. Showing another replaces the reference, so dismissDialog
        // closes only that one.
        messageDialog = showAssociateDialog(
            title, message,
            onButtonClick = { answered = true; onPositive() },
            onDismiss = { if (!answered) onDismiss() }
        )
    }

    fun dismissDialog() {
        messageDialog?.dismiss()
        // Clearing the reference makes a second call do nothing.
        messageDialog = null
    }

    /**
     * A null error shows the generic something_went_wrong text. cancelCallback is the negative
     * action and callback the positive one.
     */
    fun showErrorDialog(
        error: String?,
        callback: () -> Unit,
        cancelCallback: () -> Unit
    ) {
        showDialog(
            getString(StringResourceIds.failed),
            error ?: getString(StringResourceIds.something_went_wrong),
            getString(StringResourceIds.okay_caps),
            isCancelable = false,
            negativeFunction = cancelCallback,
            positiveFunction = callback
        )
    }

    /**
     * Gives the same result as showErrorDialog called with a null error.
     */
    fun showGenericErrorDialog(
        callback: () -> Unit,
        cancelCallback: () -> Unit
    ) {
        showDialog(
            title = getString(StringResourceIds.failed),
            text = getString(StringResourceIds.something_went_wrong),
            isCancelable = false,
            buttonText = getString(StringResourceIds.okay_caps),
            negativeFunction = cancelCallback,
            positiveFunction = callback
        )
    }

    fun showMpinChangeSuccessAlert(
        callback: () -> Unit,
        cancelCallback: () -> Unit
    ) {
        showDialog(
            text = getString(StringResourceIds.mpin_changed_successfully),
            title = getString(StringResourceIds.mpin_success),
            buttonText = getString(StringResourceIds.okay_caps),
            negativeFunction = cancelCallback,
            positiveFunction = callback
        )
    }

    /**
     * A null response, or one whose errors is null, shows the generic failed string. Otherwise the
     * toast shows the errors message as text.
     */
    fun showResponseError(response: ApiResponse<*>?) {
        if (response?.errors != null) {
            Toast.makeText(activity, response.errors?.message.toString(), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(activity, getString(StringResourceIds.failed), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * On success the response attribute goes to observer, otherwise apiError goes to
     * onDisplayError. Using viewLifecycleOwner means this may only be called while the fragment's
     * view exists.
     */
    fun LiveData<AssociateApiResponse<Any>>.observeAssociate(observer: Observer<Any?>) {

        this.observe(viewLifecycleOwner) { apiResponse ->
            if (apiResponse.success) {
                observer.onChanged(apiResponse.attribute)
            } else {
                onDisplayError(apiResponse.apiError)
            }
        }
    }

    /**
     * Sets the icon from a drawable resource and sends its click to navigateBack, which calls the
     * activity's onBackPressed.
     */
    fun manageToolbar(toolbar: Toolbar, imgDrawable: Int = DrawableResources.ic_arrow_back_24) {
        toolbar.apply {
            navigationIcon = this@BaseFragment.resources.getDrawable(imgDrawable)

            setNavigationOnClickListener {
                navigateBack()
            }
        }
    }

    // Re-reads the data manager from the application only when one is already cached
    fun getDataManagerFromActivity(): DataManager? {
        if (dataManager != null) {
            dataManager = ((activity?.application) as MvpApp).dataManager
        }
        return dataManager
    }

    /**
     * observeData and observeLiveData do the same thing. Both stop delivering when the view is
     * destroyed.
     */
    fun <T> observeData(liveData: LiveData<T>, observer: (T) -> Unit) {
        liveData.observe(viewLifecycleOwner, observer)
    }

    fun <T> observeLiveData(liveData: LiveData<T>, observer: (T) -> Unit) {
        liveData.observe(viewLifecycleOwner, observer)
    }

    /** The screen's toolbar: the back arrow leaves the screen. */
    fun setupToolbar(toolbar: Toolbar) {
        manageToolbar(toolbar)
    }

    fun backToNavigate(toolbar: Toolbar) {
        manageToolbar(toolbar)
    }

    fun setNavIcon(toolbar: Toolbar, @DrawableRes icon: Int) {
        manageToolbar(toolbar, icon)
    }

    fun getSessionManager(): DataManager? = dataManager

    /**
     * findNavController throws if the fragment isn't hosted by a navigation host.
     */
    fun navigateWithDirections(directions: NavDirections) {
        findNavController().navigate(directions)
    }

    /**
     * No argument bundle is passed. A null navOptions leaves the graph's own options in effect.
     */
    fun navigateWithOptions(destinationId: Int, navOptions: NavOptions? = null) {
        findNavController().navigate(destinationId, null, navOptions)
    }

    /** A message with OK (the text, or the string [messageRes]). */
    fun showAlert(message: String?) {
        showDialog(null, message ?: getString(StringResourceIds.something_went_wrong))
    }

    /**
     * Resolves the string resource and then delegates, so the dialog has no title either way.
     */
    fun showAlert(messageRes: Int) {
        showAlert(getString(messageRes))
    }

    fun hideKeyboard() {
        activity?.hideKeyboard()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if the application is not an MvpApp. Both fields are set again on every attach.
        dataManager = ((activity?.application) as MvpApp).dataManager
        // A private preferences file named "associate", separate from the default preferences.
        sharedPreferences = context.getSharedPreferences("associate", Context.MODE_PRIVATE)
    }
}
