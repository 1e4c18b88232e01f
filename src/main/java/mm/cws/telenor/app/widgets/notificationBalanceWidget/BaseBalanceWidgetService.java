package mm.cws.telenor.app.widgets.notificationBalanceWidget;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * The balance notification service's injecting base: on create, before the service's own
 * onCreate, its component sets the session and the balance repository.
 */
public abstract class BaseBalanceWidgetService extends Service {
    private volatile ServiceComponentManager componentManager;
    private boolean injected = false;

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    private synchronized ServiceComponentManager serviceComponentManager() {
        if (componentManager == null) {
            componentManager = new ServiceComponentManager(this);
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((NotificationBalanceWidgetServiceInjector) serviceComponentManager().generatedComponent())
                    .inject((NotificationBalanceWidgetService) this);
        }
    }

    /** Sets the balance notification service's fields. */
    public interface NotificationBalanceWidgetServiceInjector {
        void inject(NotificationBalanceWidgetService service);
    }
}
