/*
 * Defines lifecycle observers that can attach to a lifecycle owner or observe a bare Lifecycle,
 * with the shared bodies in DefaultImpls that implementers delegate to. attach picks the
 * lifecycle: a Fragment owner's view lifecycle, or the owner's own lifecycle for any other owner.
 */
package mm.cws.telenor.app.common;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import unnamed.BooleanHolder;
import unnamed.LifecycleAttachOptions;
import unnamed.LifecycleHost;
import unnamed.LifecycleStageObserver;
import unnamed.RuntimeChecks;

public interface LifecycleAware extends LifecycleStageObserver {

    abstract class DefaultImpls {
        public static void attach(LifecycleAware lifecycleAware, LifecycleHost lifecycleOwner, LifecycleAttachOptions options) {
            RuntimeChecks.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            if (lifecycleOwner instanceof Fragment) {
                // Follow the fragment's view lifecycle, observing it again on each start after the view was destroyed.
                BooleanHolder lifecycleNullable = new BooleanHolder();
                // Starts true so that the first start of the fragment subscribes to its view
                // lifecycle.
                lifecycleNullable.value = true;
                // Wraps the given observer with null options (mask 2), so the view lifecycle's
                // callbacks reach it; on view destroy it also re-arms the flag.
                LifecycleAwareDecorator stableOwner = new LifecycleAwareDecorator(lifecycleAware, null, 2, null) {
                    @Override
                    public void onDestroy(LifecycleHost lifecycleOwner2) {
                        RuntimeChecks.checkNotNullParameter(lifecycleOwner2, "owner");
                        super.onDestroy(lifecycleOwner2);
                        lifecycleNullable.value = true;
                    }
                };
                // Mask 1 drops the wrapped observer, so this decorator forwards nothing and only
                // drives the subscription from the fragment's own lifecycle.
                LifecycleAwareDecorator startObserver = new LifecycleAwareDecorator(null, options, 1, null) {
                    @Override
                    public void onStart(LifecycleHost owner) {
                        RuntimeChecks.checkNotNullParameter(owner, "owner");
                        super.onStart(owner);
                        if (lifecycleNullable.value) {
                            stableOwner.observe(((Fragment) lifecycleOwner).getViewLifecycleOwner().getLifecycle());
                            lifecycleNullable.value = false;
                        }
                    }
                };
                startObserver.observe(lifecycleOwner.getLifecycle());
                return;
            }
            lifecycleAware.observe(lifecycleOwner.getLifecycle());
        }

        /**
         * Any exception from addObserver is printed and swallowed, so the observer can stay
         * unregistered without the caller knowing.
         */
        public static void observe(LifecycleAware lifecycleAware, Lifecycle lifecycle) {
            RuntimeChecks.checkNotNullParameter(lifecycle, "lifecycle");
            try {
                lifecycle.addObserver(lifecycleAware);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Bit 2 of the mask replaces options with null; for example, attach$default(x, owner,
         * opts, 2, null) calls x.attach(owner, null). A non-null last argument throws
         * UnsupportedOperationException.
         */
        public static void attach$default(LifecycleAware lifecycleAware, LifecycleHost lifecycleOwner, LifecycleAttachOptions lifecycleAttachOptions, int i, Object obj) {
            if (obj == null) {
                if ((i & 2) != 0) {
                    lifecycleAttachOptions = null;
                }
                lifecycleAware.attach(lifecycleOwner, lifecycleAttachOptions);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: attach");
        }
    }

    void attach(LifecycleHost lifecycleOwner, LifecycleAttachOptions lifecycleAttachOptions);

    void observe(Lifecycle lifecycle);
}
