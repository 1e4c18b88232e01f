/*
 * Mutable voice plan record with an id, a code, a name, a status and a list of related entries.
 * Unlike the data plan record, it has no description, and every field has a setter as well as a
 * getter.
 */
package mm.cws.telenor.app.mvp.model.voicePlan;

import java.util.ArrayList;

public class VoicePlanDataAttribute {

    private int id;
    private String plan_code;
    private String plan_name;
    private String plan_status;
    /**
     * The list stays null until set, and getRelationships returns this same list, so changes a
     * caller makes to it also change this object.
     */
    private ArrayList<VoicePlanDataAttributeRelationships> relationships;

    public int getId() {
        return id;
    }

    public String getPlan_code() {
        return plan_code;
    }

    public String getPlan_name() {
        return plan_name;
    }

    public String getPlan_status() {
        return plan_status;
    }

    public ArrayList<VoicePlanDataAttributeRelationships> getRelationships() {
        return relationships;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlan_code(String plan_code) {
        this.plan_code = plan_code;
    }

    public void setPlan_name(String plan_name) {
        this.plan_name = plan_name;
    }

    public void setPlan_status(String plan_status) {
        this.plan_status = plan_status;
    }

    public void setRelationships(ArrayList<VoicePlanDataAttributeRelationships> relationships) {
        this.relationships = relationships;
    }
}
