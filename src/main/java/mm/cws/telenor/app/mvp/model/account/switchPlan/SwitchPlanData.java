/*
 * Carries the data object of SwitchPlan: the attribute payload plus the responseLanguage and type
 * strings. No field has @SerializedName, so under Gson's default naming each JSON key must equal
 * its field name exactly.
 */
package mm.cws.telenor.app.mvp.model.account.switchPlan;

import java.io.Serializable;

public class SwitchPlanData implements Serializable{
    private static final long serialVersionUID = -8766696586244745071L;

    /**
     * SwitchPlanDataAttribute must itself be serializable for a non-null value to survive Java
     * serialization.
     */
    private SwitchPlanDataAttribute attribute;
    private String responseLanguage;
    private String type;

    public SwitchPlanDataAttribute getAttribute() {
        return attribute;
    }

    public String getResponseLanguage() {
        return responseLanguage;
    }

    public String getType() {
        return type;
    }

    public void setAttribute(SwitchPlanDataAttribute attribute) {
        this.attribute = attribute;
    }

    public void setResponseLanguage(String responseLanguage) {
        this.responseLanguage = responseLanguage;
    }

    public void setType(String type) {
        this.type = type;
    }

}
