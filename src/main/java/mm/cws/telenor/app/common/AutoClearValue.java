/*
 * A property delegate whose stored value is dropped when the owner's lifecycle reports destroy.
 * The constructor attaches it with no options. For a Fragment owner this follows the fragment's
 * view lifecycle, so the value clears each time the view is destroyed. Reading while nothing is
 * stored throws IllegalAccessException, passed on unchecked by rethrowUnchecked.
 */
package mm.cws.telenor.app.common;

import androidx.lifecycle.Lifecycle;

import unnamed.LifecycleAttachOptions;
import unnamed.LifecycleHost;
import unnamed.LifecycleStageObserverDefaults;
import unnamed.PropertyDelegate;
import unnamed.PropertyMetadata;
import unnamed.ReflectionSupport;
import unnamed.RuntimeChecks;

public final class AutoClearValue<T> implements LifecycleAware, PropertyDelegate {
    /**
     * Null means unset: before the first setValue, after onDestroy, or after null was stored.
     */
    private Object value;

    public AutoClearValue(LifecycleHost lifecycleOwner) {
        RuntimeChecks.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        LifecycleAware.DefaultImpls.attach$default(this, lifecycleOwner, null, 2, null);
    }

    @Override
    public void onCreate(LifecycleHost lifecycleOwner) {
        LifecycleStageObserverDefaults.onCreate(this, lifecycleOwner);
    }

    /**
     * Runs the shared destroy handling first, then forgets the value so the next read throws.
     */
    @Override
    public void onDestroy(LifecycleHost lifecycleOwner) {
        RuntimeChecks.checkNotNullParameter(lifecycleOwner, "owner");
        LifecycleStageObserverDefaults.onDestroy(this, lifecycleOwner);
        this.value = null;
    }

    @Override
    public Object getValue(Object thisRef, PropertyMetadata property) {
        try {
            RuntimeChecks.checkNotNullParameter(thisRef, "thisRef");
            RuntimeChecks.checkNotNullParameter(property, "property");
            Object value = this.value;
            if (value == null) {
                // For example, a field named binding in a class MyFragment gives
                // "MyFragment.binding(AutoClearValue) can not be accessed before assigning". The
                // same message appears after the value was cleared.
                throw new IllegalAccessException(ReflectionSupport.classOf(thisRef.getClass()).getSimpleName() + "." + property.getName() + '(' + ReflectionSupport.classOf(AutoClearValue.class).getSimpleName() + ") can not be accessed before assigning");
            }
            return value;
        } catch (Throwable thrown) {
            // IllegalAccessException is checked, so it leaves through rethrowUnchecked as itself,
            // neither wrapped nor declared.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Null is accepted here but makes the next getValue throw.
     */
    public void setValue(Object thisRef, PropertyMetadata property, Object value) {
        RuntimeChecks.checkNotNullParameter(thisRef, "thisRef");
        RuntimeChecks.checkNotNullParameter(property, "property");
        this.value = value;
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

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
