package unnamed;

import android.net.Uri;

/** The link the app was opened with, kept in the session (photoUri) until a screen consumes it. */
public class AppPresenter {
    private final HomeSessionManager dataManager;

    public AppPresenter(HomeSessionManager dataManager) {
        this.dataManager = dataManager;
    }

    public Uri getPendingUri() {
        return dataManager.getPhotoUri();
    }

    public void resetPending(Uri uri) {
        dataManager.setPhotoUri(uri);
    }
}
