/*
 * A FrameLayout that inflates a switch layout with two labels. It shows the on label when checked
 * and the off label otherwise, and forwards user toggles to one optional external listener.
 * setChecked updates the switch and labels without notifying that listener. onDestroy drops the
 * binding and the listener, and after that any method that touches the binding throws. The other
 * lifecycle callbacks only run the shared default handling.
 */
package mm.cws.telenor.app.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;

import unnamed.LifecycleAttachOptions;
import unnamed.LifecycleHost;
import unnamed.LifecycleStageObserverDefaults;
import unnamed.RuntimeChecks;
import unnamed.SwitchBinding;

public final class AtomSwitch extends FrameLayout implements CompoundButton.OnCheckedChangeListener, LifecycleAware {
    /**
     * Set by inflateLayout in the constructor and set back to null by onDestroy; read it through
     * getBinding.
     */
    private SwitchBinding binding;
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public AtomSwitch(Context context, AttributeSet attr) {
        super(context, attr);
        RuntimeChecks.checkNotNullParameter(context, "context");
        inflateLayout(context);
        applyAttributes(attr);
    }

    private final void applyAttributes(AttributeSet attr) {
    }

    private final void inflateLayout(Context context) {
        this.binding = SwitchBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Fails the not-null check when called after onDestroy has cleared the binding.
     */
    private final SwitchBinding getBinding() {
        SwitchBinding switchBinding = this.binding;
        RuntimeChecks.checkNotNull(switchBinding);
        return switchBinding;
    }

    private final void updateLabels(boolean on) {
        View textViewOff = getBinding().textViewOff;
        RuntimeChecks.checkNotNullExpressionValue(textViewOff, "binding.textViewOff");
        // 8 is View.GONE and 0 is View.VISIBLE, so exactly one of the two labels is shown for any
        // value of on.
        textViewOff.setVisibility(on ? 8 : 0);
        View textViewOn = getBinding().textViewOn;
        RuntimeChecks.checkNotNullExpressionValue(textViewOn, "binding.textViewOn");
        textViewOn.setVisibility(on ? 0 : 8);
    }

    /**
     * Labels are updated before the external listener runs, and that listener may be absent.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        updateLabels(isChecked);
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = this.checkedChangeListener;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
        }
    }

    @Override
    public void onCreate(LifecycleHost lifecycleOwner) {
        LifecycleStageObserverDefaults.onCreate(this, lifecycleOwner);
    }

    /**
     * Drops both references so that this view holds neither the binding nor the listener once the
     * owner is destroyed.
     */
    @Override
    public void onDestroy(LifecycleHost owner) {
        RuntimeChecks.checkNotNullParameter(owner, "owner");
        LifecycleStageObserverDefaults.onDestroy(this, owner);
        this.binding = null;
        this.checkedChangeListener = null;
    }

    /**
     * The switch listener is removed while the value is set, so this programmatic change reaches
     * neither onCheckedChanged nor the external listener, and the labels are updated by hand
     * instead. Within this class the switch listener is attached only here, so toggles are
     * forwarded only after the first call.
     */
    public final void setChecked(boolean checked) {
        getBinding().switchButton.setOnCheckedChangeListener(null);
        getBinding().switchButton.setChecked(checked);
        updateLabels(checked);
        getBinding().switchButton.setOnCheckedChangeListener(this);
    }

    /**
     * Replaces any previous listener; null is rejected.
     */
    public final void setOnCheckChangedListener(CompoundButton.OnCheckedChangeListener listener) {
        RuntimeChecks.checkNotNullParameter(listener, "listener");
        this.checkedChangeListener = listener;
    }

    @Override
    public void observe(Lifecycle lifecycle) {
        LifecycleAware.DefaultImpls.observe(this, lifecycle);
    }

    @Override
    public void onStart(LifecycleHost lifecycleOwner) {
        LifecycleStageObserverDefaults.onStart(this, lifecycleOwner);
    }

    @Override
    public void onStop(LifecycleHost lifecycleOwner) {
        LifecycleStageObserverDefaults.onStop(this, lifecycleOwner);
    }

    @Override
    public void onResume(LifecycleHost lifecycleOwner) {
        LifecycleStageObserverDefaults.onResume(this, lifecycleOwner);
    }

    @Override
    public void onPause(LifecycleHost lifecycleOwner) {
        LifecycleStageObserverDefaults.onPause(this, lifecycleOwner);
    }

    @Override
    public void attach(LifecycleHost lifecycleOwner, LifecycleAttachOptions options) {
        LifecycleAware.DefaultImpls.attach(this, lifecycleOwner, options);
    }
}
