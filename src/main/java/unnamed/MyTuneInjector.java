/*
 * Member-injection helper that assigns the given analytics object to the activity's analytics
 * field.
 */
package unnamed;

import mm.cws.telenor.app.mytune.MyTuneActivity;

public abstract class MyTuneInjector implements dagger.MembersInjector<MyTuneActivity> {
    public static void injectPresenter(MyTuneActivity activity, MyTunesAnalytics presenter) {
        activity.cleverTapAnalytics = presenter;
    }
}
