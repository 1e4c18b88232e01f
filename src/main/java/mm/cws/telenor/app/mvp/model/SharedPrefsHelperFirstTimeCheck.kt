/*
 * Stores per-user and app-wide flags, game sound settings, region-blocked features and a cached
 * home balance in an encrypted preference store. Many keys get the MSISDN read from this same
 * store (msisdnFirstTime) appended, so setMsisdnFirstTime decides which user those keys belong to;
 * while it is unset, Kotlin string concatenation appends the text "null". Construction runs the
 * onboarding migration at once. saveBalanceCache writes the balance JSON, a formatted date and the
 * generation time in seconds. restoreCachedBalance reads them back, checks them against the server
 * timeout and publishes the result to the shared LiveData.
 */
package mm.cws.telenor.app.mvp.model

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import mm.cws.telenor.app.game.united.data.model.UnitedLandingState
import mm.cws.telenor.app.mvp.model.balance.HomeBalance
import unnamed.AndroidUtils
import unnamed.AppLogger
import unnamed.Cryptography
import unnamed.EncryptedPreferences
import unnamed.HomeSessionManager
import unnamed.getSharedLiveData

/**
 * Name handed to EncryptedPreferences for the backing store.
 */
private const val MY_PREFS = "MY_PREFS_LANG"
private const val DYNAMIC_NOTIFICATION_CLOSED_TIME = "DYNAMIC_NOTIFICATION_CLOSED_TIME"
private const val DYNAMIC_NOTIFICATION_CLOSED = "DYNAMIC_NOTIFICATION_CLOSED"
private const val IS_FIRST_TIME_LOGIN = "IS_FIRST_TIME_LOGIN"
private const val FIRST_TIME_LOGIN_OFFER_START_TIME = "FIRST_TIME_LOGIN_OFFER_START_TIME"
private const val BALANCE_CACHED_DATA = "BALANCE_CACHED_DATA"
private const val BALANCE_CACHED_DATA_OLD = "BALANCE_CACHED_DATA_OLD"
private const val DATE_LAST_BALANCE_CACHED = "DATE_LAST_BALANCE_CACHED"
private const val DATE_LAST_OLD_BALANCE_CACHED = "DATE_LAST_OLD_BALANCE_CACHED"
private const val LONG_BALANCE_CACHE_TIME = "LONG_BALANCE_CACHE_TIME"
private const val LONG_OLD_BALANCE_CACHE_TIME = "LONG_OLD_BALANCE_CACHE_TIME"
private const val MSISDN = "MSISDN_FIRST_TIME"
private const val LANG = "LANG"
private const val DASHBOARD_API_IS_FIRST_TIME = "DASHBOARD_API_IS_FIRST_TIME"
private const val FIRST_TIME_LOG_IN = "FIRST_TIME_LOG_IN"
private const val IS_FIRST_TIME_LOGIN_OFFER_ID = "IS_FIRST_TIME_LOGIN_OFFER_ID"
private const val IS_FANUS_ONBOARDING_SHOWN = "IS_FANUS_ONBOARDING_SHOWN"
private const val APP_VERSION = "AppVersion"
private const val KEY_FANUS_SOUND_ON_OFF = "KEY_FANUS_SOUND_ON_OFF"
private const val APP_DYNAMIC_NOTIFICATION = "APP_DYNAMIC_NOTIFICATION"
private const val KEY_HOME_ON_BOARDING = "HomeOnBoarding"
private const val TAG_CHURN_DATA = "churnData"
private const val KEY_GOLDENFARM_SOUND_ON_OFF = "KEY_GOLDENFARM_SOUND_ON_OFF"
private const val KEY_DASHBOARD_ON_BOARDING = "DashboardOnBoardingNew"
private const val IS_REFERRAL_DIALOG_SHOWN = "IS_REFERRAL_DIALOG_SHOWN"
/**
 * Prefix keys: the current msisdnFirstTime is appended after the trailing underscore.
 */
private const val KEY_IS_TOPIA_GAME_SOUND_ON = "IsTopiaGameSoundOn_"
private const val KEY_IS_UNITED_GAME_SOUND_ON = "IsUnitedGameSoundOn_"
private const val KEY_UNITED_GAME_LANDING_STATE = "united_game_landing_state"
private const val KEY_UNITED_GAME_LEVEL_ONBOARDING = "united_game_level_onboarding"
private const val IS_DART_ONBORDING_SHOWN_HOME = "IS_DART_ONBORDING_SHOWN_HOME"
private const val IS_APP_NEWLY_UPDATED = "IS_APP_NEWLY_UPDATED"

class SharedPrefsHelperFirstTimeCheck(private val context: Context, cryptography: Cryptography) {

    /**
     * Built lazily, but the migration in init reads preferences, so the store is created during
     * construction anyway.
     */
    private val prefsLazy = lazy {
        EncryptedPreferences(context, MY_PREFS, cryptography)
    }
    private val preferences: SharedPreferences
        get() = prefsLazy.value

    init {
        migrateHomeOnBoarding()
    }

    /**
     * Missing or empty JSON yields an empty list; otherwise parses the list written by
     * saveWaRegionBlockedFeatures.
     */
    private fun getWaRegionBlockedFeatures(): List<String> {
        val json = preferences.getString("waRegionBlockedFeatures", null)
        return if (json.isNullOrEmpty()) {
            emptyList()
        } else {
            val type = object : TypeToken<List<String>>() {}.type
            Gson().fromJson(json, type)
        }
    }

    // Replaces the legacy boolean onboarding flag with the HomeOnBoarding value.
    private fun migrateHomeOnBoarding() {
        // Runs only while the legacy key exists, and the same edit removes it, so later
        // constructions skip this block.
        if (preferences.contains(IS_DART_ONBORDING_SHOWN_HOME)) {
            val onBordingVisibleTypeValue = preferences.getBoolean(IS_DART_ONBORDING_SHOWN_HOME, false)
            val editor = preferences.edit()
            if (onBordingVisibleTypeValue) {
                // A legacy true becomes the sum of every UserType entry's value; a legacy false
                // becomes 0.
                val value = UserType.entries.sumOf { it.value }
                editor.putInt(KEY_HOME_ON_BOARDING, value)
            } else {
                editor.putInt(KEY_HOME_ON_BOARDING, 0)
            }
            editor.remove(IS_DART_ONBORDING_SHOWN_HOME)
            editor.apply()
        }
    }

    /**
     * The key is the constant plus the msisdn, so each number keeps its own timestamp.
     */
    fun saveDynamicNotificationClosedTime(msisdn: String, timeStamp: Long) {
        preferences.edit().putLong(DYNAMIC_NOTIFICATION_CLOSED_TIME + msisdn, timeStamp)
            .apply()
    }

    fun saveWaRegionBlockedFeatures(list: List<String>?) {
        // Works on a new mutable copy, so the aliases added below are never written into the
        // caller's list.
        val list = list?.toMutableList()
        // Adds alias names so lookups by either name match, e.g. ["BalanceTransfer"] is stored as
        // ["BalanceTransfer", "transfer"].
        list?.let {
            if (it.contains("BalanceTransfer")) {
                it.add("transfer")
            }
            if (it.contains("TelenorAssociate")) {
                it.addAll(listOf("associate-landing", "ATOMYaungYin"))
            }
            if (it.contains("SimOwnership")) {
                it.add("SimRegistration")
            }
        }
        // A null or empty list stores null, which getWaRegionBlockedFeatures turns into an empty
        // list.
        val json = if (list.isNullOrEmpty()) null else Gson().toJson(list)
        AppLogger.logTaggedText("waRegionConfig", "Wa Region list $json")
        val editor = preferences.edit()
        editor.putString("waRegionBlockedFeatures", json)
        editor.apply()
    }

    fun setAppNewlyUpdated(value: Boolean) {
        preferences.edit().putBoolean(IS_APP_NEWLY_UPDATED, value).apply()
    }

    fun setAppVersion(version: String?) {
        preferences.edit().putString(APP_VERSION, version).apply()
    }

    fun saveFirstTimeLoginOfferStartTime(msisdn: String, timeStamp: Long) {
        preferences.edit().putLong(FIRST_TIME_LOGIN_OFFER_START_TIME + msisdn, timeStamp)
            .apply()
    }

    /**
     * Keyed by msisdnFirstTime, so the setting follows whichever user is currently stored.
     */
    fun setGoldenFarmSoundOn(value: Boolean) {
        preferences.edit().putBoolean(KEY_GOLDENFARM_SOUND_ON_OFF + msisdnFirstTime, value).apply()
    }

    fun saveIsFirstTimeLogin(msisdn: String, offerId: Int) {
        preferences.edit().putInt(IS_FIRST_TIME_LOGIN + msisdn, offerId).apply()
    }

    fun setDashboardOnBoardingNew(value: Boolean) {
        preferences.edit().putBoolean(KEY_DASHBOARD_ON_BOARDING, value).apply()
    }

    fun setReferralDialogShown(value: Int?) {
        val editor = preferences.edit()
        // The value must not be null; `!!` throws NullPointerException before anything is written.
        editor.putInt(IS_REFERRAL_DIALOG_SHOWN, value!!).apply()
    }

    fun setTopiaGameSoundOn(value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(KEY_IS_TOPIA_GAME_SOUND_ON + msisdnFirstTime, value)
        editor.apply()
    }

    fun saveUnitedLandingState(state: UnitedLandingState) {
        val editor = preferences.edit()
        // Stores the enum constant's name, which getUnitedLandingState turns back into the enum
        // with valueOf.
        editor.putString(KEY_UNITED_GAME_LANDING_STATE, state.name)
        editor.apply()
    }

    fun setUnitedGameLevelOnboarding(value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(KEY_UNITED_GAME_LEVEL_ONBOARDING, value)
        editor.apply()
    }

    fun setUnitedGameSoundOn(value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(KEY_IS_UNITED_GAME_SOUND_ON + msisdnFirstTime, value)
        editor.apply()
    }

    /**
     * Generic write paired with getStringValue; the caller chooses the key.
     */
    fun saveStringForKey(key: String?, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun saveFirstTimeLogIn(value: String?) {
        preferences.edit().putString(FIRST_TIME_LOG_IN, value).apply()
    }

    /**
     * Returns true when the chosen cache has not expired, even if it held no balance, and returns
     * false when it has expired or any step throws.
     */
    fun restoreCachedBalance(isOld: Boolean, dataManager: HomeSessionManager): Boolean {
        try {
            val json: String?
            var homeBalance: HomeBalance? = null
            val previousSavedTime: Long
            if (isOld) {
                // The stored time is in seconds (saveBalanceCache writes generatedAt), so it is
                // scaled to milliseconds; a missing time reads as 0.
                previousSavedTime =
                    preferences.getLong(LONG_OLD_BALANCE_CACHE_TIME + msisdnFirstTime, 0) * 1000
                // The empty-string default makes Gson return null, leaving homeBalance null.
                json = preferences.getString(BALANCE_CACHED_DATA_OLD + msisdnFirstTime, "")
                val gson = Gson()
                homeBalance =
                    gson.fromJson(json, HomeBalance::class.java)
            } else {
                previousSavedTime =
                    preferences.getLong(LONG_BALANCE_CACHE_TIME + msisdnFirstTime, 0) * 1000
                json = preferences.getString(BALANCE_CACHED_DATA + msisdnFirstTime, "")
                val gson = Gson()
                homeBalance =
                    gson.fromJson(json, HomeBalance::class.java)
            }

            // Example: saved at 1000 s with a 300 s timeout, the cache expires after 1,300,000 ms.
            // A null timeout counts as 0, so the cache expires as soon as the clock passes the
            // saved time.
            if (previousSavedTime + (dataManager.getCommonApiSettings().balanceCacheTimeout
                    ?: 0) * 1000 < AndroidUtils.currentTimeMillis()
            ) {
                // On expiry, both the current and old entries and their dates are cleared,
                // whatever isOld is, and observers receive null.
                preferences.edit().putString(BALANCE_CACHED_DATA + msisdnFirstTime, "").apply()
                preferences.edit().putString(BALANCE_CACHED_DATA_OLD + msisdnFirstTime, "").apply()
                preferences.edit().putString(DATE_LAST_BALANCE_CACHED + msisdnFirstTime, "")
                    .apply()
                preferences.edit()
                    .putString(DATE_LAST_OLD_BALANCE_CACHED + msisdnFirstTime, "").apply()
                getSharedLiveData().value = null
                return false
            }
            // An unexpired but empty cache still returns true and leaves the LiveData unchanged.
            if (homeBalance != null) {
                getSharedLiveData().value = homeBalance
            }
            return true
        } catch (e: Exception) {
            AppLogger.logThrowable(e)
        }
        return false
    }

    fun appVersion(): String? {
        return preferences.getString(APP_VERSION, null)
    }

    /**
     * Returns the formatted date written by saveBalanceCache, or "" when none is stored.
     */
    fun getDateLastBalanceCached(): String? {
        return preferences.getString(DATE_LAST_BALANCE_CACHED + msisdnFirstTime, "")
    }

    /**
     * Returns null when nothing is cached, because "" parses to null. Unlike restoreCachedBalance,
     * it does not check expiry.
     */
    fun getCachedBalance(): HomeBalance? {
        val json =
            preferences.getString(BALANCE_CACHED_DATA + msisdnFirstTime, "")
        val gson = Gson()
        return gson.fromJson(json, HomeBalance::class.java)
    }

    fun getDynamicNotificationClosedTime(msisdn: String): Long {
        return preferences.getLong(DYNAMIC_NOTIFICATION_CLOSED_TIME + msisdn, 0L)
    }

    fun isGoldenFarmSoundOn(): Boolean {
        return preferences.getBoolean(KEY_GOLDENFARM_SOUND_ON_OFF + msisdnFirstTime, true)
    }

    fun isDynamicNotificationClosed(msisdn: String): Boolean {
        return preferences.getBoolean(DYNAMIC_NOTIFICATION_CLOSED + msisdn, false)
    }

    val lang: String?
        get() = preferences.getString(LANG, null)

    /**
     * Suffix for the per-user keys; null until setMsisdnFirstTime stores a value.
     */
    val msisdnFirstTime: String?
        get() = preferences.getString(MSISDN, null)

    fun getUnitedLandingState(defaultValue: UnitedLandingState): UnitedLandingState {
        // Falling back to the default's name keeps valueOf working when the key is missing; a
        // stored name that matches no constant throws IllegalArgumentException.
        val landingStartUpState = preferences.getString(KEY_UNITED_GAME_LANDING_STATE, defaultValue.name)!!
        return UnitedLandingState.valueOf(landingStartUpState)
    }

    fun isUnitedGameLevelOnboarding(): Boolean {
        return preferences.getBoolean(KEY_UNITED_GAME_LEVEL_ONBOARDING, false)
    }

    fun getStringValue(key: String?): String? {
        return preferences.getString(key, "")
    }

    fun isAppNewlyUpdated(): Boolean {
        // Reads true until setAppNewlyUpdated has written a value.
        return preferences.getBoolean(IS_APP_NEWLY_UPDATED, true)
    }

    fun isDashboardOnBoardingNew(): Boolean {
        return preferences.getBoolean(KEY_DASHBOARD_ON_BOARDING, false)
    }

    fun getReferralDialogShown(): Int? {
        // -1 means never set; this never returns null despite the nullable type.
        return preferences.getInt(IS_REFERRAL_DIALOG_SHOWN, -1)
    }

    fun isTopiaGameSoundOn(): Boolean {
        return preferences.getBoolean(KEY_IS_TOPIA_GAME_SOUND_ON + msisdnFirstTime, true)
    }

    fun isUnitedGameSoundOn(): Boolean {
        return preferences.getBoolean(KEY_IS_UNITED_GAME_SOUND_ON + msisdnFirstTime, true)
    }

    /**
     * Parses the stored JSON again on every call, so aliases added at save time match here too.
     */
    fun isWaRegionFeatureBlocked(feature: String?): Boolean {
        return getWaRegionBlockedFeatures().contains(feature)
    }

    /**
     * Writes the JSON, then a display date from generatedAt (seconds scaled to milliseconds for
     * formatting), then the raw seconds that restoreCachedBalance scales itself. The three writes
     * are separate apply calls.
     */
    fun saveBalanceCache(balance: HomeBalance) {
        val gson = Gson()
        val json = gson.toJson(balance)
        preferences.edit().putString(BALANCE_CACHED_DATA + msisdnFirstTime, json).apply()
        val lastBalanceDate =
            AndroidUtils.formatDate(
                "dd MMM yyyy, hh:mm a",
                balance.data.attribute.mainBalance.generatedAt * 1000
            )
        preferences.edit().putString(DATE_LAST_BALANCE_CACHED + msisdnFirstTime, lastBalanceDate)
            .apply()
        preferences.edit()
            .putLong(
                LONG_BALANCE_CACHE_TIME + msisdnFirstTime,
                balance.data.attribute.mainBalance.generatedAt
            ).apply()
    }

    fun setDynamicNotificationClosed(msisdn: String, value: Boolean) {
        preferences.edit().putBoolean(DYNAMIC_NOTIFICATION_CLOSED + msisdn, value).apply()
    }

    fun setLang(lang: String?) {
        preferences.edit().putString(LANG, lang).apply()
    }

    /**
     * Changing this switches which per-user keys every suffixed getter and setter reads and
     * writes.
     */
    fun setMsisdnFirstTime(msisdn: String?) {
        preferences.edit().putString(MSISDN, msisdn).apply()
    }

}
