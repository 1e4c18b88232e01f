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

open class BaseFragment : StatefulFragment() {
    private var loadingDialog: LoadingDialog? = null
    private var dataManager: DataManager? = null
    private var sharedPreferences: SharedPreferences? = null

    fun getDataManager() = dataManager

    fun showLoading() {
        // One dialog per fragment, built on first use and reused afterwards; it cannot be
        // dismissed by back or outside touch.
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

    fun navigateBack() {
        activity?.onBackPressed()
    }

    fun getLanguage(): String {
        // Falls back to "en" before onAttach, or when no language is stored.
        return dataManager?.getLang() ?: "en"
    }

    fun getAuthKey(): String {
        // The stored key is appended after the bearer scheme prefix.
        return "Bearer " + dataManager?.getStoredAuthKey()
    }

    fun getPrefKeyOrEmpty(): String {
        // Empty string before onAttach or when no key is stored.
        return dataManager?.getPrefKey() ?: ""
    }

    fun showDialog(
        title: String?, text: String,
        buttonText: String = getString(StringRes.okay_caps),
        drawable: Int? = null, isCancelable: Boolean = false,
        negativeFunction: (() -> Unit)? = null,
        positiveFunction: (() -> Unit)? = null
    ): AlertDialog {
        return showConfirmationAlert(
            this,
            title,
            text,
            buttonText,
            drawable,
            isCancelable,
            negativeFunction,
            positiveFunction
        )
    }

    fun showErrorDialog(
        error: String?,
        callback: () -> Unit,
        cancelCallback: () -> Unit
    ) {
        // A null error shows the generic message instead. The dialog is not cancelable, so one of
        // the two callbacks decides what happens next.
        showDialog(
            getString(StringRes.failed),
            error ?: getString(StringRes.something_went_wrong),
            getString(StringRes.okay_caps),
            isCancelable = false,
            negativeFunction = cancelCallback,
            positiveFunction = callback
        )
    }

    fun showGenericErrorDialog(
        callback: () -> Unit,
        cancelCallback: () -> Unit
    ) {
        showDialog(
            title = getString(StringRes.failed),
            text = getString(StringRes.something_went_wrong),
            isCancelable = false,
            buttonText = getString(StringRes.okay_caps),
            negativeFunction = cancelCallback,
            positiveFunction = callback
        )
    }

    fun showMpinChangeSuccessAlert(
        callback: () -> Unit,
        cancelCallback: () -> Unit
    ) {
        // The dialog is not cancelable because of the default value of isCancelable.
        showDialog(
            text = getString(StringRes.mpin_changed_successfully),
            title = getString(StringRes.mpin_success),
            buttonText = getString(StringRes.okay_caps),
            negativeFunction = cancelCallback,
            positiveFunction = callback
        )
    }

    fun showResponseError(response: ApiResponse?) {
        // The error message is shown only when the response carries errors; otherwise the "failed"
        // text is shown.
        if (response?.errors != null) {
            Toast.makeText(activity, response.errors?.message.toString(), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(activity, getString(StringRes.failed), Toast.LENGTH_SHORT).show()
        }
    }

    fun LiveData<AssociateApiResponse<Any>>.observeAssociate(observer: Observer<Any>) {

        // Bound to the view lifecycle, so call this only while the view exists. Failures go to
        // onDisplayError and never reach the observer.
        this.observe(viewLifecycleOwner) { apiResponse ->
            if (apiResponse.success) {
                observer.onChanged(apiResponse.attribute)
            } else {
                onDisplayError(apiResponse.apiError)
            }
        }
    }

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
        // Before onAttach nothing is cached, so this returns null.
        if (dataManager != null) {
            dataManager = ((activity?.application) as MvpApp).dataManager
        }
        return dataManager
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if the application is not an MvpApp. Both fields are set again on every attach.
        // Mode 0 opens a private preferences file.
        dataManager = ((activity?.application) as MvpApp).dataManager
        sharedPreferences = context.getSharedPreferences("associate", 0)
    }
}
