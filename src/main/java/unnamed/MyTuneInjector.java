package unnamed;

import mm.cws.telenor.app.mytune.MyTuneActivity;

public abstract class MyTuneInjector implements DeeplinkHandler {
    /**
     * Assigns the given analytics instance directly to the activity field.
     */
    public static void injectPresenter(MyTuneActivity activity, CleverTapAnalytics presenter) {
        activity.cleverTapAnalytics = presenter;
    }
}
