package unnamed;

import mm.cws.telenor.app.BaseNavigationActivity;

/**
 * Injector of the navigation-hosting activities: the activity component sets the fields of
 * BaseNavigationActivity.
 */
public interface ActivityComponent {
    void inject(BaseNavigationActivity activity);
}
