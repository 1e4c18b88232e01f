package unnamed;

import mm.cws.telenor.app.mvp.view.splash.SplashActivity;

/**
 * Lets the splash activity be handed to an implementation.
 */
public interface SplashView {
    void setActivity(SplashActivity splashActivity);
}
