package unnamed;

import mm.cws.telenor.app.homepage.dashboard.DashboardFragment;

/**
 * Injector of the home tab: the fragment component sets DashboardFragment's injected fields.
 */
public interface DashboardFragmentInjector {
    void inject(DashboardFragment fragment);
}
