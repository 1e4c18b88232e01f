/*
 * Builds a Modifier that forwards intercepted motion events to a TouchTarget, splitting touch
 * actions from other events. The interceptor and the target share one DisallowInterceptListener,
 * so a disallow request made through the target goes to the same listener the interceptor holds.
 */
package unnamed

import android.view.MotionEvent
import androidx.compose.ui.Modifier

// Touch actions go to dispatchTouchEvent, all others to dispatchGenericMotionEvent
fun Modifier.withTouchDispatch(target: TouchTarget): Modifier {
    val interceptor = TouchInterceptor()
    interceptor.onTouchEvent = {
        when (it.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_OUTSIDE, MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> target.dispatchTouchEvent(it)
            else -> target.dispatchGenericMotionEvent(it)
        }
    }
    val disallowIntercept = DisallowInterceptListener()
    interceptor.requestDisallowInterceptTouchEvent = disallowIntercept
    target.onRequestDisallowInterceptTouchEvent = disallowIntercept
    // Appends the interceptor after any modifiers already in this chain.
    return then(interceptor)
}
