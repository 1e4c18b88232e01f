package mm.cws.telenor.app.mvp.view.telenor_wellness;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import unnamed.Preconditions;
import unnamed.WellnessAcademyComponent;
import unnamed.UnsafeCasts;
import unnamed.BaseFragment2;
import unnamed.ComponentManager;
import unnamed.FragmentContextFixUtils;
import unnamed.GeneratedComponentManager;

/**
 * Base class for TelenorWellnessAcademyFragment only: inject() casts this to that type.
 */
public abstract class HiltWellnessAcademyFragment extends BaseFragment2 {

    private ContextWrapper componentContext;
    private boolean hasComponentContext;

    private void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = ComponentManager.createContextWrapper(super.getContext(), this);
            hasComponentContext = FragmentContextFixUtils.isFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when the base context is gone and the wrapper was not built with
        // isFixDisabled true.
        if (super.getContext() == null && !hasComponentContext) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper exists before inject(), so getContext() returns it during injection.
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(ComponentManager.createInflaterContextWrapper(inflater, this));
    }

    @Override
    protected void inject() {
        // Both onAttach overloads call inject() on one attach; the flag keeps injection to the
        // first.
        if (!injected) {
            injected = true;
            ((WellnessAcademyComponent)
                    ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this))
                            .generatedComponent())
                    .injectTelenorWellnessAcademyFragment((TelenorWellnessAcademyFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    private boolean injected = false;

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A fragment must not be re-attached to a different activity.
        ContextWrapper wrapperContext = componentContext;
        // componentContext is read before ensureContextWrapper, so a wrapper from an earlier
        // attach is checked against the new activity.
        Preconditions.c(
                wrapperContext == null
                        || ComponentManager.findActivity(wrapperContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();

        inject();

    }
}
