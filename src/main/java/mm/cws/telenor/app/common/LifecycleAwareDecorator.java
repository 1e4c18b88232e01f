/*
 * A LifecycleAware that handles each lifecycle stage the same way: it rejects a null owner, runs
 * the shared default handling for itself, then forwards the same call to an optional wrapped
 * observer. observe registers the decorator itself, so the lifecycle calls it and it relays to the
 * wrapped one. The options argument is accepted but not kept.
 */
package mm.cws.telenor.app.common;

import androidx.lifecycle.Lifecycle;

import unnamed.ConstructorDefaultsMarker;
import unnamed.LifecycleAttachOptions;
import unnamed.LifecycleHost;
import unnamed.LifecycleStageObserverDefaults;
import unnamed.RuntimeChecks;

public class LifecycleAwareDecorator implements LifecycleAware {
    /**
     * May be null, in which case each callback ends after the default handling.
     */
    private final LifecycleAware wrapped;

    public LifecycleAwareDecorator() {
        // Mask 3 clears both arguments, giving a decorator that wraps nothing.
        this(null, null, 3, null);
    }

    public LifecycleAwareDecorator(LifecycleAware wrapped, LifecycleAttachOptions options) {
        this.wrapped = wrapped;
    }

    /**
     * Bit 1 of defaultsMask replaces wrapped with null and bit 2 replaces options. For example,
     * (x, opts, 1, null) yields no wrapped observer, while (x, opts, 2, null) keeps x. The marker
     * is ignored.
     */
    public LifecycleAwareDecorator(LifecycleAware wrapped, LifecycleAttachOptions options, int defaultsMask, ConstructorDefaultsMarker marker) {
        this((defaultsMask & 1) != 0 ? null : wrapped, (defaultsMask & 2) != 0 ? null : options);
    }

    @Override
    public void onCreate(LifecycleHost lifecycleOwner) {
        RuntimeChecks.checkNotNullParameter(lifecycleOwner, "owner");
        LifecycleStageObserverDefaults.onCreate(this, lifecycleOwner);
        LifecycleAware lifecycleAware = this.wrapped;
        if (lifecycleAware != null) {
            lifecycleAware.onCreate(lifecycleOwner);
        }
    }

    /**
     * The wrapped observer hears about destroy only from here, so an override that skips super
     * also stops the forward.
     */
    @Override
    public void onDestroy(LifecycleHost lifecycleOwner) {
        RuntimeChecks.checkNotNullParameter(lifecycleOwner, "owner");
        LifecycleStageObserverDefaults.onDestroy(this, lifecycleOwner);
        LifecycleAware lifecycleAware = this.wrapped;
        if (lifecycleAware != null) {
            lifecycleAware.onDestroy(lifecycleOwner);
        }
    }

    @Override
    public void onStart(LifecycleHost lifecycleOwner) {
        RuntimeChecks.checkNotNullParameter(lifecycleOwner, "owner");
        LifecycleStageObserverDefaults.onStart(this, lifecycleOwner);
        LifecycleAware lifecycleAware = this.wrapped;
        if (lifecycleAware != null) {
            lifecycleAware.onStart(lifecycleOwner);
        }
    }

    @Override
    public void onStop(LifecycleHost lifecycleOwner) {
        RuntimeChecks.checkNotNullParameter(lifecycleOwner, "owner");
        LifecycleStageObserverDefaults.onStop(this, lifecycleOwner);
        LifecycleAware lifecycleAware = this.wrapped;
        if (lifecycleAware != null) {
            lifecycleAware.onStop(lifecycleOwner);
        }
    }

    @Override
    public void onResume(LifecycleHost lifecycleOwner) {
        RuntimeChecks.checkNotNullParameter(lifecycleOwner, "owner");
        LifecycleStageObserverDefaults.onResume(this, lifecycleOwner);
        LifecycleAware lifecycleAware = this.wrapped;
        if (lifecycleAware != null) {
            lifecycleAware.onResume(lifecycleOwner);
        }
    }

    @Override
    public void onPause(LifecycleHost lifecycleOwner) {
        RuntimeChecks.checkNotNullParameter(lifecycleOwner, "owner");
        LifecycleStageObserverDefaults.onPause(this, lifecycleOwner);
        LifecycleAware lifecycleAware = this.wrapped;
        if (lifecycleAware != null) {
            lifecycleAware.onPause(lifecycleOwner);
        }
    }

    @Override
    public void observe(Lifecycle lifecycle) {
        LifecycleAware.DefaultImpls.observe(this, lifecycle);
    }

    /**
     * For a Fragment owner, this decorator ends up wrapped by another decorator that observes the
     * view lifecycle; otherwise it observes the owner's lifecycle directly.
     */
    @Override
    public void attach(LifecycleHost lifecycleOwner, LifecycleAttachOptions options) {
        LifecycleAware.DefaultImpls.attach(this, lifecycleOwner, options);
    }
}
