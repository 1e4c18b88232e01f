/*
 * Adapts TextView text assignment to a function that takes a nullable CharSequence. The stored
 * receiver is cast to TextView on each call.
 */
package mm.cws.telenor.app.home

import android.widget.TextView

internal class TextSetterReference(receiver: Any) : Function1<CharSequence?, Unit> {
    @JvmField
    val receiver: Any = receiver

    fun applyText(sequence: CharSequence?) {
        (receiver as TextView).text = sequence
    }

    override operator fun invoke(p1: CharSequence?) {
        applyText(p1)
    }
}
