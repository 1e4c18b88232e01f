package unnamed;

import mm.cws.telenor.app.point_system.ui.dashboard.PointDashboardFragment;

/**
 * Injector of the points dashboard: the fragment component sets PointDashboardFragment's injected fields.
 */
public interface PointDashboardFragmentInjector {
    void inject(PointDashboardFragment fragment);
}
