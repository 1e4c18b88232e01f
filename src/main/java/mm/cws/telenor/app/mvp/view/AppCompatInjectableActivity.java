/*
 * Activity base that lazily builds one ActivityComponentManager per instance and injects the
 * activity's fields from its generated component. The constructor registers a context-available
 * listener, so injection runs when that callback fires rather than in the constructor.
 * getComponent uses double-checked locking on a volatile field, so concurrent first calls still
 * create a single manager. View models come from a factory that wraps the superclass default
 * factory.
 */
package mm.cws.telenor.app.mvp.view;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import unnamed.ActivityComponentManager;
import unnamed.BaseActivityComponent;
import unnamed.GeneratedComponentManager;
import unnamed.HiltViewModelFactories;
import unnamed.OnContextAvailableListener;
import unnamed.UnsafeCasts;

public abstract class AppCompatInjectableActivity extends AppCompatActivity implements GeneratedComponentManager {
  // Lazily created manager of the activity's generated component.
  private volatile ActivityComponentManager component;

  /**
   * Private monitor for component creation, so outside code cannot hold the same lock.
   */
  private final Object lock = new Object();
  private boolean injected = false;

  /**
   * Registers the listener before any lifecycle callback, so injection can run as soon as a
   * context exists.
   */
  AppCompatInjectableActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }
  /**
   * Returns the component manager, creating it on first use.
   */
  public final ActivityComponentManager getComponent() {
    // The first check skips locking once the component exists. The second check, inside the lock,
    // stops two threads that both saw null from each creating a manager.
    if(component == null){
      synchronized (lock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  /**
   * Called at most once per instance, under the lock. Subclasses may override it to supply a
   * different manager.
   */
  protected ActivityComponentManager createComponent(){
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponent().generatedComponent();
  }

  /**
   * Wraps the default factory so that view models can be created through the component.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.getActivityViewModelFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectActivity() {
    // The flag is set before inject runs, so a repeated callback or re-entrant call does not
    // inject twice. This also means a failed injection is not retried. The flag is not
    // synchronized, so it assumes calls come from one thread.
    if (!injected) {
      injected = true;
      ((BaseActivityComponent) generatedComponent()).inject(UnsafeCasts.cast(this));
    }
  }
}
