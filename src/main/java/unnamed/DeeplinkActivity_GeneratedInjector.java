package unnamed;

import mm.cws.telenor.app.deeplink.DeeplinkActivity;

/**
 * Injector of DeeplinkActivity: the activity component sets its injected fields.
 */
public interface DeeplinkActivity_GeneratedInjector {
    void inject(DeeplinkActivity activity);
}
