/*
 * Sets up dependency injection for the messaging service. A single ServiceComponentManager is
 * built lazily. Its component is cast to MyFirebaseMessagingService_GeneratedInjector and fills
 * the service's fields once, during onCreate.
 */
package mm.cws.telenor.app.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MyFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so notificationRepository is set before the messaging
    // base class can deliver any message.
    inject();
    super.onCreate();
  }

  public final ServiceComponentManager serviceComponentManager() {
    // Double-checked locking on the volatile field makes sure at most one manager is created, even
    // when two threads call this at once.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void inject() {
    // The flag turns repeated calls into a no-op, so fields are filled only once.
    if (!injected) {
      injected = true;
      ((MyFirebaseMessagingService_GeneratedInjector) generatedComponent()).injectMyFirebaseMessagingService(UnsafeCasts.<MyFirebaseMessagingService>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return serviceComponentManager().generatedComponent();
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return serviceComponentManager();
  }
}
