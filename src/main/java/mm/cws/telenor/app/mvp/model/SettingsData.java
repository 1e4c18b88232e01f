/*
 * Read-only settings envelope with a type, app settings, attributes, response language and a ban
 * flag. getAttributes reads the field named attribute. getBanned returns a boxed Boolean that may
 * be null, and unboxing null throws NullPointerException.
 */
package mm.cws.telenor.app.mvp.model;

public class SettingsData {

    private String type;
    private CommonApiSettings appSettings;
    private SettingsDataAttributes attribute;
    private String responseLanguage;
    private Boolean isBanned;

    public CommonApiSettings getAppSettings() {
        return appSettings;
    }

    public SettingsDataAttributes getAttributes() {
        return attribute;
    }

    public Boolean getBanned() {
        return isBanned;
    }

    public String getResponseLanguage() {
        return responseLanguage;
    }

    public String getType() {
        return type;
    }
}
