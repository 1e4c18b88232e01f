/*
 * Gson model of a choose-your-number list, holding the Datum entries, a total count and an
 * isSearchEnabled value, all exposed read-only.
 */
package mm.cws.telenor.app.mvp.model.choose_number.cyn_history;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ChooseYourNumber {
    @SerializedName("data")
    private ArrayList<Datum> data;
    @SerializedName("total")
    private Integer total;
    /**
     * This field has no SerializedName, so Gson maps it by its own field name.
     */
    private Integer isSearchEnabled;

    public Integer getIsSearchEnabled() {
        return isSearchEnabled;
    }

    public ArrayList<Datum> getData() {
        return data;
    }

    public Integer getTotal() {
        return total;
    }
}
