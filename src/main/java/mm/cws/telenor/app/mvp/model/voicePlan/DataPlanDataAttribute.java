/*
 * Holds one data plan's numeric id and its code, description, name and status strings, exposed
 * only through getters with no setters or constructor, so the fields are filled from outside
 * normal calls and id reads 0 if never set.
 */
package mm.cws.telenor.app.mvp.model.voicePlan;

public class DataPlanDataAttribute {

    private int id;
    private String plan_code;
    private String plan_description;
    private String plan_name;
    private String plan_status;

    public int getId() {
        return id;
    }

    public String getPlan_code() {
        return plan_code;
    }

    public String getPlan_description() {
        return plan_description;
    }

    public String getPlan_name() {
        return plan_name;
    }

    public String getPlan_status() {
        return plan_status;
    }
}
