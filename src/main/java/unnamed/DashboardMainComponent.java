package unnamed;

import mm.cws.telenor.app.mvp.view.DashboardMainActivity;

/** Injects DashboardMainActivity (cast to by DashboardMainActivityBase). */
public interface DashboardMainComponent {
    void inject(DashboardMainActivity activity);
}
