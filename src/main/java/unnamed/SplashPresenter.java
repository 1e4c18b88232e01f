/*
 * Splash screen presenter over a HomeSessionManager. handleAppUpdate logs the stored app version
 * and, only when that version is null, pushes the stored MSISDN to CleverTap as a phone profile.
 * decideNextActivity tells the SplashView whether a stored auth key exists.
 */
package unnamed;

import android.text.TextUtils;

import mm.cws.telenor.app.utils.cleverTap.CleverTapTracker;

public class SplashPresenter extends BasePresenter implements PresenterContract {
    public SplashPresenter(HomeSessionManager prefs) {
        super(prefs);
    }

    public void handleAppUpdate() {
        AppLogger.logTaggedDebug("SplashPresenter", "handleAppUpdate");
        HomeSessionManager prefs = getPrefs();
        if (prefs == null) {
            return;
        }
        String appVersion = prefs.getAppVersion();
        AppLogger.logTaggedDebug("SplashPresenter", "App Version: " + appVersion);
        sendCleverTapLogin(prefs, appVersion);
    }

    private static void sendCleverTapLogin(HomeSessionManager session, String appVersion) {
        // Each later step needs the previous value, so a null session, MSISDN or tracker ends the
        // method without pushing.
        if (appVersion == null) {
            if (session == null) {
                return;
            }
            String msisdn = session.getPrefKey();
            AppLogger.logTaggedDebug("SplashPresenter", "MSISDN: " + msisdn);
            if (msisdn == null) {
                return;
            }
            AnalyticsTracker ct = CleverTapTracker.getCurrent();
            AppLogger.logTaggedDebug("SplashPresenter", "CleverTap OnLogin Sending: " + (ct != null));
            if (ct == null) {
                return;
            }
            new CleverTapWrapper(ct).pushPhoneProfile(msisdn);
            AppLogger.logTaggedDebug("SplashPresenter", "CleverTap OnLogin Sent");
        }
    }

    public void decideNextActivity() {
        AppLogger.logTaggedText("SplashPresenter", "decideNextActivity");
        // TextUtils.isEmpty treats both null and "" as missing, which sends the view to
        // onUserAccessKeyMissing.
        if (TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
            ((SplashView) getView2()).onUserAccessKeyMissing();
            return;
        }
        // A present key always reports onUserAccessKeyFound with false.
        AppLogger.logTaggedText("userAccessKey", "present");
        ((SplashView) getView2()).onUserAccessKeyFound(false);
    }
}
