package unnamed

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/** Told when a tour has shown its last tooltip. */
interface OnCompleteListener {
    fun onComplete()
}

/** Fills a tooltip's content view (its text, its arrow under the anchor). */
interface OnboardingStep {
    fun bind(view: View)
}

/**
 * A tooltip anchored to a view: the content layout, filled by its step, shown under the anchor;
 * a touch on it dismisses it when built with dismissOnTouch.
 */
class Tooltip private constructor(
    private val activity: Activity,
    private val anchor: View?,
    private val dismissOnTouch: Boolean,
    val shape: ImageShape?,
    private val layoutRes: Int,
    private val step: OnboardingStep?
) {
    private var popup: PopupWindow? = null

    fun show(cancelable: Boolean, onDismiss: () -> Unit) {
        val anchor = anchor ?: return onDismiss()
        val content = LayoutInflater.from(activity).inflate(layoutRes, null, false)
        step?.bind(content)
        val window = PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        window.isOutsideTouchable = cancelable
        if (dismissOnTouch) content.setOnClickListener { window.dismiss() }
        window.setOnDismissListener { popup = null; onDismiss() }
        popup = window
        window.showAsDropDown(anchor, 0, 0, Gravity.TOP or Gravity.START)
    }

    fun dismiss() {
        popup?.dismiss()
    }

    class Builder(private val activity: Activity) {
        private var anchor: View? = null
        private var dismissOnTouch = false
        private var shape: ImageShape? = null
        private var layoutRes = 0
        private var step: OnboardingStep? = null

        fun anchorTo(view: View?) = apply { anchor = view }

        fun dismissOnTouch() = apply { dismissOnTouch = true }

        fun shape(shape: ImageShape) = apply { this.shape = shape }

        fun content(layoutRes: Int, step: OnboardingStep) = apply {
            this.layoutRes = layoutRes
            this.step = step
        }

        fun build() = Tooltip(activity, anchor, dismissOnTouch, shape, layoutRes, step)
    }
}

/** Tooltips shown one after another; the listener hears when the last one is dismissed. */
class OnboardingTour {
    private val tooltips = ArrayDeque<Tooltip>()
    private var current: Tooltip? = null
    private var listener: OnCompleteListener? = null
    private var cancelable = false

    fun addTooltip(tooltip: Tooltip) {
        tooltips.addLast(tooltip)
    }

    fun setOnCompleteListener(listener: OnCompleteListener) {
        this.listener = listener
    }

    fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    fun show() {
        val next = tooltips.removeFirstOrNull()
        current = next
        if (next == null) {
            listener?.onComplete()
            return
        }
        next.show(cancelable) { show() }
    }

    /** Closes the tooltip shown; when [all], the ones still to come are dropped first. */
    fun dismiss(all: Boolean) {
        if (all) tooltips.clear()
        current?.dismiss()
    }
}
