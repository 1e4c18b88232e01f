/*
 * Lets a game activity receive its dependencies once it has a context. The constructor registers a
 * listener whose callback calls inject(), which takes the component from a lazily created
 * ActivityComponentManager and injects this activity as a GamePopupActivity. generatedComponent()
 * and the view-model factory both go through that same manager.
 */
package mm.cws.telenor.app.game;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import unnamed.ActivityComponentManager;
import unnamed.DefaultViewModelFactories;
import unnamed.GameActivityComponent;
import unnamed.GeneratedComponentManager;
import unnamed.OnContextAvailableListener;
import unnamed.UnsafeCasts;

public abstract class GameActivityBase extends androidx.appcompat.app.AppCompatActivity
    implements GeneratedComponentManager<Object> {
  /**
   * Lock for the one-time creation of componentManager in getComponentManager().
   */
  private final Object componentLock = new Object();

  /**
   * Volatile so that a manager set inside the lock is seen fully built by threads that read it
   * without locking.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Set before the component call, so any later inject() call returns at once.
   */
  private boolean injected = false;

  GameActivityBase() {
    registerInjectionListener();
  }

  // Registers the listener that injects this activity once a context is available.
  private  void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
            inject();
            }

        });
  }

  /**
   * Returns the {@link ActivityComponentManager}, creating it on first use.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check, made under the lock, stops two racing threads from each creating a
        // manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the {@link ActivityComponentManager} for this activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((GameActivityComponent) generatedComponent()).injectGameActivity(((GamePopupActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
          this,
          super.getDefaultViewModelProviderFactory());
  }
}
