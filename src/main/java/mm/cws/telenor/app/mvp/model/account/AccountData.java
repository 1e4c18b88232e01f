package mm.cws.telenor.app.mvp.model.account;

import java.io.Serializable;

import mm.cws.telenor.app.mvp.model.CommonApiSettings;

/**
 * Payload of Account, grouping attributes, relationships and app settings.
 */
public class AccountData implements Serializable {

    private AccountDataAttribute attribute;
    private AccountDataRelationships relationships;
    private String type;
    private String responseLanguage;
    private CommonApiSettings appSettings;

    /**
     * Changing this breaks reading AccountData instances serialized with the current value.
     */
    private static final long serialVersionUID = 2705184956783576973L;

    /**
     * Returns appSettings; the accessor name does not follow the field name, and there is no
     * setter.
     */
    public CommonApiSettings getApp_settings() {
        return appSettings;
    }

    public AccountDataAttribute getAttribute() {
        return attribute;
    }

    public AccountDataRelationships getRelationships() {
        return relationships;
    }

    public String getResponseLanguage() {
        return responseLanguage;
    }

    public String getType() {
        return type;
    }

    public void setAttribute(AccountDataAttribute attribute) {
        this.attribute = attribute;
    }

    public void setRelationships(AccountDataRelationships relationships) {
        this.relationships = relationships;
    }

    public void setResponseLanguage(String responseLanguage) {
        this.responseLanguage = responseLanguage;
    }

    public void setType(String type) {
        this.type = type;
    }

}
