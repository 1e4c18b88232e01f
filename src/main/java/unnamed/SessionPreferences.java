/*
 * Every public method reads or writes one fixed key, or a prefix joined with a number, type or
 * key, through private helpers over the single SharedPreferences given to the constructor. Writes
 * use apply(), so later reads on the same instance see a value at once while the disk write runs
 * in the background. An absent value reads as null for strings and false for booleans. Integers
 * read as the default each getter passes, except two getters that test contains() first and return
 * null.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import mm.cws.telenor.app.mvp.model.UserType;

/**
 * The session's persisted values for HomeSessionManager, in one SharedPreferences file. Several
 * values are written under one method name and read under another; the key each method uses says
 * which value it is. The parent session is the signed-in account, the current session the account
 * in use (the same one unless a linked account is switched to).
 */
public class SessionPreferences {
    /**
     * Parent keys. Each setter and getter below reads and writes one key as a pair, e.g.
     * setSimNumber writes PARENT_TOKEN and getAppToken reads it.
     */
    private static final String PARENT_TOKEN = "parent_token";
    private static final String PARENT_TOKEN_TYPE = "parent_token_type";
    private static final String PARENT_USER_ID = "parent_user_id";
    private static final String PARENT_MSISDN = "parent_msisdn";
    private static final String PARENT_REFRESH_TOKEN = "parent_refresh_token";
    private static final String PARENT_TOKEN_EXPIRE_AT = "parent_token_expire_at";
    private static final String PARENT_REFRESH_TOKEN_EXPIRE_AT = "parent_refresh_token_expire_at";
    /**
     * Current-session keys, kept apart from the parent keys, so writes to the current session
     * leave the parent values as they were.
     */
    private static final String TOKEN = "token";
    private static final String MSISDN = "msisdn";
    private static final String USER_ID = "user_id";
    private static final String REFRESH_TOKEN = "refresh_token";
    private static final String TOKEN_EXPIRE_AT = "token_expire_at";
    private static final String REFRESH_TOKEN_EXPIRE_AT = "refresh_token_expire_at";
    private static final String USER_TYPE = "user_type";
    /**
     * A prefix ending in an underscore is joined with a number or key, e.g. DAILY_POPUP_SHOWN plus
     * a number, so each number gets its own entry.
     */
    private static final String DAILY_POPUP_SHOWN = "daily_popup_shown_";
    private static final String POPUP_RESPONSE = "popup_response";
    private static final String POPUP_DATE = "popup_date";
    /**
     * setStoredPin writes this key and getSessionToken reads it.
     */
    private static final String LOCATION_CONSENT = "location_consent";
    private static final String LEGACY_FLAG = "legacy_flag_";
    private static final String LEGACY_TIME = "legacy_time_";
    private static final String USER_DATA = "user_data_";
    private static final String ONBOARDED = "onboarded_";

    private final SharedPreferences prefs;

    public SessionPreferences(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Null when the key is absent.
     */
    private String string(String key) {
        return prefs.getString(key, null);
    }

    /**
     * apply() returns nothing and does not report a failed disk write. Passing null as the value
     * removes the key.
     */
    private void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Boxes the int, so the result is never null; defValue is returned when the key is absent.
     */
    private Integer integer(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    /**
     * A null value removes the key, so integer() then returns its default, and the contains-based
     * getters return null.
     */
    private void putInteger(String key, Integer value) {
        if (value == null) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putInt(key, value).apply();
        }
    }

    /**
     * False when the key is absent.
     */
    private boolean bool(String key) {
        return prefs.getBoolean(key, false);
    }

    private void putBool(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    // ---- parent session
    public void setSimNumber(String token) { putString(PARENT_TOKEN, token); }
    /**
     * Returns the token written by setSimNumber.
     */
    public String getAppToken() { return string(PARENT_TOKEN); }
    public void setSecureKey(String tokenType) { putString(PARENT_TOKEN_TYPE, tokenType); }
    public String getTokenType() { return string(PARENT_TOKEN_TYPE); }
    public void setStartupCount(Integer userId) { putInteger(PARENT_USER_ID, userId); }
    /**
     * An unset id reads as -1, unlike the 0 default of the other integer getters.
     */
    public int getParentUserId() { return integer(PARENT_USER_ID, -1); }
    public void setMsisdn(String msisdn) { putString(PARENT_MSISDN, msisdn); }
    public String getParentMsisdn() { return string(PARENT_MSISDN); }
    public void setRefreshToken(String refreshToken) { putString(PARENT_REFRESH_TOKEN, refreshToken); }
    /**
     * Returns the parent refresh token written by setRefreshToken.
     */
    public String getCurrency() { return string(PARENT_REFRESH_TOKEN); }
    /**
     * After setPollCount(null), getParentTokenExpireAt reads 0.
     */
    public void setPollCount(Integer expireAt) { putInteger(PARENT_TOKEN_EXPIRE_AT, expireAt); }
    public Integer getParentTokenExpireAt() { return integer(PARENT_TOKEN_EXPIRE_AT, 0); }
    public void setFeedCount(Integer expireAt) { putInteger(PARENT_REFRESH_TOKEN_EXPIRE_AT, expireAt); }
    public Integer getParentRefreshTokenExpireAt() { return integer(PARENT_REFRESH_TOKEN_EXPIRE_AT, 0); }

    // ---- current session
    public void setOfferId(String token) { putString(TOKEN, token); }
    /**
     * Returns the current token written by setOfferId; ShopPresenter.giftPack returns early when
     * this is null or empty.
     */
    public String getStoredAuthKey() { return string(TOKEN); }
    public void setCurrentMsisdn(String msisdn) { putString(MSISDN, msisdn); }
    /**
     * Returns the current number written by setCurrentMsisdn.
     */
    public String getPrefKey() { return string(MSISDN); }
    public void setStoredUserId(Integer userId) { putInteger(USER_ID, userId); }
    /**
     * Both this getter and getStoredUserId read USER_ID. After setStoredUserId(42) they give 42
     * and "42"; after setStoredUserId(null) they give 0 and null.
     */
    public Integer getStoredSequence() { return integer(USER_ID, 0); }
    public String getStoredUserId() { return prefs.contains(USER_ID) ? String.valueOf(prefs.getInt(USER_ID, 0)) : null; }
    public void setTariffName(String refreshToken) { putString(REFRESH_TOKEN, refreshToken); }
    public String getCurrentRefreshToken() { return string(REFRESH_TOKEN); }
    public void setStoredIndex(Integer expireAt) { putInteger(TOKEN_EXPIRE_AT, expireAt); }
    public Integer getTokenExpireAt() { return integer(TOKEN_EXPIRE_AT, 0); }
    public void setStoredSimStatus(Integer expireAt) { putInteger(REFRESH_TOKEN_EXPIRE_AT, expireAt); }
    /**
     * Null when absent, where getTokenExpireAt on its own key would give 0.
     */
    public Integer getStoredSimStatus() { return prefs.contains(REFRESH_TOKEN_EXPIRE_AT) ? prefs.getInt(REFRESH_TOKEN_EXPIRE_AT, 0) : null; }

    /**
     * userType must not be null, since toString() on null throws. The enum is stored by its
     * toString() and read back as a plain String.
     */
    public void setUserType(UserType userType) { putString(USER_TYPE, userType.toString()); }
    public String getUserType() { return string(USER_TYPE); }

    // ---- popups
    public void setDailyPopupShown(String msisdn, String date) { putString(DAILY_POPUP_SHOWN + msisdn, date); }
    /**
     * Removes only this number's entry; other numbers' entries stay.
     */
    public void clearDailyPopupShown(String msisdn) { prefs.edit().remove(DAILY_POPUP_SHOWN + msisdn).apply(); }
    public boolean isPopupDismissed() { return bool("popup_dismissed"); }
    /**
     * Stores the raw JSON text; nothing is parsed here.
     */
    public void savePopupResponse(String json) { putString(POPUP_RESPONSE, json); }
    public String getPopupResponse() { return string(POPUP_RESPONSE); }
    public void savePopupDate(String date) { putString(POPUP_DATE, date); }
    public String getPopupDate() { return string(POPUP_DATE); }
    public void setStoredPin(String status) { putString(LOCATION_CONSENT, status); }
    public String getSessionToken() { return string(LOCATION_CONSENT); }

    // ---- flags kept per number before they moved to SharedPrefsHelperFirstTimeCheck
    public boolean hasLegacyFlags(String msisdn) { return prefs.contains(LEGACY_FLAG + msisdn); }
    /**
     * hasLegacyFlags tests only the flag key; this getter reads false, and getLegacyTime reads 0,
     * when their keys are absent.
     */
    public boolean getLegacyFlag(String msisdn) { return bool(LEGACY_FLAG + msisdn); }
    public long getLegacyTime(String msisdn) { return prefs.getLong(LEGACY_TIME + msisdn, 0L); }
    /**
     * Removes both keys in one edit, so afterwards hasLegacyFlags is false and getLegacyTime reads
     * 0.
     */
    public void removeLegacyFlags(String msisdn) { prefs.edit().remove(LEGACY_FLAG + msisdn).remove(LEGACY_TIME + msisdn).apply(); }

    // ---- per-number values
    public void saveValue(String msisdn, String value) { putString("value_" + msisdn, value); }
    /**
     * The key argument takes the same number that saveValue received; both use the "value_"
     * prefix.
     */
    public String getStoredValue(String key) { return string("value_" + key); }
    public void setStoredBoolean(String msisdn, boolean value) { putBool("flag_" + msisdn, value); }
    // The network complaint's two per-number flags (ComplaintRepository): the terms accepted
    // (setStoredBoolean, re-read by hasStoredValue) and the onboarding seen (isStoredFlag; the
    // onboarding's end calls clearUserData, then reads isStoredFlag again).
    public boolean isStoredFlag(String msisdn) { return bool(ONBOARDED + msisdn); }
    /**
     * Reads the "flag_" key that setStoredBoolean writes, so it is false until that number has
     * been set.
     */
    public boolean hasStoredValue(String msisdn) { return bool("flag_" + msisdn); }
    public List getStoredList(String msisdn) {
        String json = string(USER_DATA + msisdn);
        // Gson parses into List<Object>, so JSON numbers come back as Double and JSON objects as
        // maps. Malformed JSON throws JsonSyntaxException.
        return json == null ? null : new Gson().fromJson(json, new TypeToken<List<Object>>() {}.getType());
    }
    /**
     * One edit removes the list and sets ONBOARDED, so afterwards getStoredList returns null and
     * isStoredFlag returns true for that number.
     */
    public void clearUserData(String msisdn) { prefs.edit().remove(USER_DATA + msisdn).putBoolean(ONBOARDED + msisdn, true).apply(); }

    // ---- values by key
    public void setStoredFlag(int type, boolean flag) { putBool("status_" + type, flag); }
    /**
     * One key per type, e.g. type 3 uses "status_3"; false when never set.
     */
    public boolean hasStatus(int type) { return bool("status_" + type); }
    public void saveKeyValue(String key, String value) { putString("kv_" + key, value); }
    public String getKeyValue(String key) { return string("kv_" + key); }
    /**
     * Stores under "kv_" plus key, so getKeyValue(key) reads it back, and a key also used with
     * saveKeyValue overwrites it.
     */
    public void saveTimestamp(String key, String date) { saveKeyValue(key, date); }

    // ---- single values
    public void setStoredTier(Integer value) { putInteger("tier", value); }
    /**
     * Each integer getter in this group returns 0 when its key is absent, including after its
     * setter was given null.
     */
    public Integer getStoredTier() { return integer("tier", 0); }
    public void setStoredLevel(Integer value) { putInteger("level", value); }
    public Integer getStoredLevel() { return integer("level", 0); }
    public void setStoredCode(Integer value) { putInteger("code", value); }
    public Integer getStoredCode() { return integer("code", 0); }
    public void setStoredRetry(Integer value) { putInteger("retry", value); }
    /**
     * The int is boxed before putInteger, so this setter never removes the key.
     */
    public void setStoredInt(int value) { putInteger("stored_int", value); }
    public Integer getStoredRating() { return integer("rating", 0); }
    public Integer getStoredOffset() { return integer("offset", 0); }
    public Integer getStoredPoints() { return integer("points", 0); }
    public Integer getStoredCount() { return integer("count", 0); }
    public Integer getStoredVersion() { return integer("version", 0); }
    /**
     * Unboxes to int and shares the "premium" key with setPremiumStatus.
     */
    public int getPremiumStatus() { return integer("premium", 0); }
    public void setPremiumStatus(Integer value) { putInteger("premium", value); }
    public void setDeviceId(String value) { putString("device_id", value); }
    /**
     * Returns the "device_id" value that setDeviceId writes.
     */
    public String getFnfAttributeJson() { return string("device_id"); }
    public void setStoredNumber(String value) { putString("number", value); }
    public String getStoredNumber() { return string("number"); }
    public void setUserName(String value) { putString("user_name", value); }
    public void setSecondaryToken(String value) { putString("secondary_token", value); }
    public void setAccessToken(String value) { putString("access_token", value); }
    public String getStoredAccessToken() { return string("access_token"); }
    public void setSecretToken(String value) { putString("secret_token", value); }
    /**
     * Reads "secret_token" as written by setSecretToken, a key separate from REFRESH_TOKEN.
     */
    public String getStoredRefreshToken() { return string("secret_token"); }
    public void setStoredPlan(String value) { putString("plan", value); }
    public void setLastLogin(String language) { putString("locale", language); }
    /**
     * Returns the "locale" value that setLastLogin writes.
     */
    public String getSavedToken() { return string("locale"); }
    public String getStoredRegion() { return string("region"); }
    public String getStoredEmail() { return string("email"); }
    public String getStoredTag() { return string("tag"); }
    public String getCountry() { return string("country"); }
    /**
     * These flags read back as false until written.
     */
    public void setAutoLogin(boolean value) { putBool("auto_login", value); }
    public void setDataSaverEnabled(boolean value) { putBool("data_saver", value); }
    public void setReminderEnabled(boolean value) { putBool("reminder", value); }
    public void setSoundEnabled(boolean value) { putBool("sound", value); }
    public void setVibrateEnabled(boolean value) { putBool("vibrate", value); }
    public void setNotificationsEnabled(boolean value) { putBool("notifications", value); }
    /**
     * Each of these booleans returns false when its key is absent; isSimulated turns true once
     * clearSession has run.
     */
    public boolean isStoredEnabled() { return bool("enabled"); }
    public boolean isRegistered() { return bool("registered"); }
    public boolean isDeviceLinked() { return bool("device_linked"); }
    public boolean isSimulated() { return bool("simulated"); }
    public boolean isTermsAccepted() { return bool("terms_accepted"); }
    public boolean isPrivacyAccepted() { return bool("privacy_accepted"); }

    /**
     * The user closed the home's buy-again card (read back through isSimulated): the card stays
     * away and the server cards show instead.
     */
    public void clearSession() { putBool("simulated", true); }

    /**
     * Removes every key in the file, including parent, current, per-number and legacy entries.
     */
    public void clearAll() {
        prefs.edit().clear().apply();
    }
}
