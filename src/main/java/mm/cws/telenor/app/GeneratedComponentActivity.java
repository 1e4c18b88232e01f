/*
 * Base activity that builds its Hilt activity component lazily and injects itself once, when the
 * context becomes available. Both componentManager and generatedComponent go through one shared,
 * lazily created ActivityComponentManager. The default ViewModel factory is wrapped by Hilt's
 * DefaultViewModelFactories.
 */
package mm.cws.telenor.app;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.ActivityComponent;

public abstract class GeneratedComponentActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

  /**
   * volatile together with the lock below gives double-checked creation, so at most one manager is
   * built and other threads see it fully constructed.
   */
  private volatile ActivityComponentManager componentManagerInstance;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Registers the listener during construction, so injection happens once ComponentActivity
   * reports that the context is available during onCreate.
   */
  GeneratedComponentActivity(){
    addInjectionListener();
  }

  private void addInjectionListener(){
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if(!injected) {
      // Setting the flag before injecting makes repeated calls do nothing. The cast requires the
      // runtime object to be a BaseNavigationActivity; otherwise a ClassCastException is thrown.
      injected = true;
      ((ActivityComponent) generatedComponent()).inject((BaseNavigationActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass default factory to DefaultViewModelFactories.getActivityFactory, which
    // builds the factory returned here.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
