/*
 * Read-only payload of the SIM registration response: an attribute block, type, response language
 * and shared CommonApiSettings; with private fields and no setters, values arrive only through
 * serialization or reflection.
 */
package mm.cws.telenor.app.mvp.model.sim_registration;

import java.io.Serializable;

import mm.cws.telenor.app.mvp.model.CommonApiSettings;

public class SimRegData implements Serializable {

    /**
     * Keep this value stable so stored instances still deserialize.
     */
    private static final long serialVersionUID = -7035770047915513006L;

    private SimRegDataAttribute attribute;

    private String type;

    private String responseLanguage;
    private CommonApiSettings appSettings;


    public CommonApiSettings getAppSettings() {
        return appSettings;
    }

    public SimRegDataAttribute getAttribute() {
        return attribute;
    }

    public String getResponseLanguage() {
        return responseLanguage;
    }

    public String getType() {
        return type;
    }
}
