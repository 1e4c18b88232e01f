/*
 * Holds the plan's details map of DetailsData and enabled map of EnabledData, both keyed by
 * strings, plus a Map value, all read by Gson. sortTheMap swaps the Map value for the one that
 * MapKt returns.
 */
package mm.cws.telenor.app.mvp.model.flexiplan;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class FlexiplanResponse {

    @SerializedName("details")
    private HashMap<String, DetailsData> mDetails;

    @SerializedName("enabled")
    private HashMap<String, EnabledData> mEnabled;

    @SerializedName("map")
    private Map mMap;

    public HashMap<String, DetailsData> getmDetails() {
        return mDetails;
    }

    public HashMap<String, EnabledData> getmEnabled() {
        return mEnabled;
    }

    public Map getmMap() {
        return mMap;
    }

    public void setmDetails(HashMap<String, DetailsData> mDetails) {
        this.mDetails = mDetails;
    }

    public void setmMap(Map mMap) {
        this.mMap = mMap;
    }

    /**
     * When mMap is set, reassigns it to whatever MapKt.sortedByIntValue returns for it. The sortOrder
     * string is passed through unchanged.
     */
    public void sortTheMap(String sortOrder) {
        // Without this return, a missing map would be handed to MapKt; with it, mMap simply stays
        // null.
        if (getmMap() == null) {
            return;
        }
        setmMap(MapKt.sortedByIntValue(getmMap(), sortOrder));
    }

}
