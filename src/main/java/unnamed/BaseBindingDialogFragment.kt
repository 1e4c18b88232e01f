/*
 * Base dialog fragment that inflates a view binding supplied by the subclass and connects an
 * optional view model's progress, error, state and toast streams to overridable hooks. onCreate
 * picks a full-screen or transparent style from isFullScreen, onCreateDialog sizes the window and
 * sets its animation, onCreateView stores the binding, and onViewCreated subscribes to the streams
 * for the lifetime of the view. A Failed state is parsed from JSON into an ApiError and passed to
 * onDisplayError, which shows an error dialog and then dismisses the fragment. Subclasses must
 * implement createBinding and can override the display hooks.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.Delegates
import com.google.gson.Gson
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.data.model.Failed
import mm.cws.telenor.app.data.model.Loading
import mm.cws.telenor.app.data.model.Stateful

abstract class BaseBindingDialogFragment<T : ViewBinding> : DialogFragment() {

    /**
     * These fixed defaults only take effect through the open getters, so a subclass changes
     * behaviour by overriding isFullScreen or isDismissible.
     */
    private val _fullScreen: Boolean = false

    private val _dismissible: Boolean = true

    /**
     * Reading binding before onCreateView assigns it throws IllegalStateException instead of
     * returning null.
     */
    private val bindingDelegate = Delegates.notNull<T>()

    protected var clickListener: DialogInterface.OnClickListener? = null

    protected val simpleClassName: String
        get() = javaClass.simpleName

    open val isFullScreen: Boolean
        get() = _fullScreen

    // Whether the dialog window uses the zoom-in animation.
    open val isDismissible: Boolean
        get() = _dismissible

    protected var binding: T by bindingDelegate

    open val viewModel: AppApiViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog, because a style
        // set after that has no effect on it.
        if (isFullScreen) setStyle(STYLE_NORMAL, StyleIds.AppTheme_FullScreenDialog)
        else setStyle(STYLE_NORMAL, StyleIds.AlertDialogTransparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also {
            if (isFullScreen)
                it.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
            if (isDismissible) it.window?.attributes?.windowAnimations =
                StyleIds.DialogAnimationZoomIn
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed, even if
        // the fragment itself stays alive.
        viewModel?.getProgress()?.observe(viewLifecycleOwner, ::onDisplayProgress)

        viewModel?.getErrors()?.observe(viewLifecycleOwner, ::onDisplayError)

        viewModel?.getStates()?.observe(viewLifecycleOwner, ::onState)

        viewModel?.getPairs()?.observe(viewLifecycleOwner, ::onToastResId)

        viewModel?.getToasts()?.observe(viewLifecycleOwner, ::onToastMsg)
    }

    /**
     * The fragment is dismissed even when apiError is null, so a failure that cannot be parsed
     * still closes the dialog, just without the error dialog.
     */
    open fun onDisplayError(apiError: ApiError?) {
        apiError?.apply {
            requireContext().showDialog(
                title = errors?.message?.title,
                message = errors?.message?.message
            )
        }
        dismiss()
    }

    open fun onDisplayProgress(progress: Progress) {
    }

    open fun onState(state: Stateful<*>) {
        when (state) {
            is Loading -> {
                onDisplayProgress(Progress(state.isVisible))
            }
            is Failed -> {
                var error: ApiError? = null
                try {

                    // A null reason makes Gson return null, so only the dismiss runs. Malformed
                    // JSON throws and falls into the catch below, which shows a toast and then
                    // dismisses.
                    error = Gson().fromJson(state.reason, ApiError::class.java)
                        ?.apply {
                            code = state.code
                        }
                } catch (e: Exception) {
                    AppLogger.logThrowable(e)
                    // getString needs an attached context, so the toast is skipped once the
                    // fragment is detached.
                    if (context != null) {
                        Toast.makeText(
                            activity,
                            getString(StringResourceIds.str_something_went_wrong),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                onDisplayError(error)
            }
            else -> {
            }
        }
    }

    /**
     * The pair holds the message text and a Toast duration. It returns silently when the pair, the
     * context or the text is null.
     */
    open fun onToastMsg(it: Pair<String?, Int>?) {
        if (null == it) return
        val (msg, duration) = it
        val context = this.context ?: return
        if (null == msg) return
        Toast.makeText(context, msg, duration).show()
    }

    open fun onToastResId(it: Pair<Int, Int>?) {
        if (null == it) return
        val (msgId, duration) = it
        val context = this.context ?: return
        Toast.makeText(context, msgId, duration).show()
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T
}
