/*
 * Hilt base for a Compose activity: it owns the ActivityComponentManager, exposes its component
 * through generatedComponent, and injects the activity as soon as a context is available. The
 * constructor registers the listener, the listener calls inject, inject calls generatedComponent,
 * and that lazily creates the component manager, so the first context callback is what builds the
 * component. ViewModels get Hilt's activity factory wrapped around the default one.
 */
package mm.cws.telenor.app.game.united;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import mm.cws.telenor.app.composeCommon.BaseComposeActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.UnitedGameComponent;

public abstract class UnitedGameBaseActivity extends BaseComposeActivity implements GeneratedComponentManager<Object> {
  // Generated component manager to get component, which is the Hilt entry point.
  @SuppressWarnings("WeakerAccess")
  private volatile ActivityComponentManager componentManager;

  // Used to ensure we create the generated component manager thread safely.
  private final Object componentLock = new Object();

  // Whether the members of this activity have been injected.
  private boolean injected = false;

  UnitedGameBaseActivity() {
    registerInjection();
  }

  private void registerInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt-provided ViewModels can be created for this activity,
    // while others still fall back to the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking on componentLock; the volatile field lets later calls return without
    // locking, and the inner check means only one manager is ever created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Protected so a subclass can supply a different manager; getComponentManager calls it at most
   * once.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    // The flag makes injection one-shot, so a repeated context callback does not inject fields a
    // second time.
    if (!injected) {
      injected = true;
      ((UnitedGameComponent) generatedComponent()).injectActivity((UnitedGameActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
