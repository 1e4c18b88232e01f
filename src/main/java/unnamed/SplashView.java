package unnamed;

import mm.cws.telenor.app.mvp.view.splash.SplashActivity;

/**
 * Lets the splash activity be handed to an implementation.
 */
public interface SplashView {
    void setActivity(SplashActivity splashActivity);

    /**
     * The splash presenter's routes; the splash activity takes them from BaseActivity.
     */
    default void onUserAccessKeyMissing() {
    }

    default void onUserAccessKeyFound(boolean isFromLogin) {
    }
}
