/*
 * Keeps the home area's session state for the signed-in line. Balance, profile, voice plans,
 * bitmaps and popup data are held in fields, while most getters and setters pass straight through
 * to SessionPreferences or SharedPrefsHelperFirstTimeCheck. Many per-user entries are keyed by
 * store.getPrefKey(), and the constructor moves legacy per-user flags between the two stores. Some
 * setters also mirror values into Firebase Crashlytics keys or post them to LiveData.
 * clearAllSavedData resets held values and injected caches, whereas clearAll wipes the
 * SessionPreferences store.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import mm.cws.telenor.app.mvp.model.multi_account.parent_mgt.AccountListItem;
import java.util.Locale;

import dagger.hilt.EntryPoints;

import mm.cws.telenor.app.api.model.responsemodel.dashboard.DashboardPopupResponse;
import mm.cws.telenor.app.game.united.data.model.UnitedLandingState;
import mm.cws.telenor.app.mvp.MvpApp;
import mm.cws.telenor.app.mvp.model.CommonApiSettings;
import mm.cws.telenor.app.mvp.model.SettingsDataAttributes;
import mm.cws.telenor.app.mvp.model.SharedPrefsHelperFirstTimeCheck;
import mm.cws.telenor.app.mvp.model.UserType;
import mm.cws.telenor.app.mvp.model.account.Account;
import mm.cws.telenor.app.mvp.model.balance.HomeBalance;
import mm.cws.telenor.app.mvp.model.flexiplan.FlexiplanCache;
import mm.cws.telenor.app.mvp.model.fnf.FnfAttribute;
import mm.cws.telenor.app.mvp.model.home.HomeProfile;
import mm.cws.telenor.app.mvp.model.home.rate_cutter.RateCutter;
import mm.cws.telenor.app.mvp.model.sim_registration.nrc_data.NrcData;
import mm.cws.telenor.app.mvp.model.voicePlan.VoicePlan;

public class HomeSessionManager {

    /**
     * Static, so one value is shared by every instance. Only setCommonApiSettings posts to it, and
     * inAppShareLive gives observers the same object under the read-only LiveData type.
     */
    private static final MutableLiveData inAppShare = new MutableLiveData();
    public final static androidx.lifecycle.LiveData inAppShareLive = inAppShare;
    SessionPreferences store;
    SharedPrefsHelperFirstTimeCheck firstTimeCheck;
    public Bitmap profileBitmap;
    private HomeBalance homeBalanceOld;
    /**
     * Null means not yet fetched; refreshAccount sets both this and balanceTime back to null.
     */
    private Long refreshTime;
    private Long balanceTime;
    public Bitmap qrBitmap;
    private Integer badgeCount;
    private HomeBalance homeBalance;
    private HomeProfile homeProfile;
    private Account account;
    private VoicePlan voicePlan;
    private VoicePlan pendingVoicePlan;
    private RateCutter rateCutter;
    private String lang;
    private Uri photoUri;
    private List<AccountListItem> dashboardPopups;
    /**
     * Starts false and is set back to false by clearAllSavedData.
     */
    private boolean popupShown = false;
    private CommonApiSettings commonApiSettings;
    private SettingsDataAttributes settingsAttributes;
    private List notices;
    private Integer simStatus;
    private Long lastPurchase;
    private Long dataUsage;
    private Long packageExpiry;
    private NrcData nrcData;
    /**
     * Starts at 0 and is not written anywhere in this class.
     */
    public Long sessionCount = 0L;


    /**
     * copyPrefs runs as the last constructor step, so store must already answer getPrefKey() for
     * the current line when this manager is built.
     */
    public HomeSessionManager(
            SessionPreferences store,
            SharedPrefsHelperFirstTimeCheck firstTimeCheck

    ) {

        this.store = store;
        this.firstTimeCheck = firstTimeCheck;
        copyPrefs(getPrefKey());
    }

    // Moves the per-user flags still kept in the store over to the first-time prefs
    private void copyPrefs(String phone) {

        // TextUtils.isEmpty treats null and "" alike, so when there is no pref key nothing is
        // moved.
        if (!TextUtils.isEmpty(phone)) {
            if (store.hasLegacyFlags(phone)) {
                boolean b = store.getLegacyFlag(phone);
                long d = store.getLegacyTime(phone);
                firstTimeCheck.setDynamicNotificationClosed(phone, b);
                firstTimeCheck.saveDynamicNotificationClosedTime(phone, d);
                // Removing the legacy entries after copying makes the move one-shot: a later
                // construction finds none and cannot overwrite first-time prefs that were changed
                // since.
                store.removeLegacyFlags(phone);
            }
        }

    }

    public boolean isStoredEnabled() {
        return store.isStoredEnabled();
    }

    public boolean isRegistered() {
        return store.isRegistered();
    }

    /**
     * Reads the same first-time pref that setStoredVersionCode writes.
     */
    public Integer getStoredCounter() {

        return firstTimeCheck.getReferralDialogShown();
    }

    /**
     * Hands this manager itself to restoreCachedBalance, together with the flag, and returns that
     * call's answer unchanged.
     */
    public boolean checkAndUpdate(boolean uid) {
        return firstTimeCheck.restoreCachedBalance(uid, this);


    }

    public String getDefaultLanguage() {
        return firstTimeCheck.getLang();
    }

    /**
     * Returns the first-time prefs' getDateLastBalanceCached value as is.
     */
    public String getLanguageCode() {
        return firstTimeCheck.getDateLastBalanceCached();
    }

    private String paymentType;

    /** The payment type of the last pack purchase screen (PackPurchaseViewModel.setPaymentType). */
    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * true records today's date string from currentDateString under the current pref key; false
     * removes that entry.
     */
    public void setDailyPopupShown(boolean flag) {


        if (flag)
            store.setDailyPopupShown(getPrefKey(), currentDateString());
        else
            store.clearDailyPopupShown(getPrefKey());
    }

    public boolean isPopupDismissed() {
        return store.isPopupDismissed();
    }

    /**
     * Reads the first-time pref that setDebugFlag writes.
     */
    public boolean isFirstTimeDone() {
        return firstTimeCheck.isUnitedGameSoundOn();
    }

    /**
     * Returns the version stored before this call, then records "4.16.1" if the stored text
     * differs, ignoring case. An older stored value is returned once and replaced, so the next
     * call returns "4.16.1". A null stored value also fails equalsIgnoreCase, so it is replaced
     * and null is returned that time.
     */
    public String getAppVersion() {

        String appVersion = firstTimeCheck.appVersion();

        if (!"4.16.1".equalsIgnoreCase(appVersion)) {
            firstTimeCheck.setAppVersion("4.16.1");
        }

        return appVersion;
    }

    /**
     * userType must be non-null, because toString and getName are called on it. postValue hands
     * the string to userTypeHistory for later delivery on the main thread, while the store and the
     * Crashlytics "type" key are written at once.
     */
    public void setUserType(UserType userType) {

        userTypeHistory.postValue(userType.toString());

        store.setUserType(userType);
        FirebaseCrashlytics.getInstance().setCustomKey("type", userType.getName());
    }


    /**
     * Changes only the in-memory language that getLang reads. setLanguage persists the language
     * instead and does not touch this field, so after setLanguage alone, getLang keeps returning
     * any value held earlier.
     */
    public void setLang(String lang) {
        this.lang = lang;
        FirebaseCrashlytics.getInstance().setCustomKey("lang", lang);

    }

    public void setLanguage(String lang) {
        firstTimeCheck.setLang(lang);
        FirebaseCrashlytics.getInstance().setCustomKey("lang", lang);
    }

    /**
     * On the first read this falls back to the persisted language and keeps it. While the field is
     * non-null, later changes to the persisted language are not seen here.
     */
    public String getLang() {
        if (lang == null)
            lang = getDefaultLanguage();
        return lang;
    }

    /** The app's language as the API's paths take it (lang). */
    public String getAppLocale() {
        return getLang();
    }

    public void setSimNumber(String simPhone) {
        store.setSimNumber(simPhone);
    }

    public void saveValue(String value) {
        store.saveValue(getPrefKey(), value);
    }

    public String getStoredValue(String key) {
        return store.getStoredValue(key);
    }

    public void setStoredBoolean(boolean value) {
        store.setStoredBoolean(getPrefKey(), value);
    }

    /**
     * Lets through at most one tap per 400 ms, timed with elapsedRealtime, which is not moved by
     * wall-clock changes. With the last accepted tap at 1000, a call at 1300 gets 300 < 400 and
     * returns false without moving the window. A call at 1450 gets 450, returns true and stores
     * 1450. clearAllSavedData resets the stored time to 0.
     */
    public boolean isClickAllowed() {
        final long MIN_CLICK_INTERVAL = 400;
        long currentTime = SystemClock.elapsedRealtime();
        long elapsedTime = currentTime - lastClickMillis;
        if (elapsedTime < MIN_CLICK_INTERVAL) {
            return false;
        }
        lastClickMillis = SystemClock.elapsedRealtime();
        return true;
    }

    public boolean isStoredFlag() {
        return store.isStoredFlag(getPrefKey());
    }

    public void setStoredFlag(int fetchType, boolean flag) {
        store.setStoredFlag(fetchType, flag);

    }

    public boolean hasStatus(int connectionType) {
        return store.hasStatus(connectionType);
    }

    public void setStoredTier(Integer tier) {
        store.setStoredTier(tier);
    }

    public String getStoredRegion() {
        return store.getStoredRegion();
    }

    public Integer getStoredSequence() {
        return store.getStoredSequence();
    }

    public void setStoredIndex(Integer index) {
        store.setStoredIndex(index);
    }

    public void setStoredLevel(Integer level) {
        store.setStoredLevel(level);
    }

    public Integer getStoredLevel() {
        return store.getStoredLevel();
    }

    /**
     * Also tags Crashlytics reports with the id; String.valueOf turns a null Integer into the text
     * "null".
     */
    public void setStoredUserId(Integer userId) {
        store.setStoredUserId(userId);
        FirebaseCrashlytics.getInstance().setUserId(String.valueOf(userId));
    }

    public String getStoredUserId() {
        return store.getStoredUserId();
    }

    public boolean isDeviceLinked() {
        return store.isDeviceLinked();
    }

    public String getSessionToken() {
        return store.getSessionToken();
    }

    public void setSecureKey(String secureKey) {
        store.setSecureKey(secureKey);
    }

    /**
     * Every read also marks SessionTracker inactive before the key is returned, so this getter has
     * a side effect.
     */
    public String getStoredAuthKey() {
        SessionTracker.INSTANCE.setActive(false);
        return store.getStoredAuthKey();
    }

    public void setDeviceId(String deviceid) {
        store.setDeviceId(deviceid);
    }

    public Integer getStoredRating() {
        return store.getStoredRating();
    }

    public String getStoredNumber() {
        return store.getStoredNumber();
    }

    public String getStoredEmail() {
        return store.getStoredEmail();
    }

    public void setStoredNumber(String msisdn) {
        store.setStoredNumber(msisdn);
    }

    public String getStoredTag() {
        return store.getStoredTag();
    }

    public String getStoredAccessToken() {
        return store.getStoredAccessToken();
    }

    public Integer getStoredOffset() {
        return store.getStoredOffset();
    }

    public void setStoredVersionCode(Integer versionCode) {
        firstTimeCheck.setReferralDialogShown(versionCode);
    }

    public String getStoredRefreshToken() {
        return store.getStoredRefreshToken();
    }

    /**
     * Constant false; no stored value is consulted.
     */
    public boolean isDebugMode() {
        return false;
    }

    public String getCurrency() {
        return store.getCurrency();
    }

    /**
     * Only a stored status of exactly 1 counts as premium.
     */
    public boolean isPremium() {
        return store.getPremiumStatus() == 1;
    }

    public void setPremiumStatus(Integer status) {
        store.setPremiumStatus(status);
    }

    public void setUserName(String userName) {
        store.setUserName(userName);
    }

    public void setRefreshToken(String token) {
        store.setRefreshToken(token);
    }

    public void setSecondaryToken(String token) {
        store.setSecondaryToken(token);
    }

    public void setAccessToken(String token) {
        store.setAccessToken(token);
    }

    public String getCountry() {
        return store.getCountry();
    }

    public void setAutoLogin(boolean autoLogin) {
        store.setAutoLogin(autoLogin);
    }

    public void setDataSaverEnabled(boolean dataSaverEnabled) {
        store.setDataSaverEnabled(dataSaverEnabled);
    }

    public void setReminderEnabled(boolean reminderEnabled) {
        store.setReminderEnabled(reminderEnabled);
    }

    public void setSoundEnabled(boolean soundEnabled) {
        store.setSoundEnabled(soundEnabled);
    }

    public void setVibrateEnabled(boolean vibrateEnabled) {
        store.setVibrateEnabled(vibrateEnabled);
    }

    public void setNotificationsEnabled(boolean notificationsEnabled) {
        store.setNotificationsEnabled(notificationsEnabled);
    }

    public void setStoredPlan(String plan) {
        store.setStoredPlan(plan);
    }

    /**
     * Writes the number to SessionPreferences, then to the first-time prefs, then to the
     * Crashlytics "msisdn" key.
     */
    public void setMsisdn(String msisdn) {
        store.setMsisdn(msisdn);
        firstTimeCheck.setMsisdnFirstTime(msisdn);
        FirebaseCrashlytics.getInstance().setCustomKey("msisdn",msisdn);
    }

    public String getAppToken() {
        return store.getAppToken();
    }


    /**
     * Writes the first-time pref that isSessionActive reads.
     */
    public void setTutorialSeen(boolean flag) {
        firstTimeCheck.setGoldenFarmSoundOn(flag);
    }

    /**
     * Reads the first-time pref that setMuted writes.
     */
    public boolean isMuted() {
        return firstTimeCheck.isTopiaGameSoundOn();
    }

    /**
     * Reads the first-time pref that setCached writes.
     */
    public boolean isMigrated() {
        return firstTimeCheck.isAppNewlyUpdated();
    }

    /**
     * Reads the first-time pref that setWelcomeShown writes.
     */
    public boolean isIntroSeen() {
        return firstTimeCheck.isDashboardOnBoardingNew();
    }

    /**
     * Reads the keyed boolean that saveBoolean writes and that copyPrefs fills from the legacy
     * flags.
     */
    public boolean isFlagSet(String key) {
        return firstTimeCheck.isDynamicNotificationClosed(key);
    }

    public void setStoredPin(String pin) {
        store.setStoredPin(pin);
    }

    public String getStoredPin() {
        return store.getSessionToken();
    }

    public void setTariffName(String name) {
        store.setTariffName(name);
    }

    /** The last Toh Toh United history cache-clear id (the settings' gameHistoryCacheClearV2) this number applied, 0 before any. */
    public int getUnitedLastCacheID() {
        Integer code = store.getStoredCode();
        return code == null ? 0 : code;
    }

    public Integer getStoredCode() {
        return store.getStoredCode();
    }

    public void setStoredCode(Integer code) {
        store.setStoredCode(code);
    }

    public void setStoredRetry(Integer retry) {
        store.setStoredRetry(retry);
    }

    public Integer getStoredPoints() {
        return store.getStoredPoints();
    }

    public Integer getStoredCount() {
        return store.getStoredCount();
    }

    public boolean isSessionActive() {
        return firstTimeCheck.isGoldenFarmSoundOn();
    }

    public Integer getStoredTier() {
        return store.getStoredTier();
    }


    public void setStartupCount(Integer counter) {
        store.setStartupCount(counter);
    }

    public String getPrefKey() {
        return store.getPrefKey();
    }

    public void setPollCount(Integer count) {
        store.setPollCount(count);
    }

    public void setFeedCount(Integer feedCount) {
        store.setFeedCount(feedCount);
    }

    public void setOfferId(String offer) {
        store.setOfferId(offer);
    }

    public void setSecretToken(String secret) {
        store.setSecretToken(secret);
    }

    public void setStoredInt(int value) {
        store.setStoredInt(value);
    }

    /**
     * Posts only to the app-wide shared LiveData; the balance held by this manager is left
     * unchanged.
     */
    public void postHomeBalance(HomeBalance hb) {
        SharedLiveDataKt.getSharedLiveData().postValue(hb);
    }

    public Integer getStoredVersion() {
        return store.getStoredVersion();
    }

    /**
     * Reads from the same keyed time slots that copyPrefs fills under the phone key, so a key
     * equal to that phone key returns the moved time.
     */
    public long getLastTime(String key) {
        return firstTimeCheck.getDynamicNotificationClosedTime(key);
    }

    /** When the last game attempt began (0: none pending); kept under its own key of setLastTime. */
    public void setLastGameAttemptTimestamp(long time) {
        setLastTime("last_game_attempt", time);
    }

    public void setLastTime(String key, long time) {
        firstTimeCheck.saveDynamicNotificationClosedTime(key, time);
    }

    /**
     * Stores the list as the region-blocked features that hasKey and isDeeplinkDisabled look keys
     * up in.
     */
    public void saveList(List notices) {

        firstTimeCheck.saveWaRegionBlockedFeatures(notices);
    }

    public List getStoredList() {
        return store.getStoredList(getPrefKey());
    }

    public void setQrBitmap(Bitmap bitmap) {
        this.qrBitmap = bitmap;
    }

    public void setProfileBitmap(Bitmap bitmap) {
        this.profileBitmap = bitmap;
    }

    public Integer getBadgeCount() {
        return badgeCount;
    }

    public void setBadgeCount(Integer badgeCount) {
        this.badgeCount = badgeCount;
    }

    public void setHomeProfile(HomeProfile homeProfile) {
        this.homeProfile = homeProfile;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public String getSavedToken() {
        return store.getSavedToken();
    }

    public void setVoicePlan(VoicePlan voicePlan) {
        this.voicePlan = voicePlan;
    }

    public void setPendingVoicePlan(VoicePlan voicePlan) {
        this.pendingVoicePlan = voicePlan;
    }

    public VoicePlan getPendingVoicePlan() {
        return pendingVoicePlan;
    }

    public Uri getPhotoUri() {
        return photoUri;
    }

    /**
     * A non-null Uri is first passed to MediaUtils.clearPictures and then held; null just drops
     * the held Uri.
     */
    public void setPhotoUri(Uri photoUri) {

        if (photoUri != null) {
            MediaUtils.INSTANCE.clearPictures(photoUri);
        }
        this.photoUri = photoUri;
    }

    public void setPackageExpiry(Long expiry) {
        this.packageExpiry = expiry;
    }

    public Long getPackageExpiry() {
        return packageExpiry;
    }

    public void setRefreshTime(Long currentTime) {
        this.refreshTime = currentTime;
    }

    public void setBalanceTime(Long refreshTime) {
        this.balanceTime = refreshTime;
    }

    public Long getBalanceTime() {
        return balanceTime;
    }

    /** The pack whose purchase is under way (the legacy pack details clears it once answered). */
    private Object pendingPurchase;

    public void setPendingPurchase(Object purchase) {
        this.pendingPurchase = purchase;
    }

    /** Forgets when the account and balance were last fetched, so the next screen fetches them. */
    public void refreshAccount() {
        setRefreshTime(null);
        setBalanceTime(null);
    }

    public HomeBalance getCachedHomeBalance() {
        return firstTimeCheck.getCachedBalance();
    }

    /**
     * Null does not clear the held balance; it only sets balanceMissing. getHomeBalance keeps
     * returning the last non-null balance until a new one is set, which is why clearAllSavedData
     * nulls the field itself afterwards.
     */
    public void setHomeBalance(HomeBalance business) {
        if (business != null) {
            balanceMissing = false;
            this.homeBalance = business;
        } else {
            balanceMissing = true;

        }
    }

    public void setRateCutter(RateCutter rateCutter) {
        this.rateCutter = rateCutter;
    }

    /**
     * The LiveData gets true only when the flag equals 1, and false for any other non-null value.
     * Null settings or a null flag leave its last value unchanged, but the held settings are still
     * replaced.
     */
    public void setCommonApiSettings(CommonApiSettings commonApiSettings) {

        this.commonApiSettings = commonApiSettings;

        if (commonApiSettings != null && commonApiSettings.getInAppPageShareEnable() != null) {

            inAppShare.postValue(commonApiSettings.getInAppPageShareEnable() == 1);
        }

    }

    public void setCached(boolean appNewlyUpdated) {
        firstTimeCheck.setAppNewlyUpdated(appNewlyUpdated);
    }

    public void setDebugFlag(Boolean debugFlag) {
        firstTimeCheck.setUnitedGameSoundOn(debugFlag);
    }

    public void setWelcomeShown(Boolean shown) {
        firstTimeCheck.setDashboardOnBoardingNew(shown);
    }

    public void setLastLogin(String lastLogin) {

        store.setLastLogin(lastLogin);
    }

    public void setSimStatus(Integer simStatus) {
        this.simStatus = simStatus;
        store.setStoredSimStatus(simStatus);
    }


    /**
     * Loads the stored status on first use and keeps it through setSimStatus, which writes the
     * same value back to the store. If the store also returns null, the lookup repeats on every
     * call.
     */
    public Integer getSimStatus() {

        if (simStatus == null)
            setSimStatus(getStoredSimStatus());

        return simStatus;
    }

    public Integer getStoredSimStatus() {
        return store.getStoredSimStatus();
    }

    public void setLastPurchase(Long lastPurchase) {
        this.lastPurchase = lastPurchase;
    }

    public void setDataUsage(Long dataUsage) {
        this.dataUsage = dataUsage;
    }

    public Long getDataUsage() {
        return dataUsage;
    }

    public void setNrcData(NrcData nrcData) {
        this.nrcData = nrcData;
    }

    public NrcData getNrcData() {
        return nrcData;
    }

    /**
     * Writes a keyed long into the first-time prefs' login-offer start-time slot.
     */
    public void saveLong(String key, long value) {
        firstTimeCheck.saveFirstTimeLoginOfferStartTime(key, value);
    }

    public void saveKeyValue(String key, String value) {
        store.saveKeyValue(key, value);
    }

    /** The game shop's remembered user and zone ids (GameVoucherFragment), "" when none were kept. */
    public String getSaveUserId(String key) {
        String value = store.getKeyValue(key);
        return value == null ? "" : value;
    }

    public boolean isSimulated() {
        return store.isSimulated();
    }

    public HomeProfile getHomeProfile() {
        return homeProfile;
    }

    public void setOnboardingDone(boolean complete) {
        firstTimeCheck.setUnitedGameLevelOnboarding(complete);
    }

    public boolean isOnboardingComplete() {

        return firstTimeCheck.isUnitedGameLevelOnboarding();
    }

    public void setUnitedLandingState(UnitedLandingState state) {
        firstTimeCheck.saveUnitedLandingState(state);
    }

    /** Set once the home's coupon balance was merged into the Toh Toh United coupon (HomeCouponRepository). */
    private boolean hasEverClaimed;

    public void setHasEverClaimed(boolean claimed) {
        hasEverClaimed = claimed;
    }

    public UnitedLandingState getUnitedLandingState() {
        return firstTimeCheck.getUnitedLandingState(UnitedLandingState.Onboarding);
    }

    public void setSuppressPopup(boolean suppressPopup) {
        this.suppressPopup = suppressPopup;
    }

    public VoicePlan getVoicePlan() {
        return voicePlan;
    }

    /**
     * Returns null for a missing or empty value and for any parse failure, since every Throwable
     * is caught. The English locale makes parsing independent of the device language and matches
     * the pattern that saveTimestamp writes. A new formatter is built per call so no
     * SimpleDateFormat, which keeps mutable state while parsing, is shared.
     */
    public Date parseStoredDate(String key) {
        String dateTime = store.getKeyValue(key);
        if (dateTime != null && !dateTime.isEmpty()) {
            try {
                SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("en"));
                return dateFormatter.parse(dateTime);

            } catch (Throwable t) {
                return null;
            }
        }
        return null;
    }


    public void clearSession() {
        store.clearSession();
    }

    public FnfAttribute getFnfAttribute() {

        // Gson returns null for a null or empty JSON string, so a missing value yields null.
        // Malformed JSON throws JsonSyntaxException out to the caller.
        String value = store.getFnfAttributeJson();
        Gson gson = new Gson();
        return gson.fromJson(value, FnfAttribute.class);
    }

    public List<AccountListItem> getDashboardPopups() {
        return dashboardPopups;
    }

    public void setDashboardPopups(List<AccountListItem> dashboardPopups) {
        this.dashboardPopups = dashboardPopups;
    }

    public void setSpinning(boolean spinning) {
        // Logs every change through AppLogger before storing it.
        AppLogger.logTaggedText("setSpinning",spinning+"");
        this.spinning = spinning;
    }

    public boolean getSpinning() {
        return spinning;
    }

    public List getNotices() {
        return notices;
    }

    public void setNotices(List notices) {
        this.notices = notices;
    }

    public boolean getPopupShown() {
        return popupShown;
    }

    public void setPopupShown(boolean popupShown) {
        this.popupShown = popupShown;
    }


    private Boolean loadingFlag = false;

    public void setLoadingFlag(Boolean flag) {
        loadingFlag = flag;
    }

    private Long lastClickMillis = 0L;

    public boolean hasStoredValue() {
        return store.hasStoredValue(getPrefKey());
    }

    /**
     * Interval in milliseconds, 1 minute by default.
     */

    private Long interval = 1 * 60 * 1000L;

    public Long getInterval() {
        return interval;
    }

    public void setInterval(Long interval) {
        this.interval = interval;
    }

    private String currentDateString() {
        // getDateInstance uses the default style and the device locale with no time part. Calls
        // made on the same calendar day therefore give equal strings, which lets the result act as
        // a day key.
        DateFormat dateFormat = DateFormat.getDateInstance();
        String currentDate = dateFormat.format(new Date());
        AppLogger.logTaggedText("ShowCheckInPopupDate",currentDate);
        return currentDate;
    }

    /**
     * 30 * 1000 = 30 000 ms (30 s) and 10 * 60 * 1000 = 600 000 ms (10 min), read through
     * getShortDelay and getLongDelay.
     */
    private final Long shortDelay = 30 * 1000L;
    private final Long longDelay = 10 * 60 * 1000L;

    public HomeBalance getHomeBalance() {
        return homeBalance;
    }

    /**
     * Stamps the current time to the second in the same English-locale pattern that
     * parseStoredDate reads.
     */
    public void saveTimestamp(String key) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("en"));
        String dateString = dateFormatter.format(calendar.getTime());
        store.saveTimestamp(key, dateString);
    }

    /**
     * Writes a keyed count through the first-time prefs' saveIsFirstTimeLogin slot.
     */
    public void saveInt(String key, int count) {
        firstTimeCheck.saveIsFirstTimeLogin(key, count);
    }

    public void saveBoolean(String key, boolean val) {
        firstTimeCheck.setDynamicNotificationClosed(key, val);
    }

    /**
     * Same lookup as isDeeplinkDisabled: true when the key is among the features that saveList
     * stored.
     */
    public boolean hasKey(String key) {
        return firstTimeCheck.isWaRegionFeatureBlocked(key);
    }

    /** A link's key is off when it is among the features blocked for the user's region. */
    public boolean isDeeplinkDisabled(String key) {
        return firstTimeCheck.isWaRegionFeatureBlocked(key);
    }

    public SettingsDataAttributes getSettingsAttributes() {
        return settingsAttributes;
    }

    public void setSettingsAttributes(SettingsDataAttributes settingsAttributes) {
        this.settingsAttributes = settingsAttributes;
    }

    public CommonApiSettings getCommonApiSettings() {
        return commonApiSettings;
    }

    public boolean isTermsAccepted() {
        return store.isTermsAccepted();
    }

    public boolean isPrivacyAccepted() {
        return store.isPrivacyAccepted();
    }

    public void setHomeBalanceOld(HomeBalance homeBalanceOld) {
        // Logs only whether the value is null, not its contents.
        AppLogger.logTaggedText("setHomeBalanceOld", homeBalanceOld == null ? "NUll" : "Not NUll");
        this.homeBalanceOld = homeBalanceOld;
    }

    public void setMuted(boolean spinningFlag) {

        firstTimeCheck.setTopiaGameSoundOn(spinningFlag);
    }

    public void saveStringPair(String key, String value) {
        firstTimeCheck.saveStringForKey(key, value);
    }

    /**
     * The two onboarding flags below are stored as "1" or "0"; an absent value, or any value other
     * than "1", reads as false.
     */
    public String getStringPair(String key) {
        return firstTimeCheck.getStringValue(key);
    }

    /** Whether the cinema's bottom-bar tour was shown (CinemaActivity), kept as a string pair. */
    public boolean isOnboardingCompleted() {
        return "1".equals(getStringPair("YATHA_ONBOARDING_COMPLETED"));
    }

    public void setOnboardingCompleted(boolean completed) {
        saveStringPair("YATHA_ONBOARDING_COMPLETED", completed ? "1" : "0");
    }

    /** Whether the cinema's VOD tab tour was shown (CinemaActivity.onPageVisible). */
    public boolean isTabOnboardingShown() {
        return "1".equals(getStringPair("YATHA_TAB_ONBOARDING_COMPLETED"));
    }

    public void setTabOnboardingCompleted(boolean completed) {
        saveStringPair("YATHA_TAB_ONBOARDING_COMPLETED", completed ? "1" : "0");
    }

    /** Whether a parent account's session is paired with the current one (an account switch). */
    public boolean hasPair() {
        // With parent key "A" and current pref key "B" this returns true; with "A" and "A", or
        // with a null or empty parent, it returns false.
        String parent = getParentMsisdn();
        return parent != null && !parent.isEmpty() && !parent.equals(getPrefKey());
    }

    private boolean balanceMissing;

    /** Whether the held balance was marked missing (setHomeBalance(null)) since the last one set. */
    public boolean isBalanceMissing() {
        return balanceMissing;
    }

    private boolean suppressPopup;
    private Long balanceCheckTime = 0L;

    public void setBalanceCheckTime(Long time) {
        balanceCheckTime = time;
    }

    private int balanceState = 0;

    /**
     * Sets balanceState to 1 and persists the balance to the cache that getCachedHomeBalance reads
     * back. The in-memory balance and balanceMissing are not changed.
     */
    public void saveHomeBalance(HomeBalance homeBalance) {
        balanceState = 1;
        firstTimeCheck.saveBalanceCache(homeBalance);
    }

    public void clearUserData() {
        store.clearUserData(getPrefKey());
    }

    /**
     * Gets the Hilt AppComponent from the application to clear its home and user caches, then
     * resets held values. Neither persistent store is touched. Held values such as lang,
     * simStatus, notices, commonApiSettings and vasData survive, and balanceMissing ends up true
     * because of setHomeBalance(null).
     */
    public void clearAllSavedData() {
        AppLogger.logTaggedText("Homebalance","resetAllSavedData");
        ((AppComponent) EntryPoints.get(MvpApp.Companion.getInstance(), AppComponent.class)).homeCache().clear();
        ((AppComponent) EntryPoints.get(MvpApp.Companion.getInstance(), AppComponent.class)).userCache().clearAll();
        setQrBitmap(null);
        setProfileBitmap(null);
        setHomeBalance(null);
        // Needed because setHomeBalance(null) only flags the balance as missing and keeps the old
        // object.
        homeBalance = null;
        setHomeProfile(null);
        setAccount(null);
        setVoicePlan(null);
        setPendingVoicePlan(null);
        setRateCutter(null);
        setSpinning(false);
        setHomeBalanceOld(null);
        setLoadingFlag(false);
        lastClickMillis = 0L;
        setPopupShown(false);
        setBalanceCheckTime(0L);
        FlexiplanCache.getInstance().clearCache();
    }

    /**
     * Wipes the SessionPreferences store, resets the session tracker and clears the flexiplan
     * cache. The first-time prefs and every in-memory field are left as they are.
     */
    public void clearAll() {
        store.clearAll();
        SessionTracker.INSTANCE.reset();
        FlexiplanCache.getInstance().clearCache();
    }

    /**
     * Serializes the response with Gson and stamps it with the current time, so that
     * getStoredPopupResponse serves it only on the same calendar day.
     */
    public void savePopupResponse(DashboardPopupResponse response) {
        Gson gson = new Gson();
        String value = gson.toJson(response);
        store.savePopupResponse(value);

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("en"));
        String dateString = dateFormatter.format(calendar.getTime());
        store.savePopupDate(dateString);
    }

    /**
     * Returns the saved response only when its stamp falls on today's date as formatted by
     * DateFormat.getDateInstance. A response saved at 23:59 and read at 00:01 gives different day
     * strings, so both saved values are erased and null is returned. Any exception, such as bad
     * JSON or an unparseable stamp, is swallowed and also yields null.
     */
    public DashboardPopupResponse getStoredPopupResponse() {

        DashboardPopupResponse response = null;
        try {

            String dateTime = store.getPopupDate();

            if (dateTime != null && !dateTime.isEmpty()) {
                SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("en"));
                Date savedDate = dateFormatter.parse(dateTime);

                if (savedDate == null) return null;

                DateFormat dateFormat = DateFormat.getDateInstance();
                String currentDate = dateFormat.format(new Date());
                String storedDate = dateFormat.format(savedDate);


                if (currentDate.equals(storedDate)) {
                    String value = store.getPopupResponse();
                    if (value != null && !value.isEmpty()) {
                        Gson gson = new Gson();
                        response = gson.fromJson(value, DashboardPopupResponse.class);
                        return response;
                    }

                } else {
                    // Erasing the stale pair means the first read on a new day clears it, and
                    // later reads go straight to null.
                    store.savePopupResponse(null);
                    store.savePopupDate(null);
                }
            }
        } catch (Throwable t) {
        }

        return response;
    }

    public Long getShortDelay() {
        return shortDelay;
    }

    public Long getLongDelay() {
        return longDelay;
    }

    private boolean spinning = false;

    public void setCurrentMsisdn(String msisdn) {
        store.setCurrentMsisdn(msisdn);
    }

    public String getParentMsisdn() {
        return store.getParentMsisdn();
    }

    /**
     * Returns the same store value as getStoredSequence.
     */
    public Integer getUserId() {
        return store.getStoredSequence();
    }

    public int getParentUserId() {
        return store.getParentUserId();
    }

    public String getParentRefreshToken() {
        return store.getCurrentRefreshToken();
    }

    public Integer getStoredSimCount() {
        return store.getTokenExpireAt();
    }

    public String getTokenType() {
        return store.getTokenType();
    }

    public Integer getParentTokenExpireAt() {
        return store.getParentTokenExpireAt();
    }

    public Integer getParentRefreshTokenExpireAt() {
        return store.getParentRefreshTokenExpireAt();
    }

    public String getUserType() {
        return store.getUserType();
    }

    /** Whether the signed-in line is prepaid (the pack-with-add-on screen buys only for those). */
    public boolean isPrepaid() {
        // Compares the stored type text with UserType.PREPAID.toString(); a null stored type gives
        // false.
        return UserType.PREPAID.toString().equals(getUserType());
    }

    /**
     * Receives userType.toString() from each setUserType call.
     */
    private final MutableLiveData userTypeHistory = new MutableLiveData();

    /** The VAS list last read (vas-services), served while the cached data's time has not passed. */
    private mm.cws.telenor.app.mvp.model.vas.Vas vasData;

    public void setVasData(mm.cws.telenor.app.mvp.model.vas.Vas vasData) {
        this.vasData = vasData;
    }

    public mm.cws.telenor.app.mvp.model.vas.Vas getVasData() {
        return vasData;
    }

    /** Ends the cached plan and VAS data's time, so the next load asks the server again. */
    public void clearCache() {
        // After this, getDataUsage returns null until setDataUsage runs again.
        dataUsage = null;
    }

}
