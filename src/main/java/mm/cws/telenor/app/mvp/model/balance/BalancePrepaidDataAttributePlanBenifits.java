/*
 * Holds a titled list of plan benefit rows. It has no setters or constructor, so only reflection
 * such as Gson's sets its fields, and the list is null when absent.
 */
package mm.cws.telenor.app.mvp.model.balance;

import java.util.ArrayList;

public class BalancePrepaidDataAttributePlanBenifits {

    private ArrayList<BalancePrepaidDataAttributePlanBenifitsData> data;
    private String title;

    public ArrayList<BalancePrepaidDataAttributePlanBenifitsData> getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

}
