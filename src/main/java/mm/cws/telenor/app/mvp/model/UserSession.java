package mm.cws.telenor.app.mvp.model;

import mm.cws.telenor.app.mvp.model.balance.HomeBalance;
import unnamed.HomeSessionManager;

/**
 * The signed-in user's session as the Bike Rush screens read it, from the app's data manager: the
 * server's token, the language, the number, whether the user is signed in, and the home balance.
 */
public class UserSession {
    private final HomeSessionManager dataManager;

    public UserSession(HomeSessionManager dataManager) {
        this.dataManager = dataManager;
    }

    public String getToken() {
        return dataManager.getStoredAuthKey();
    }

    public String getLanguage() {
        return dataManager.getLang();
    }

    public String getUserMsisdn() {
        return dataManager.getPrefKey();
    }

    public boolean isLoggedIn() {
        return dataManager.isStoredEnabled();
    }

    public boolean isTutorialShown() {
        return dataManager.isIntroSeen();
    }

    public HomeBalance getHomeBalance() {
        return dataManager.getHomeBalance();
    }
}
