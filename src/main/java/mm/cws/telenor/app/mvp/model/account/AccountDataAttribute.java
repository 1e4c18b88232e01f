package mm.cws.telenor.app.mvp.model.account;

public class AccountDataAttribute {

    /**
     * Boolean and Integer fields stay null when unset, so unboxing them into primitives throws
     * NullPointerException.
     */
    private Boolean eligibleForNetworkComplain;
    private Boolean isRegistered;
    private Integer registrationStatus;
    private String msisdn;
    private String accountType;
    private String paytype;
    private String iconpref;
    private String name;
    private String status;
    private String starStatus;
    private String email;
    private String profilePhoto;
    private Boolean simRegistration;
    private Integer accountDeletionEnable;
    private String accountDeletionLink;
    private Boolean eligibleNow;

    /**
     * This is an Integer rather than a boolean, so callers must null-check it before comparing.
     */
    public Integer getAccountDeletionEnable() {
        return accountDeletionEnable;
    }

    public String getAccountDeletionLink() {
        return accountDeletionLink;
    }

    public String getAccountType() {
        return accountType;
    }

    public Boolean getEligibleForNetworkComplain() {
        return eligibleForNetworkComplain;
    }

    public Boolean getEligibleNow() {
        return eligibleNow;
    }

    public String getEmail() {
        return email;
    }

    public String getIconpref() {
        return iconpref;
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

    /**
     * Reads profilePhoto; the accessor is named ProfilePic, and setProfilePic writes the same
     * field.
     */
    public String getProfilePic() {
        return profilePhoto;
    }

    /**
     * Returns isRegistered, which may be null, so test it with Boolean.TRUE.equals rather than
     * unboxing.
     */
    public Boolean getRegistered() {
        return isRegistered;
    }

    public Integer getRegistrationStatus() {
        return registrationStatus;
    }

    public Boolean getSimRegistration() {
        return simRegistration;
    }

    public String getStarStatus() {
        return starStatus;
    }

    /**
     * Distinct from starStatus here and from the starStatus held in AccountDataRelationships.
     */
    public String getStatus() {
        return status;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfilePic(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public void setSimRegistration(Boolean simRegistration) {
        this.simRegistration = simRegistration;
    }
}
