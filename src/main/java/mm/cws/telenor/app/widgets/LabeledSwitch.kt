package mm.cws.telenor.app.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * An on/off switch (the linked-numbers screen's "let others link my number"): [isOn] is its state,
 * and the toggled listener hears each change the user makes.
 */
class LabeledSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwitchCompat(context, attrs) {

    fun interface OnToggledListener {
        fun onSwitched(view: LabeledSwitch, isOn: Boolean)
    }

    var isOn: Boolean
        get() = isChecked
        set(value) {
            isChecked = value
        }

    fun setOnToggledListener(listener: OnToggledListener) {
        setOnCheckedChangeListener { _, checked -> listener.onSwitched(this, checked) }
    }
}
