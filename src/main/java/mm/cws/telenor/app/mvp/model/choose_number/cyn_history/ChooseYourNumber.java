package mm.cws.telenor.app.mvp.model.choose_number.cyn_history;

import java.util.ArrayList;

import unnamed.JsonName;

public class ChooseYourNumber {
    @JsonName("data")
    private ArrayList<Datum> data;
    /**
     * The total is kept apart from data, and nothing here keeps it equal to data.size().
     */
    @JsonName("total")
    private Integer total;
    /**
     * This is an Integer, not a Boolean, and can be null, so check for null before unboxing or
     * comparing.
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
