/*
 * Profile fields held under HomeProfileData: id, name, email, lang, paytype, iconPref, picture,
 * msisdn, star status, KYC data, registration and status. All sixteen fields have getters, but
 * only seven have setters (iconPref, isAssociateEligible, isMultiAccountEnabled, lang, name,
 * profileKyc, starStatus), so the rest cannot be changed through this class once the object is
 * filled.
 */
package mm.cws.telenor.app.mvp.model.home;

public class HomeProfileDataAttributes {
    private Integer id;

    private String name;

    private String email;

    private String lang;

    private String paytype;

    private String iconPref;

    private String profile_picture;

    /**
     * These flags are Integer, not boolean, and may be null. Compare them with equals or intValue,
     * because == on boxed Integers compares identity and is only dependable inside the cached -128
     * to 127 range.
     */
    private Integer isAssociateEligible;

    private Integer isMultiAccountEnabled;

    private String msisdn;

    private String starStatus;

    private Integer starStatusCode;

    private ProfileKycResponse profileKyc;

    private Boolean isRegistered;

    private Integer registrationStatus;

    private String status;

    public String getEmail() {
        return email;
    }

    public String getIconPref() {
        return iconPref;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsAssociateEligible() {
        return isAssociateEligible;
    }

    public Integer getIsMultiAccountEnabled() {
        return isMultiAccountEnabled;
    }

    public String getLang() {
        return lang;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getName() {
        return name;
    }

    public String getPaytype() {
        return paytype;
    }

    public ProfileKycResponse getProfileKyc() {
        return profileKyc;
    }

    public String getProfile_picture() {
        return profile_picture;
    }

    /**
     * Returns the isRegistered field. Because it is a Boolean it can be null, so if
     * (getRegistered()) throws NullPointerException when the field is unset.
     */
    public Boolean getRegistered() {
        return isRegistered;
    }

    public Integer getRegistrationStatus() {
        return registrationStatus;
    }

    public String getStarStatus() {
        return starStatus;
    }

    public Integer getStarStatusCode() {
        return starStatusCode;
    }

    public String getStatus() {
        return status;
    }

    public void setIconPref(String iconPref) {
        this.iconPref = iconPref;
    }

    public void setIsAssociateEligible(Integer isAssociateEligible) {
        this.isAssociateEligible = isAssociateEligible;
    }

    public void setIsMultiAccountEnabled(Integer isMultiAccountEnabled) {
        this.isMultiAccountEnabled = isMultiAccountEnabled;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfileKyc(ProfileKycResponse profileKyc) {
        this.profileKyc = profileKyc;
    }

    public void setStarStatus(String starStatus) {
        this.starStatus = starStatus;
    }
}
