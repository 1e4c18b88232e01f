package unnamed;

import mm.cws.telenor.app.AtomDashboardHostActivity;

/**
 * Injector of the dashboard host: the activity component sets its injected fields.
 */
public interface DashboardComponent {
    void inject(AtomDashboardHostActivity activity);
}
