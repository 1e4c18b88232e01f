package mm.cws.telenor.app.mvp.view.menu;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BaseFragment2;
import unnamed.HelpFragment_GeneratedInjector;
import unnamed.bp6;
import unnamed.kb9;
import unnamed.p73;
import unnamed.r93;
import unnamed.zj3;

/**
 * Base for HelpFragment. It wraps the context and injects fields on attach. injectMembers casts to
 * HelpFragment, so any other subclass would fail there.
 */
abstract class BaseHiltFragment extends BaseFragment2 {
    private ContextWrapper contextWrapper;

    private boolean contextCreated;
    private boolean injected = false;

    /**
     * The wrapper is built once per fragment object. Later calls reuse it.
     */
    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = p73.b(super.getContext(), this);
            this.contextCreated = r93.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null before attach unless contextCreated was set. Otherwise it builds the
        // wrapper if needed and returns it.
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        } else {
            this.initContext();
            return this.contextWrapper;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.initContext();
        this.injectMembers();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(p73.c(inflater, this));
    }

    // Field injection through the generated component, done only once.
    @Override
    protected void injectMembers() {
        if (!this.injected) {
            this.injected = true;
            ((HelpFragment_GeneratedInjector) ((zj3) kb9.a(this)).generatedComponent()).injectHelpFragment((HelpFragment) kb9.a(this));
        }
    }

    /**
     * sameActivity is false only when a wrapper already exists and was built for a different
     * activity. The message states that these fragments must not be retained.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity;
        if (wrapper != null && p73.d(wrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        bp6.c(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.injectMembers();
    }
}
