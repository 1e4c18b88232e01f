package unnamed;

import mm.cws.telenor.app.data.model.ApiResponse;
import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;

/**
 * What a presenter asks of its screen: progress, errors, session expiry and the outcomes of the
 * settings check.
 */
public interface ViewContract {
    void showLoading();

    void hideLoading();

    void showErrorMessage(String message);

    void showErrorDialog(String title, String message);

    void onSessionExpired();

    void onParentSessionRestored();

    void onSettingsLoaded(ApiResponse<?> response);

    void onSettingsFailed(MyTmSergeantCallBack callBack);

    void showMaintenanceDialog(MyTmSergeantCallBack callBack);

    void showUpdateDialog(boolean forced, MyTmSergeantCallBack callBack);

    void onFnfUnregistered();

    void openTab(int tab);
}
