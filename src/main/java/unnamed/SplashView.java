package unnamed;

import mm.cws.telenor.app.mvp.view.splash.SplashActivity;

/**
 * Lets the splash activity be handed to an implementation.
 */
public interface SplashView {
    /** The component's side: it injects the splash activity (which has nothing to inject). */
    default void setActivity(SplashActivity splashActivity) {
    }

    /**
     * The splash presenter's routes; the splash activity takes them from BaseActivity.
     */
    void onUserAccessKeyMissing();

    void onUserAccessKeyFound(boolean isFromLogin);
}
