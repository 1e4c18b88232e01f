/*
 * Holds app configuration values: banned versions, update and maintenance flags, OTP timing, login
 * method, token type, theme, enabled services, payment denominators and text links. Most numbers
 * are boxed Integers, so a missing value stays null. Only getRedirectTo4X turns null into 0, and
 * themeType is a primitive that defaults to 0. Only a few fields have setters.
 */
package mm.cws.telenor.app.mvp.model;

import java.util.ArrayList;

import mm.cws.telenor.app.mvp.model.account.service_settings.ServiceAttribute;

public class SettingsDataAttributes {

    private String androidBannedVersions,
                   currency;

    private String consentPopUpForCharging,
            privacyPolicy,faqLink;

    /**
     * Defaults to "jwt" unless another value is written into the field.
     */
    private String appTokenType = "jwt";

    private ArrayList<String> notificationRemoveIds;

    private ArrayList<Integer> tpayDenominators;

    private BalanceApiFailPopupMessage balanceApiFailPopupMessage;
    /**
     * Applicable for localization.
     */
    private String defaultLang;

    private String tpayCardsImage2x;
    /**
     * authOtpLength is initialised from authOtpInterval at construction, so both start as 0; later
     * changes to one do not affect the other. The other Integers in this declaration start null.
     */
    private Integer authOtpInterval = 0,
            authOtpLength = authOtpInterval,
            loginMethod,
            isUpdateAvailable,
            maintenanceMode,
            isZawgyiView,
            forcedUpdate,
            tpayPostpaidFeature,
            notificationExpiration,
            updateInterval,
            redirectTo4X;
    /**
     * Primitive, so it is 0 when never set, never null.
     */
    private int themeType;

    private ArrayList<ServiceAttribute> servicesEnabled;



    private OnLoginSlides onLoginSlides;

    /**
     * The only way to change loginMethod from code; the leading underscore is part of the name.
     */
    public void _setLoginMethod(Integer loginMethod)
    {
        this.loginMethod = loginMethod;
    }

    public String getAndroidBannedVersions() {
        return androidBannedVersions;
    }

    public String getAppTokenType() {
        return appTokenType;
    }

    public Integer getAuthOtpInterval() {
        return authOtpInterval;
    }

    public Integer getAuthOtpLength() {
        return authOtpLength;
    }

    public BalanceApiFailPopupMessage getBalanceApiFailPopupMessage() {
        return balanceApiFailPopupMessage;
    }

    public String getConsentPopUpForCharging() {
        return consentPopUpForCharging;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Reads defaultLang despite the snake-case getter name.
     */
    public String getDefault_lang() {
        return defaultLang;
    }

    public String getFaqLink() {
        return faqLink;
    }

    public Integer getForcedUpdate() {
        return forcedUpdate;
    }

    public Integer getIsUpdateAvailable() {
        return isUpdateAvailable;
    }

    public Integer getIsZawgyiView() {
        return isZawgyiView;
    }

    /**
     * Returns the same isUpdateAvailable field as getIsUpdateAvailable.
     */
    public Integer getIs_update_available() {
        return isUpdateAvailable;
    }

    public Integer getLoginMethod() {
        return loginMethod;
    }

    /**
     * Reads maintenanceMode and may return null.
     */
    public Integer getMaintenance_mode() {
        return maintenanceMode;
    }

    public Integer getNotificationExpiration() {
        return notificationExpiration;
    }

    /**
     * Returns the stored list itself, so changes made by the caller are seen by this object; it
     * may be null.
     */
    public ArrayList<String> getNotificationRemoveIds() {
        return notificationRemoveIds;
    }

    public OnLoginSlides getOnLoginSlides() {
        return onLoginSlides;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public int getRedirectTo4X() {
        // Example: a null value gives 0, and a value of 1 gives 1.
        return redirectTo4X != null ? redirectTo4X : 0;
    }

    public ArrayList<ServiceAttribute> getServicesEnabled() {
        return servicesEnabled;
    }

    public int getThemeType() {
        return themeType;
    }

    public String getTpayCardsImage2x() {
        return tpayCardsImage2x;
    }

    public ArrayList<Integer> getTpayDenominators() {
        return tpayDenominators;
    }

    public Integer getTpayPostpaidFeature() {
        return tpayPostpaidFeature;
    }

    public Integer getUpdateInterval() {
        return updateInterval;
    }

    public void setBalanceApiFailPopupMessage(BalanceApiFailPopupMessage balanceApiFailPopupMessage) {
        this.balanceApiFailPopupMessage = balanceApiFailPopupMessage;
    }

    public void setFaqLink(String faqLink) {
        this.faqLink = faqLink;
    }

    public void setOnLoginSlides(OnLoginSlides onLoginSlides) {
        this.onLoginSlides = onLoginSlides;
    }

    public void setThemeType(int themeType) {
        this.themeType = themeType;
    }
}
