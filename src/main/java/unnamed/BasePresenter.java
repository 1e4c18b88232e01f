/*
 * Routes network results to a ViewContract screen and keeps session state in a HomeSessionManager.
 * The constructor creates each Retrofit service through ServiceFactory, except in debug mode,
 * where all services stay null. fetchSettings loads and stores the app settings, exchanges the JWT
 * when the server's token type differs from the stored one, and then checkSettingsData chooses
 * between a maintenance dialog, an update dialog or the callback's goForward. setView must come
 * before any fetch, and handleResponseCode is the shared check that turns a response code into a
 * session-expired signal.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;

import mm.cws.telenor.app.apiServiceInterfaces.AccountApiService;
import mm.cws.telenor.app.apiServiceInterfaces.AuthService;
import mm.cws.telenor.app.apiServiceInterfaces.GamificationService;
import mm.cws.telenor.app.apiServiceInterfaces.HomeApiService;
import mm.cws.telenor.app.apiServiceInterfaces.LoginApiService;
import mm.cws.telenor.app.apiServiceInterfaces.LoyaltyApiService;
import mm.cws.telenor.app.apiServiceInterfaces.MenuApiService;
import mm.cws.telenor.app.apiServiceInterfaces.RegisteredSimService;
import mm.cws.telenor.app.apiServiceInterfaces.ShopApiService;
import mm.cws.telenor.app.apiServiceInterfaces.SimRegService;
import mm.cws.telenor.app.data.model.ApiResponse;
import mm.cws.telenor.app.mvp.model.CommonApiSettings;
import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;
import mm.cws.telenor.app.mvp.model.SettingsDataAttributes;
import mm.cws.telenor.app.mvp.model.apierror.ApiError;
import mm.cws.telenor.app.mvp.model.fnf.FnfAccountInfoResponse;
import mm.cws.telenor.app.mvp.model.jwt.Attribute;
import mm.cws.telenor.app.mvp.model.jwt.JwtExchangeRequest;
import mm.cws.telenor.app.mvp.model.jwt.JwtTokenResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * V is only a cast target: getView and getView2 return the same object, so if that object does not
 * implement V, the ClassCastException appears where the caller uses the result.
 */
public class BasePresenter<V> implements PresenterContract {
    private AccountApiService accountApiService;
    private AuthService authService;
    private HomeApiService homeApiService;
    private LoginApiService loginApiService;
    private LoyaltyApiService loyaltyApiService;
    private MenuApiService menuApiService;
    /**
     * Supplies language, auth key, popup flag, update interval and stored settings to the methods
     * below; it is set even in debug mode.
     */
    private HomeSessionManager prefs;
    private ShopApiService shopApiService;
    /**
     * Null until setView is called; the fetch and error-handling methods call it directly, so
     * setView must come first.
     */
    private ViewContract view;
    protected Integer retryLimit = 3;
    private GamificationService gamificationService;
    private SimRegService simRegService;
    private RegisteredSimService registeredSimService;

    /**
     * The session store is assigned before the debug-mode check, so getPrefs works in both modes,
     * while the early return leaves every service field null.
     */
    public BasePresenter(HomeSessionManager homeSessionManager) {
        this.prefs = homeSessionManager;
        AppLogger.logTaggedText("BasePresenter-UserID", homeSessionManager.getStoredSequence().toString());
        if (homeSessionManager.isDebugMode()) {
            return;
        }
        this.authService = (AuthService) ServiceFactory.create(AuthService.class);
        this.homeApiService = (HomeApiService) ServiceFactory.create(HomeApiService.class);
        this.shopApiService = (ShopApiService) ServiceFactory.create(ShopApiService.class);
        this.accountApiService = (AccountApiService) ServiceFactory.create(AccountApiService.class);
        this.loginApiService = (LoginApiService) ServiceFactory.create(LoginApiService.class);
        this.menuApiService = (MenuApiService) ServiceFactory.create(MenuApiService.class);
        this.loyaltyApiService = (LoyaltyApiService) ServiceFactory.create(LoyaltyApiService.class);
        this.gamificationService = (GamificationService) ServiceFactory.create(GamificationService.class);
        simRegService = (SimRegService) ServiceFactory.create(SimRegService.class);
        registeredSimService = (RegisteredSimService) ServiceFactory.create(RegisteredSimService.class);
    }

    /**
     * Static entry point that fetchSettings' callback uses to start exchangeToken on the given
     * presenter.
     */
    static void retryExchangeToken(BasePresenter presenter, String appTokenType, ApiResponse apiResponse, MyTmSergeantCallBack myTmSergeantCallBack) {
        presenter.exchangeToken(appTokenType, apiResponse, myTmSergeantCallBack);
    }

    /**
     * Asks the login service for a token of appTokenType, authorising with the token held by
     * AccountSessionManager rather than the HomeSessionManager key used by getAuthorizationHeader.
     * Whether the call fails, is rejected or succeeds, checkSettingsData then runs with the
     * settings response that started the exchange, so the settings flow always continues.
     */
    private void exchangeToken(String appTokenType, final ApiResponse apiResponse, final MyTmSergeantCallBack myTmSergeantCallBack) {
        getLoginApiService().exchangeJwtToken(getPrefs().getLang(), "Bearer " + AccountSessionManager.INSTANCE.getToken(), new JwtExchangeRequest(appTokenType), TokenType.EXCHANGE_TOKEN).enqueue(new Callback<JwtTokenResponse>() {
            @Override // retrofit2.Callback
            public void onFailure(Call<JwtTokenResponse> call, Throwable throwable) {
                BasePresenter.this.checkSettingsData(apiResponse, myTmSergeantCallBack);
            }

            @Override // retrofit2.Callback
            public void onResponse(Call<JwtTokenResponse> call, Response<JwtTokenResponse> response) {
                // Settings are checked after the new token is saved, so anything goForward starts
                // right away sees the new token.
                if (response.isSuccessful()) {
                    // The new attribute is saved only if it has a non-empty token, a user ID and
                    // an MSISDN; a missing body, data or attribute throws here, is logged, and
                    // leaves the old token in place.
                    try {
                        Attribute attribute = response.body().getData().getAttribute();
                        String token = attribute.getToken();
                        Integer userId = attribute.getUserId();
                        String msisdn = attribute.getMsisdn();
                        attribute.getTokenType();
                        if (!TextUtils.isEmpty(token) && userId != null && msisdn != null) {
                            AccountSessionManager.saveRefreshedToken2(attribute);
                            AccountSessionManager.saveLoginAttribute(attribute);
                        }
                    } catch (Exception e) {
                        AppLogger.logThrowable(e);
                    }
                }
                BasePresenter.this.checkSettingsData(apiResponse, myTmSergeantCallBack);
            }
        });
    }

    /**
     * Shows the server's own title and message when the error body parses as ApiError JSON; if
     * there is no body, it cannot be parsed, or it lacks errors or message, the fallback text is
     * shown instead. Reading the body with string() consumes it.
     */
    public void handleApiError(Response response, String message) {
        if (response.errorBody() != null) {
            try {
                ApiError apiError = (ApiError) new Gson().fromJson(response.errorBody().string(), ApiError.class);
                getView2().showErrorDialog(apiError.getErrors().getMessage().getTitle(), apiError.getErrors().getMessage().getMessage());
                return;
            } catch (Exception e) {
                AppLogger.logThrowable(e);
                getView2().showErrorMessage(message);
                return;
            }
        }
        getView2().showErrorMessage(message);
    }

    public void handleError(Response response) {
        handleApiError(response, "Something Went Wrong");
    }

    @Override // unnamed.PresenterContract
    public void setView(ViewContract viewContract) {
        this.view = viewContract;
    }

    /**
     * This getter and each service getter below return null when the presenter was built in debug
     * mode.
     */
    protected AuthService getAuthService() {
        return this.authService;
    }

    /**
     * Uses the HomeSessionManager key: a stored key abc gives the header Bearer abc.
     */
    protected String getAuthorizationHeader() {
        return "Bearer " + getPrefs().getStoredAuthKey();
    }

    protected HomeSessionManager getPrefs() {
        return this.prefs;
    }

    /** The session store: parent and switched-to sessions. */
    protected AccountSessionManager getTokenSession() {
        return AccountSessionManager.INSTANCE;
    }

    protected ViewContract getView2() {
        return this.view;
    }

    /** The screen set by setView, as the presenter's own view type. */
    @SuppressWarnings("unchecked")
    protected V getView() {
        return (V) this.view;
    }

    /**
     * Returns true only for code 410 while the current session is the parent one, and callers
     * treat that as an expired session. A 410 in a switched-to session restores the parent
     * session, notifies the view and returns false, so the caller goes on to handle the response
     * as usual. Both 410 cases clear the dashboard popups first. Code 914 shows a generic message,
     * and any other code, such as 200, returns false with no side effect.
     */
    protected boolean handleResponseCode(int code) {
        if (code == 410) {
            getPrefs().setDashboardPopups(null);
            if (AccountSessionManager.INSTANCE.isParent()) {
                return true;
            }
            AccountSessionManager.INSTANCE.restoreParentSession();
            getView2().onParentSessionRestored();
            return false;
        } else if (code == 914) {
            getView2().showErrorMessage("Something went wrong");
            return false;
        } else {
            return false;
        }
    }

    /**
     * Every path hides the loading indicator. A successful response with data and attribute is
     * passed to the view and stored before any token exchange or settings check; every other
     * outcome except an expired session ends in onSettingsFailed with the same callback.
     */
    public void fetchSettings(String lang, final MyTmSergeantCallBack myTmSergeantCallBack) {
        getView2().showLoading();
        getAuthService().getSettings(lang).enqueue(new Callback<ApiResponse<SettingsDataAttributes>>() {
            @Override // retrofit2.Callback
            public void onFailure(Call<ApiResponse<SettingsDataAttributes>> call, Throwable throwable) {
                AppLogger.logTaggedText("BasePresenter", "getSettings-onFailure");
                AppLogger.logTaggedText("BasePresenter", throwable.getMessage());
                BasePresenter.this.getView2().hideLoading();
                BasePresenter.this.getView2().onSettingsFailed(myTmSergeantCallBack);
            }

            @Override // retrofit2.Callback
            public void onResponse(Call<ApiResponse<SettingsDataAttributes>> call, Response<ApiResponse<SettingsDataAttributes>> response) {
                AppLogger.logTaggedText("BasePresenter getSettings-code ", "" + response.code());
                // On an expired session, the popup flag is reset and the view is told, and nothing
                // is stored.
                if (BasePresenter.this.handleResponseCode(response.code())) {
                    BasePresenter.this.getPrefs().setPopupShown(false);
                    BasePresenter.this.getView2().hideLoading();
                    BasePresenter.this.getView2().onSessionExpired();
                    return;
                }
                BasePresenter.this.getView2().hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getData() != null && response.body().getData().getAttribute() != null) {
                        AppLogger.logTaggedText("BasePresenter getSettings-body ", new Gson().toJson(response.body()));
                        BasePresenter.this.getView2().onSettingsLoaded(response.body());
                        BasePresenter.this.getPrefs().setSettingsAttributes((SettingsDataAttributes) response.body().getData().getAttribute());
                        if (!(response.body().getData() == null || response.body().getData().getAppSettings() == null)) {
                            BasePresenter.this.getPrefs().setCommonApiSettings(response.body().getData().getAppSettings());
                        }
                        boolean checkSettings = true;
                        // The token check runs only when a callback is given; with a null callback
                        // the settings are checked at once. Example: a stored type A, a server
                        // type B and a present token start an exchange, while a stored type B, or
                        // no token, goes straight to checkSettingsData. An exception while reading
                        // the types is logged and also leads to the direct check.
                        if (myTmSergeantCallBack != null) {
                            try {
                                ApiResponse body = response.body();
                                String appTokenType = ((SettingsDataAttributes) body.getData().getAttribute()).getAppTokenType();
                                AccountSessionManager accountSessionManager = AccountSessionManager.INSTANCE;
                                AppLogger.log("appTokenType = " + appTokenType + "; tokenType = " + accountSessionManager.getTokenType2());
                                if (!accountSessionManager.getTokenType2().equals(appTokenType) && accountSessionManager.hasToken()) {
                                    // The exchange callback checks the settings once the token is swapped.
                                    checkSettings = false;
                                    BasePresenter.retryExchangeToken(BasePresenter.this, appTokenType, body, myTmSergeantCallBack);
                                }
                            } catch (Exception e) {
                                AppLogger.logThrowable(e);
                            }
                        }
                        if (checkSettings) {
                            BasePresenter.this.checkSettingsData(response.body(), myTmSergeantCallBack);
                        }
                        return;
                    }
                    BasePresenter.this.getView2().onSettingsFailed(myTmSergeantCallBack);
                    return;
                }
                // A non-successful status logs the error body and then reports failure; a null
                // error body throws inside the try and is only logged.
                try {
                    AppLogger.logTaggedText("BasePresenter getSettings-error ", response.errorBody().string());
                } catch (Exception e) {
                    AppLogger.logThrowable(e);
                }
                BasePresenter.this.getView2().onSettingsFailed(myTmSergeantCallBack);
            }
        });
    }

    /**
     * Requests the account info with the HomeSessionManager auth key. The popup-shown flag is true
     * while the request is in flight and is reset to false on failure, on an expired session and
     * on every other response, and each of those paths hides loading.
     */
    public void fetchFnfAccountInfo() {
        getView2().showLoading();
        getPrefs().setPopupShown(true);
        getAccountApiService().callFnfAccountInfo(getPrefs().getLang(), "Bearer " + getPrefs().getStoredAuthKey()).enqueue(new Callback<FnfAccountInfoResponse>() {
            @Override // retrofit2.Callback
            public void onFailure(Call<FnfAccountInfoResponse> call, Throwable throwable) {
                AppLogger.logThrowable(throwable);
                BasePresenter.this.getPrefs().setPopupShown(false);
                BasePresenter.this.getView2().hideLoading();
            }

            @Override // retrofit2.Callback
            public void onResponse(Call<FnfAccountInfoResponse> call, Response<FnfAccountInfoResponse> response) {
                if (BasePresenter.this.handleResponseCode(response.code())) {
                    BasePresenter.this.getPrefs().setPopupShown(false);
                    BasePresenter.this.getView2().hideLoading();
                    BasePresenter.this.getView2().onSessionExpired();
                    return;
                }
                BasePresenter.this.getPrefs().setPopupShown(false);
                BasePresenter.this.getView2().hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getData() != null && response.body().getData().getAttribute() != null) {
                        // The whole attribute is stored as JSON through setDeviceId before the
                        // status is read. A status equal to unregistered calls onFnfUnregistered,
                        // and any other status opens the tab at TAB_FNF_PACK's ordinal. A
                        // successful response without data or attribute only hides loading.
                        BasePresenter.this.getPrefs().setDeviceId(new Gson().toJson(response.body().getData().getAttribute()));
                        if (response.body().getData().getAttribute().getRegStatus().equals("unregistered")) {
                            BasePresenter.this.getView2().onFnfUnregistered();
                        } else {
                            BasePresenter.this.getView2().openTab(TabType.TAB_FNF_PACK.ordinal());
                        }
                    }
                } else {
                    BasePresenter.this.handleError(response);
                }
            }
        });
    }

    public AccountApiService getAccountApiService() {
        return this.accountApiService;
    }

    public HomeApiService getHomeApiService() {
        return this.homeApiService;
    }

    public LoginApiService getLoginApiService() {
        return this.loginApiService;
    }

    public LoyaltyApiService getLoyaltyApiService() {
        return this.loyaltyApiService;
    }

    public MenuApiService getMenuApiService() {
        return this.menuApiService;
    }

    public ShopApiService getShopApiService() {
        return this.shopApiService;
    }

    public SimRegService getSimRegService(){
        return this.simRegService;
    }

    public RegisteredSimService getRegisteredSimService() {
        return this.registeredSimService;
    }

    /**
     * Needs a non-null CommonApiSettings. A present interval is multiplied by 1000L, so the
     * product is a long and cannot overflow int: 3600 is stored as 3600000, and a null interval
     * keeps the stored value. Only the first flag equal to 1 opens a dialog, in the order
     * maintenance, forced update, optional update. The update dialogs get a null callback, and
     * goForward is never called here.
     */
    public void checkCommonSettings(CommonApiSettings commonApiSettings, final MyTmSergeantCallBack myTmSergeantCallBack) {
        if (commonApiSettings.getUpdateInterval() != null) {
            getPrefs().setInterval(commonApiSettings.getUpdateInterval().intValue() * 1000L);
            AppLogger.logTaggedText("getAppUpdateShowingInterval", getPrefs().getInterval() + "");
        } else {
            AppLogger.logTaggedText("getAppUpdateShowingInterval", "null");
        }
        if (commonApiSettings.isMaintenance() != null && commonApiSettings.isMaintenance().intValue() == 1) {
            AppLogger.logTaggedText("checkSettingsData", "showDialogAppMaintenanceModeOn");
            getView2().showMaintenanceDialog(myTmSergeantCallBack);
        } else if (commonApiSettings.getForcedUpdate() != null && commonApiSettings.getForcedUpdate().intValue() == 1) {
            AppLogger.logTaggedText("checkSettingsData", "showDialogAppUpdateAvailable");
            getView2().showUpdateDialog(true, (MyTmSergeantCallBack) null);
        } else if (commonApiSettings.isUpdateAvailable() != null && commonApiSettings.isUpdateAvailable().intValue() == 1) {
            AppLogger.logTaggedText("checkSettingsData", "showDialogAppUpdateAvailable");
            getView2().showUpdateDialog(false, (MyTmSergeantCallBack) null);
        }
    }

    /**
     * Data and attribute must be non-null, or this throws NullPointerException; without app
     * settings the stored interval is kept. goForward runs only when no dialog is shown; a null
     * callback is allowed.
     */
    public void checkSettingsData(ApiResponse apiResponse, MyTmSergeantCallBack myTmSergeantCallBack) {
        if (apiResponse.getData().getAppSettings() != null && apiResponse.getData().getAppSettings().getUpdateInterval() != null) {
            getPrefs().setInterval(apiResponse.getData().getAppSettings().getUpdateInterval().intValue() * 1000L);
            AppLogger.logTaggedText("getAppUpdateShowingInterval", getPrefs().getInterval() + "");
        } else {
            AppLogger.logTaggedText("getAppUpdateShowingInterval", "null");
        }
        AppLogger.logTaggedText("checkSettingsData", "called");
        // These flags are read from the settings attribute, not from app settings. Example:
        // maintenance_mode 0 with forcedUpdate 1 opens the forced update dialog with the callback,
        // and maintenance_mode 1 wins over any update flag.
        if (((SettingsDataAttributes) apiResponse.getData().getAttribute()).getMaintenance_mode() != null && ((SettingsDataAttributes) apiResponse.getData().getAttribute()).getMaintenance_mode().intValue() == 1) {
            AppLogger.logTaggedText("checkSettingsData", "showDialogAppMaintenanceModeOn");
            getView2().showMaintenanceDialog(myTmSergeantCallBack);
        } else if (((SettingsDataAttributes) apiResponse.getData().getAttribute()).getForcedUpdate() != null && ((SettingsDataAttributes) apiResponse.getData().getAttribute()).getForcedUpdate().intValue() == 1) {
            AppLogger.logTaggedText("checkSettingsData", "showDialogAppUpdateAvailable");
            getView2().showUpdateDialog(true, myTmSergeantCallBack);
        } else if (((SettingsDataAttributes) apiResponse.getData().getAttribute()).getIs_update_available() != null && ((SettingsDataAttributes) apiResponse.getData().getAttribute()).getIs_update_available().intValue() == 1) {
            AppLogger.logTaggedText("checkSettingsData", "showDialogAppUpdateAvailable");
            getView2().showUpdateDialog(false, myTmSergeantCallBack);
        } else {
            AppLogger.logTaggedText("checkSettingsData", "null");
            if (myTmSergeantCallBack != null) {
                myTmSergeantCallBack.goForward();
            }
        }
    }
}
