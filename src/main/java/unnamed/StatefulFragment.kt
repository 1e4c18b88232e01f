/*
 * A base fragment that turns a view model's live-data streams into UI feedback: progress, API
 * error dialogs, toasts, common popups and finishing the activity. Subclasses supply layoutResId
 * and viewModel. onCreateView attaches the consent dialog presenter and inflates the layout,
 * onViewCreated subscribes to the view model, and onDestroyView hides progress and resets the view
 * model. Dialog calls are delegated to the presenter, while progress goes either to this fragment
 * or to the hosting activity, depending on findViewByRequestId.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.data.model.ConsentPopUpForCharging
import mm.cws.telenor.app.data.model.Failed
import mm.cws.telenor.app.data.model.Loading
import mm.cws.telenor.app.data.model.Stateful

open class StatefulFragment(
    private val popupManager: ConsentDialogPresenter = ConsentDialogPresenter()
) : Fragment(), DialogHost, NavigationHost, ProgressHost,
    DismissListener {

    open val layoutResId: Int?
        get() = null

    open val viewModel: AppApiViewModel?
        get() = null

    protected val TAG: String by lazy {
        this.javaClass.simpleName
    }

    override fun getNavController(): NavController? {
        return NavHostFragment.findNavController(this)
    }

    /**
     * Loading toggles progress. Failed shows an API error dialog, or a short fixed toast when
     * there is no error. Other states are ignored unless a subclass overrides this.
     */
    open fun onState(state: Stateful<*>) {
        when (state) {


            is Loading -> {
                onDisplayProgress(Progress(state.isVisible))
            }

            is Failed -> {
                val apiError = state.apiError()
                if (apiError != null)
                    onDisplayError(apiError)
                else
                    onDisplayToast(message = "Something Went Wrong", duration = Toast.LENGTH_SHORT)
            }

            else -> {}
        }
    }

    fun sendEvent(
        eventName: String,
        bundle: Bundle? = null
    ) {
        FacebookFirebaseTracker.logEvent(eventName, bundle)
    }

    open fun showConsentPopUp(
        consentPopUpForCharging: ConsentPopUpForCharging?,
        confirmListener: (Boolean) -> Unit
    ) {
        // The presenter's result becomes a Boolean: any non-null value counts as confirmation, and
        // null counts as refusal.
        popupManager.showConsentPopup(consentPopUpForCharging) { confirmListener(it != null) }
    }

    override fun showCommonPopup(
        title: CharSequence?,
        message: CharSequence?,
        cancelable: Boolean,
        buttonText: CharSequence?,
        listener: DialogInterface.OnClickListener?
    ): AlertDialog? {
        return popupManager.showCommonPopup(title, message, cancelable, buttonText, listener)
    }

    override fun navigateBack() = super.navigateBack()

    override fun showProgress(progress: Progress) = super.showProgress(progress)

    override fun showCommonDialog(
        message: Int?,
        title: Int,
        cancelable: Boolean,
        buttonText: Int,
        listener: DialogInterface.OnClickListener?
    ): AlertDialog? {
        return popupManager.showCommonDialog(
            message,
            title,
            cancelable,
            buttonText,
            listener
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Attaches the presenter on every view creation, before the observers registered in
        // onViewCreated exist.
        popupManager.attach(this)
        // A null layoutResId falls back to Fragment's default, which gives no view unless a layout
        // was passed to the Fragment constructor.
        layoutResId?.let {
            return inflater.inflate(it, container, false)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Reuses the current Progress with isVisible cleared, or a new hidden one. This takes the
        // indicator down before the view goes, and reuse keeps its requestId for routing in
        // onDisplayProgress.
        val progress = viewModel?.getProgress()?.value?.apply { isVisible = false } ?: Progress(false)
        onDisplayProgress(progress)
        super.onDestroyView()
        viewModel?.reset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel(viewModel)
    }

    override fun showApiError(
        error: ApiError?,
        listener: DialogInterface.OnClickListener?
    ): AlertDialog? {
        return popupManager.showApiError(error, listener)
    }

    override fun isAttachedState() = super.isAttachedState()

    /**
     * Uses viewLifecycleOwner, so this must only be called while the fragment has a view. Each
     * stream of the given view model goes to its matching handler.
     */
    fun observeViewModel(viewModel: AppApiViewModel?) {
        viewModel?.run {
            getUpdate().observe(viewLifecycleOwner, this@StatefulFragment::onActivityStateChange)
            getProgress().observe(viewLifecycleOwner, this@StatefulFragment::onDisplayProgress)
            getErrors().observe(viewLifecycleOwner, this@StatefulFragment::onDisplayError)
            // Null emissions are skipped, and each pair is passed as message and duration to the
            // matching onDisplayToast overload.
            getToasts().observe(viewLifecycleOwner) { it?.also { onDisplayToast(it.first, it.second) } }
            getPairs().observe(viewLifecycleOwner) { it?.also { onDisplayToast(it.first, it.second) } }
            getMessagePairs().observe(viewLifecycleOwner, this@StatefulFragment::onDisplayCommonDialog)

        }
        // States are always observed on this fragment's own view model.
        this.viewModel?.getStates()?.observe(viewLifecycleOwner, this::onState)
    }

    open fun onActivityStateChange(state: Int?) {
        // Finishes the activity only while a view exists and the update code is 6; any other code
        // does nothing.
        if (view != null && state == 6) {
            activity?.finish()
        }
    }

    open fun onDisplayCommonDialog(pair: Pair<String?, String>?) {
        pair?.also {
            showCommonPopup(
                it.first,
                it.second,
                true,
                null,
                listener = this::onToastDismiss
            )
        }
    }

    open fun onDisplayError(error: ApiError?) {
        showApiError(
            error,
            listener = this::onErrorDismiss
        )
    }

    open fun onDisplayProgress(progress: Progress) {
        // A request id with no view here (the default for every id) goes to the activity if it is
        // a ProgressHost, and is otherwise dropped. A matching view shows progress through this
        // fragment.
        val requestView = findViewByRequestId(progress.requestId)
        if (requestView == null) {
            val host = activity as? ProgressHost
            host?.showProgress(progress)
        } else
            showProgress(progress)
    }

    /**
     * Subclasses override this to claim a request id; returning null sends progress to the
     * activity.
     */
    override fun findViewByRequestId(requestId: String?): View? = null

    override fun onDismiss() {

    }

    private fun onToastDismiss(dialog: DialogInterface, which: Int) {

    }

    private fun onErrorDismiss(dialog: DialogInterface, which: Int) {

    }

    /**
     * Both overloads do nothing when the fragment has no context or the input is null. The
     * resource overload defaults to a short toast and the string overload to a long one.
     */
    open fun onDisplayToast(resId: Int?, duration: Int = Toast.LENGTH_SHORT) {
        val context = context
        resId?.let {
            if (context != null) {
                Toast.makeText(context, resId, duration).show()
            }
        }

    }

    open fun onDisplayToast(message: String?, duration: Int = Toast.LENGTH_LONG) {
        val context = context
        if (message != null && context != null) {
            Toast.makeText(context, message, duration).show()
        }
    }
}
