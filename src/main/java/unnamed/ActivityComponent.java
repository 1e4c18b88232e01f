package unnamed;

import mm.cws.telenor.app.BaseNavigationActivity;
import mm.cws.telenor.app.associate.AssociateActivity;

/**
 * Injector of the navigation-hosting activities: the activity component sets the fields of
 * BaseNavigationActivity.
 */
public interface ActivityComponent {
    void inject(BaseNavigationActivity activity);

    void inject(AssociateActivity activity);
}
