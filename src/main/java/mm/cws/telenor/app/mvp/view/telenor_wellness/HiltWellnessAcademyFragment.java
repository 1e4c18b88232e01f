/*
 * Base for the wellness academy fragment that injects it from a Hilt FragmentComponentManager and
 * exposes a few host features. Attach wraps the host context and runs inject once. inject takes
 * the component from the manager that generatedComponent builds lazily and casts it to
 * WellnessAcademyComponent. getContext and onGetLayoutInflater hand out wrapped contexts that
 * point back to this fragment. The remaining methods forward to the base class's analytics loggers
 * and bottom navigation, while the toolbar, status bar and drawer calls do nothing.
 */
package mm.cws.telenor.app.mvp.view.telenor_wellness;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.WellnessAcademyComponent;
import unnamed.MvpBaseFragment;
import unnamed.FragmentContextFixUtils;

public abstract class HiltWellnessAcademyFragment extends MvpBaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Created on the first generatedComponent call and kept for the fragment's life; volatile so
     * other threads see it once set.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    private ContextWrapper componentContext;
    private boolean hasComponentContext;

    /**
     * Builds the wrapper once; later attaches reuse it along with the recorded fix flag.
     */
    private void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasComponentContext = FragmentContextFixUtils.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null before attach. After detach the old wrapper is still returned when the fix
        // was reported disabled.
        if (super.getContext() == null && !hasComponentContext) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context that points back to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    protected void inject() {
        // Both onAttach overloads call this, and the flag limits injection to the first call.
        if (!injected) {
            injected = true;
            ((WellnessAcademyComponent)
                    ((GeneratedComponentManager<?>) UnsafeCasts.<Object>unsafeCast(this))
                            .generatedComponent())
                    .injectTelenorWellnessAcademyFragment(UnsafeCasts.<TelenorWellnessAcademyFragment>unsafeCast(this));
        }
    }

    private boolean injected = false;

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A fragment must not be re-attached to a different activity.
        ContextWrapper wrapperContext = componentContext;
        // Compares against the wrapper from any earlier attach, before ensureContextWrapper could
        // create one.
        Preconditions.checkArgument(
                wrapperContext == null
                        || FragmentComponentManager.findActivity(wrapperContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();

        inject();

    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check inside the lock keeps racing threads from
        // building two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // --- what the wellness and classroom academy screen reaches through its base

    public com.facebook.appevents.AppEventsLogger getAppEventsLogger() {
        // Returns the base class's analytics logger unchanged.
        return getAnalyticsLogger();
    }

    public com.google.firebase.analytics.FirebaseAnalytics getFirebaseAnalytics() {
        return getEventLogger();
    }

    public void updateNavigation(boolean visible) {
        // Inverts the flag: updateNavigation(true) calls hideBottomNavigation(false), which shows
        // the bar.
        hideBottomNavigation(!visible);
    }

    /** The dashboard's host keeps its own toolbar, status bar and drawer; these ask nothing of it. */
    public void updateToolbar(boolean visible) {
    }

    /**
     * Ignores its argument.
     */
    public void updateStatusBar(boolean visible) {
    }

    /**
     * Ignores its argument.
     */
    public void updateDrawer(boolean visible) {
    }
}
