/*
 * Second level of a mega-draw response, pairing the MegaDrawResponseDataAttribute result with
 * type, responseLanguage and a CommonApiSettings block.
 */
package mm.cws.telenor.app.mvp.model.gamification.mega_draw;

import java.io.Serializable;

import mm.cws.telenor.app.mvp.model.CommonApiSettings;

public class MegaDrawResponseData implements Serializable {

    /**
     * Each mega-draw class pins its own UID; changing this one breaks reading data objects that
     * were serialized earlier.
     */
    private static final long serialVersionUID = 256800219106412306L;
    private MegaDrawResponseDataAttribute attribute;
    /**
     * appSettings has a getter but no setter, unlike the other three fields.
     */
    private CommonApiSettings appSettings;
    private String responseLanguage;
    private String type;

    public MegaDrawResponseData() {
    }

    public CommonApiSettings getAppSettings() {
        return appSettings;
    }

    public MegaDrawResponseDataAttribute getAttribute() {
        return attribute;
    }

    public String getResponseLanguage() {
        return responseLanguage;
    }

    public String getType() {
        return type;
    }

    public void setAttribute(MegaDrawResponseDataAttribute attribute) {
        this.attribute = attribute;
    }

    public void setResponseLanguage(String responseLanguage) {
        this.responseLanguage = responseLanguage;
    }

    public void setType(String type) {
        this.type = type;
    }
}
