package mm.cws.telenor.app.mvp.view.shop.flexiplan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import unnamed.BaseFragment2;
import unnamed.FlexiPlanSelectionListener;
import unnamed.bp6;
import unnamed.kb9;
import unnamed.p73;
import unnamed.r93;
import unnamed.zj3;

/**
 * Base class that wraps the fragment context and runs the injection exactly once.
 */
abstract class BaseFlexiplanFragment extends BaseFragment2 {
    private ContextWrapper contextWrapper;

    private boolean contextReady;
    private boolean injected = false;

    /**
     * The wrapper is built lazily, once. contextReady is recorded at that moment.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = p73.b(super.getContext(), this);
            contextReady = r93.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach this returns null unless contextReady was set.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater is cloned against the wrapped context so inflated views see it.
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        return defaultInflater.cloneInContext(p73.c(
                defaultInflater,
                this));
    }


    @Override
    protected void inject() {
        // Both onAttach overloads call inject, so the flag keeps injection to a single run.
        if (!injected) {
            injected = true;
            FlexiPlanSelectionListener selectionListener = (FlexiPlanSelectionListener)
                    ((zj3) kb9.a(this)).generatedComponent();
            selectionListener.onFlexiPlanSelected((FlexiplanLandingFragment) kb9.a(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if a later attach uses a different activity than the wrapper was built from.
        bp6.c(
                contextWrapper == null || p73.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
