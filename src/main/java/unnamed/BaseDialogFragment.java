/*
 * Gives each dialog subclass a Hilt component, a context wrapped around that component and a Hilt
 * view model factory. On attach, ensureContext builds the wrapper before inject runs, and inject
 * reaches the component only when the dialog is a NewYearFortuneDialog. The layout inflater is
 * cloned onto a wrapper too, so inflated views see the same component.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The dialogs' Hilt base: the fragment component of the hosting activity, its context wrapper and
 * view model factory; on attach it injects the dialog through its injector (NewYearFortuneDialog:
 * ViewStateListener).
 */
public abstract class BaseDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that the double-checked creation in generatedComponent hands other threads a fully
   * built manager.
   */
  private volatile FragmentComponentManager componentManager;
  private ContextWrapper componentContext;
  /**
   * Set on the first inject call. The androidx onAttach(Context) also calls onAttach(Activity)
   * while an activity hosts the fragment, so both overrides below run on one attach, and without
   * this flag the dialog would be injected twice.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (this) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  private void ensureContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Before attach the fragment has no context, so null is passed through rather than wrapping
    // nothing.
    if (super.getContext() == null) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      if (this instanceof NewYearFortuneDialog) {
        ((ViewStateListener) generatedComponent()).onViewStateChanged((NewYearFortuneDialog) this);
      }
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
