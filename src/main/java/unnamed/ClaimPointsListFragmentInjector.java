package unnamed;

import mm.cws.telenor.app.point_system.ui.claimPoints.ClaimPointsListFragment;

/**
 * Injector of the claim list: the fragment component sets ClaimPointsListFragment's analytics.
 */
public interface ClaimPointsListFragmentInjector {
    void inject(ClaimPointsListFragment fragment);
}
