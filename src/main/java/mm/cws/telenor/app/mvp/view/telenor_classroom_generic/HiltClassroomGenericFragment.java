/*
 * Base for the classroom fragment that injects it from a Hilt FragmentComponentManager and gives
 * it a title and analytics logging. On attach, either overload wraps the host context. inject then
 * takes the component from generatedComponent, which builds the manager lazily under a lock, and
 * casts it to ClassroomGenericComponent. getContext and onGetLayoutInflater return wrapped
 * contexts that point back to this fragment. setTitle stores the title and pushes it to the
 * toolbar, and writeLog passes an event to the base class's two analytics loggers.
 */
package mm.cws.telenor.app.mvp.view.telenor_classroom_generic;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.FacebookFirebaseTracker;
import unnamed.MvpBaseFragment;
import unnamed.FragmentContextFixUtils;
import unnamed.ClassroomGenericComponent;
import unnamed.TelenorClassroomFragment;

/**
 * Base class for TelenorClassroomFragment only: inject() casts this to that type.
 */
public abstract class HiltClassroomGenericFragment extends MvpBaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Created on the first generatedComponent call and never replaced; it is volatile so other
     * threads see it once set.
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
            ((ClassroomGenericComponent)
                    ((GeneratedComponentManager<?>) UnsafeCasts.<Object>unsafeCast(this))
                            .generatedComponent())
                    .injectTelenorClassroomGenericFragment(UnsafeCasts.<TelenorClassroomFragment>unsafeCast(this));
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

    // --- what the classroom screen reaches through its base

    private String title;

    /**
     * Null until setTitle is called.
     */
    public String getTitle() {
        return title;
    }

    /** The screen's title, shown in the host's toolbar. */
    public void setTitle(String title) {
        this.title = title;
        // The toolbar shows the new title at once, and getTitle returns it afterwards.
        setToolbarTitle(title);
    }

    /** Logs a named event with its details to both analytics. */
    public void writeLog(String eventName, Bundle details) {
        // The details bundle goes with the event, and the event name is passed last.
        FacebookFirebaseTracker.dispatchEvent(getAnalyticsLogger(), getEventLogger(), details, eventName);
    }
}
