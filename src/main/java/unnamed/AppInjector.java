/*
 * Hands a FragmentRouter to a BaseNavigationActivity by writing it straight into the activity's
 * bottomNavigationPresenter field.
 */
package unnamed;

import mm.cws.telenor.app.BaseNavigationActivity;

public abstract class AppInjector implements Injector {


    public static void injectFragment(BaseNavigationActivity instance, FragmentRouter bottomNavigationPresenter) {
        instance.bottomNavigationPresenter = bottomNavigationPresenter;
    }
}
