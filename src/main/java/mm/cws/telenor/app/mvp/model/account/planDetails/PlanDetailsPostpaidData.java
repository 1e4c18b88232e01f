package mm.cws.telenor.app.mvp.model.account.planDetails;

import java.io.Serializable;

import mm.cws.telenor.app.mvp.model.CommonApiSettings;

/**
 * Payload for the postpaid plan response; mirrors AccountData but has no relationships.
 */
public class PlanDetailsPostpaidData implements Serializable {

    private PlanDetailsPostpaidDataAttribute attribute;
    private String type;
    private String responseLanguage;
    private CommonApiSettings appSettings;

    private static final long serialVersionUID = -4117605280707403584L;

    /**
     * Returns appSettings under an underscored name; there is no matching setter.
     */
    public CommonApiSettings getApp_settings() {
        return appSettings;
    }

    public PlanDetailsPostpaidDataAttribute getAttribute() {
        return attribute;
    }

    public String getResponseLanguage() {
        return responseLanguage;
    }

    public String getType() {
        return type;
    }

    public void setAttribute(PlanDetailsPostpaidDataAttribute attribute) {
        this.attribute = attribute;
    }

    public void setResponseLanguage(String responseLanguage) {
        this.responseLanguage = responseLanguage;
    }

    public void setType(String type) {
        this.type = type;
    }

}
