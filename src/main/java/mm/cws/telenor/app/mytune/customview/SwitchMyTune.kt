/*
 * A switch with separate "on" and "off" labels, built from a view binding. When the user toggles
 * the switch, onCheckedChanged updates the labels and then forwards the change to one external
 * listener. setChecked and toggle change the state with the listener detached, so only user
 * changes reach callers. onDestroy releases the binding and the listener, and after that any call
 * that reaches getBinding throws.
 */
package mm.cws.telenor.app.mytune.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.FrameLayout

import androidx.core.view.isGone
import androidx.core.view.isVisible

import androidx.lifecycle.LifecycleOwner
import unnamed.SwitchMyTuneBinding
import unnamed.ViewLifecycleObserver

class SwitchMyTune(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs),
    ViewLifecycleObserver, CompoundButton.OnCheckedChangeListener {

    /**
     * Non-null from construction until onDestroy sets it to null.
     */
    private var binding: SwitchMyTuneBinding? = null

    private var checkedListener: CompoundButton.OnCheckedChangeListener? = null

    init {
        initView(context)
        readAttributes(attrs)
    }

    /**
     * When checked, only textViewOn is shown; when unchecked, only textViewOff is shown.
     */
    private fun updateLabels(isChecked: Boolean) {
        getBinding().textViewOff.isGone = isChecked
        getBinding().textViewOn.isVisible = isChecked
    }

    private fun readAttributes(attrs: AttributeSet?) {
    }

    private fun initView(ctx: Context) {
        binding = SwitchMyTuneBinding.inflate(LayoutInflater.from(ctx), this, true)
        getBinding().switchView.setOnCheckedChangeListener(this)
        // Its state comes from the service status; a restored state would report a toggle.
        getBinding().switchView.isSaveEnabled = false
    }

    private fun getBinding(): SwitchMyTuneBinding {
        // Throws NullPointerException if called after onDestroy.
        return binding!!
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // After this, toggle and setChecked fail, so the view must not be used again.
        binding = null
        checkedListener = null
    }

    /**
     * Goes through setChecked, so checkedListener does not hear about the flip.
     */
    fun toggle() {
        setChecked(!getBinding().switchView.isChecked)
    }

    /**
     * This is registered on switchView in initView and re-registered by setChecked, so user taps
     * update the labels and checkedListener.
     */
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        updateLabels(isChecked)
        checkedListener?.onCheckedChanged(button, isChecked)
    }

    fun setChecked(isChecked: Boolean) {
        // Detach the listener so programmatic changes are not reported
        getBinding().switchView.setOnCheckedChangeListener(null)
        getBinding().switchView.isChecked = isChecked
        updateLabels(isChecked)
        // Re-registering restores reporting of later user taps.
        getBinding().switchView.setOnCheckedChangeListener(this)
    }

    fun setOnCheckChangedListener(listener: CompoundButton.OnCheckedChangeListener) {
        // Replaces any earlier listener, because only one is kept.
        this.checkedListener = listener
    }

}
